/*
 * Inflates the about layout and turns on the up arrow. The menu handler consumes only the home
 * item and passes every other item to the superclass.
 */
package com.lanrevo.android.versicherung;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen about the app; the up arrow closes it.
 */
public class About extends AppCompatActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // getSupportActionBar returns null when the theme has no action bar, so the arrow is
        // enabled only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
}
