/*
 * Base activity that inflates the shared options menu and routes its items. The home button closes
 * the activity, the about item opens About, four product items open Form with a "source" extra
 * naming the product, and every other item goes to the superclass.
 */
package app.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrevo.android.versicherung.About;
import com.lanrevo.android.versicherung.Form;
import com.lanrevo.android.versicherung.R;

public abstract class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_act, menu);
        // Returning true lets the menu be shown.
        return true;
    }
    /**
     * Triggered when a menu item is tapped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // go back up in hierarchy
            finish();
            // Returning true marks the item as handled, so it is not passed on.
            return true;
        }
        if (item.getItemId() == R.id.action_about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
            return true;
        }
        // Stays null unless the item is one of the four product entries, and each of those item
        // ids sets its own string.
        String intention = null;
        if (item.getItemId() == R.id.action_hundehaftpflicht) {
            intention = "hundehaftpflicht";
        }
        if (item.getItemId() == R.id.action_privathaftpflicht) {
            intention = "privathaftpflicht";
        }
        if (item.getItemId() == R.id.action_zahnzusatz) {
            intention = "zahnzusatz";
        }
        if (item.getItemId() == R.id.action_risikolebens) {
            intention = "risikolebens";
        }
        // The chosen key travels as the "source" string extra; for example, R.id.action_zahnzusatz
        // sends "zahnzusatz".
        if (intention != null) {
            Intent intent = new Intent(this, Form.class);
            Bundle extras = new Bundle();
            extras.putString("source",intention);
            intent.putExtras(extras);
            startActivity(intent);
            return true;
        }
        // pass any other action to the superclass
        return super.onOptionsItemSelected(item);
    }
}
