/*
 * Input screen for one data source chosen by the "source" extra; its layout and field list come
 * from Source. onCreate fills each field from SharedPreferences under keys of the form source_key,
 * falling back to the field's defaults. Tapping the button reads every field back. Each value is
 * saved to preferences and to a bundle, appended as a URL parameter and added to a readable
 * summary. Table is then opened with the built URL, and this screen closes.
 */
package com.lanrevo.android.versicherung;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import data.Source;

import java.util.List;

import app.web.HtmlUtils;
import app.web.MenuActivity;

public class Form extends MenuActivity implements View.OnClickListener {
    /**
     * bundle, editor, paramText and urlParams are rebuilt on every click and filled by the save
     * methods, which must run only after onClick has created them.
     */
    protected Bundle bundle;
    protected SharedPreferences.Editor editor;
    protected Source formSpec;
    protected StringBuffer paramText;
    protected SharedPreferences prefs;
    protected String source;
    protected StringBuffer urlParams;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.bundle = new Bundle();
        this.paramText = new StringBuffer();
        this.urlParams = new StringBuffer();
        this.editor = this.prefs.edit();
        // Each field's members are passed as the view id, the key, the label resource and, for
        // spinners, the string-array resource.
        for (FormField field : (List<FormField>) this.formSpec.fields) {
            switch (field.type) {
                case TYPE_SPINNER:
                    saveSpinner(field.labelResId, field.hint, field.maxLength, field.flags);
                    break;
                case TYPE_EDITTEXT:
                    saveEditText(field.labelResId, field.hint, field.maxLength);
                    break;
                case TYPE_CHECKBOX:
                    saveCheckBox(field.labelResId, field.hint, field.maxLength);
                    break;
            }
        }
        // apply() queues a single write after all fields are stored, before Table is opened.
        this.editor.apply();
        openTable();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // source must be read before setContentView because it selects the layout.
        this.source = getIntent().getExtras().getString("source");
        this.formSpec = Source.get(this.source);
        setContentView(this.formSpec.layout);
        super.onCreate(savedInstanceState);
        this.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        for (FormField f : (List<FormField>) this.formSpec.fields) {
            switch (f.type) {
                case TYPE_SPINNER:
                    // A saved position overrides the field's default value; the default applies
                    // only when nothing has been saved yet.
                    restoreSpinner(f.labelResId, f.flags, this.prefs.getInt(this.source + "_" + f.hint, f.value));
                    break;
                case TYPE_EDITTEXT:
                    restoreEditText(f.labelResId, f.hint, f.defaultValue);
                    break;
                case TYPE_CHECKBOX:
                    restoreCheckBox(f.labelResId, f.hint, f.value);
                    break;
            }
        }
        Button button_weiter = (Button) findViewById(R.id.form_weiter);
        button_weiter.setOnClickListener(this);
        button_weiter.setTextColor(Color.BLACK);
        HtmlUtils.showAdBanner(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void saveEditText(int resId, String key, int labelResId) {
        EditText view = (EditText) findViewById(resId);
        String value = view.getText().toString();
        // Keys are prefixed with the source, so source A and key x give A_x, and the same field
        // name is stored separately for each source.
        this.editor.putString(this.source + "_" + key, value);
        this.bundle.putString(this.source + "_" + key, value);
        this.formSpec.appendParam(this.urlParams, key, value);
        // Entries are joined with ", ", so two fields give text like "Label1 v1, Label2 v2".
        if (this.paramText.length() > 0) {
            this.paramText.append(", ");
        }
        this.paramText.append(HtmlUtils.removeHyphens(getString(labelResId))).append(" ").append(value);
    }

    protected void saveCheckBox(int resId, String key, int labelResId) {
        CheckBox view = (CheckBox) findViewById(resId);
        // A checkbox is stored as 1 or 0, and only a checked box adds its label to the summary.
        int value = view.isChecked() ? 1 : 0;
        this.editor.putInt(this.source + "_" + key, value);
        this.bundle.putInt(this.source + "_" + key, value);
        this.formSpec.appendParam(this.urlParams, CoverageItem.toKey(key), "" + value);
        if (view.isChecked()) {
            if (this.paramText.length() > 0) {
                this.paramText.append(", ");
            }
            this.paramText.append(HtmlUtils.removeHyphens(getString(labelResId)));
        }
    }

    protected void saveSpinner(int resId, String apiKey, int labelResId, int arrayResId) {
        Spinner spinner = (Spinner) findViewById(resId);
        int selectedItemPosition = spinner.getSelectedItemPosition();
        this.editor.putInt(this.source + "_" + apiKey, selectedItemPosition);
        this.bundle.putInt(this.source + "_" + apiKey, selectedItemPosition);
        // The position indexes the string array directly, so the spinner must have been filled
        // from that same array by restoreSpinner.
        String selectedItem = getResources().getStringArray(arrayResId)[selectedItemPosition];
        String paramValue;
        // these keys are sent as the 1-based position instead of the item text
        if ("person#gebaeudeart#option".contains(apiKey)) {
            // For example, the third item, at position 2, is sent as "3".
            paramValue = "" + (selectedItemPosition + 1);
        } else {
            // Other spinners send the chosen item's text converted by CoverageItem.toKey.
            paramValue = CoverageItem.toKey(selectedItem);
        }
        this.formSpec.appendParam(this.urlParams, apiKey, paramValue);
        if (this.paramText.length() > 0) {
            this.paramText.append(", ");
        }
        this.paramText.append(HtmlUtils.removeHyphens(getString(labelResId))).append(" ").append(selectedItem);
    }

    protected void restoreCheckBox(int resId, String key, int defValue) {
        CheckBox view = (CheckBox) findViewById(resId);
        int value = this.prefs.getInt(this.source + "_" + key, defValue);
        // Only a stored 1 checks the box; any other value leaves it unchecked.
        view.setChecked(value == 1);
    }

    protected void restoreEditText(int resId, String key, String defValue) {
        EditText view = (EditText) findViewById(resId);
        String value = this.prefs.getString(this.source + "_" + key, defValue);
        view.setText(value);
        view.setTextColor(Color.BLACK);
    }

    protected void restoreSpinner(int resId, int arrayResId, int defValue) {
        Spinner spinner = (Spinner) findViewById(resId);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayResId, R.layout.spinner);
        adapter.setDropDownViewResource(R.layout.spinner);
        spinner.setAdapter(adapter);
        // defValue is the position already resolved by the caller, either saved or default.
        spinner.setSelection(defValue);
    }

    protected void openTable() {
        Intent tableActivity = new Intent(this, Table.class);
        this.bundle.putString("source", this.source);
        // The URL is the source's base URL followed by the collected parameters.
        this.bundle.putString("url", this.formSpec.getUrl() + this.urlParams);
        this.bundle.putString("param_text", this.paramText.toString());
        tableActivity.putExtras(this.bundle);
        startActivity(tableActivity);
        // finish() closes the form once Table has started, so going back from Table skips it.
        finish();
    }
}
