/*
 * Drives the Form activity for each product and reads the Table intent that "weiter" starts. The
 * url extra is the product's base URL plus the encoded field values. param_text is a readable
 * summary. Opening a form again must restore the values last sent. Spinners are sent either as a
 * 1-based position or as a label code, text fields as typed, and boxes as 1 or 0.
 */
package com.lanrevo.android.versicherung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import data.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormTest {
    /**
     * This must equal the base address the app passes to Source.setBaseUrl at startup, since every
     * expected URL starts with it.
     */
    private static final String BASE = "http://127.0.0.1:8000/";

    private static Form open(String source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Form.class).putExtra("source", source);
        return Robolectric.buildActivity(Form.class, intent).setup().get();
    }

    /** Taps "weiter" and returns the Table intent it starts. */
    private static Intent weiter(Form form) {
        form.findViewById(R.id.form_weiter).performClick();
        Intent table = shadowOf(form).getNextStartedActivity();
        assertEquals(Table.class.getName(), table.getComponent().getClassName());
        // Form finishes itself after starting Table, so the back stack keeps no form.
        assertTrue(form.isFinishing());
        return table;
    }

    @Test
    public void weiterHandsOnTheFieldsAndTheNextOpeningRestoresThem() {
        Form form = open("risikolebens");
        ((Spinner) form.findViewById(R.id.sp_alter)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_versicherungssumme)).setText("250000");
        ((CheckBox) form.findViewById(R.id.cb_paarvertrag)).setChecked(true);
        Intent table = weiter(form);
        assertEquals("risikolebens", table.getStringExtra("source"));
        // the age group label is sent as its CODE_MAP code
        assertEquals(BASE + "risikolebens.xml?max_alter=51-60&versicherungssumme=250000&paarvertrag=1&nachversicherungsgarantie=0",
                table.getStringExtra("url"));
        // The summary lists each field's label and value, names a checked box by its label alone,
        // and leaves unchecked boxes out.
        assertEquals("Alter 50 – 59 Jahre, Versicherungssumme 250000, Paarvertrag", table.getStringExtra("param_text"));

        // A new Form instance shows the saved values, so they outlive the first activity.
        Form again = open("risikolebens");
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_alter)).getSelectedItemPosition());
        assertEquals("250000", ((EditText) again.findViewById(R.id.et_versicherungssumme)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_paarvertrag)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_nachversicherungsgarantie)).isChecked());
    }

    @Test
    public void positionKeysNormalisedLabelsAndUncheckedBoxes() {
        Form form = open("privathaftpflicht");
        // checked by default
        CheckBox box = form.findViewById(R.id.cb_schluesselverlust);
        assertTrue(box.isChecked());
        box.setChecked(false);
        ((Spinner) form.findViewById(R.id.sp_haushalt)).setSelection(2);
        ((Spinner) form.findViewById(R.id.sp_versicherungssumme)).setSelection(1);
        Intent table = weiter(form);
        // "person" goes as the 1-based position, "mind. 10 Mio. €" through toKey, the unchecked box as 0
        assertEquals(BASE + "privathaftpflicht.xml?person=3&versicherungssumme=10&schluesselverlust=0", table.getStringExtra("url"));
        assertEquals("Haushalt Paar ohne Kind, Versicherungssumme mind. 10 Mio. €", table.getStringExtra("param_text"));
    }

    @Test
    public void everySourceOpensWithItsStartValues() {
        // The entries follow the insertion order of Source.sources. They are first-opening values,
        // so this test relies on no stored form values carrying over from other tests.
        String[] params = {
                "option=1&plz=10115&selbstbeteiligung=0",
                "person=1&versicherungssumme=5&schluesselverlust=1",
                "max_alter=18-49&option=1",
                "max_alter=18-49&versicherungssumme=100000&paarvertrag=0&nachversicherungsgarantie=0"};
        int i = 0;
        for (Object id : Source.sources.keySet()) {
            // Each iteration opens and submits a fresh form, and i advances only after its row has
            // been used.
            Intent table = weiter(open((String) id));
            assertEquals(BASE + id + ".xml?" + params[i++], table.getStringExtra("url"));
        }
    }
}
