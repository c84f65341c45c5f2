/*
 * Launches Main the way the launcher does and checks what it shows and starts. Every source row,
 * with its icon and title, must open Form for that source. The menu must open About and each form.
 * Back and up must ask before exiting. A consent form must appear on first start and never again
 * once accepted. clickButton idles the main looper after a click so that work posted by the dialog
 * runs before the assertions.
 */
package com.lanrevo.android.versicherung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.consent.ConsentForms;

import com.google.android.gms.ads.AdView;

import data.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * This order must match both Source.sources and the menu items tested below, since rows and
     * items are checked by index.
     */
    private static final String[] SOURCES = {"hundehaftpflicht", "privathaftpflicht", "zahnzusatz", "risikolebens"};

    /** Starts the app as Android does: the manifest's launcher activity. */
    private Main start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must be Main, or start fails here.
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Main.class, launch).setup().get();
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Dialog button handlers may post work to the main looper, so it is drained before
        // checking the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEverySourceAndATapOpensItsForm() {
        Main main = start();
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getLogo());
        assertTrue(((FrameLayout) main.findViewById(R.id.adsContainer)).getChildAt(0) instanceof AdView);
        ListView list = main.findViewById(R.id.lv_main);
        assertEquals(SOURCES.length, list.getCount());
        for (int i = 0; i < SOURCES.length; i++) {
            // Passing null as the convert view makes the adapter build a fresh row for each
            // position.
            android.view.View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.tv_item);
            assertEquals(main.getString(Source.get(SOURCES[i]).title), title.getText().toString());
            // icon, title and row each open the form
            android.view.View[] targets = {row.findViewById(R.id.iv_item), title, row};
            for (android.view.View target : targets) {
                target.performClick();
                Intent form = shadowOf(main).getNextStartedActivity();
                assertEquals(Form.class.getName(), form.getComponent().getClassName());
                assertEquals(SOURCES[i], form.getStringExtra("source"));
            }
        }
    }

    @Test
    public void backAndUpAskBeforeExit() {
        Main main = start();
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.menu_exit), shadowOf(dialog).getMessage().toString());
        clickButton(dialog, AlertDialog.BUTTON_NEGATIVE);
        // The negative button only closes the dialog, so Main keeps running.
        assertFalse(main.isFinishing());

        // Up asks the same question, and the positive answer finishes Main.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        clickButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentFormIsShownUntilItIsDismissedOnce() {
        Main main = start();
        // The single dialog at startup is the consent form, so no other dialog may appear on
        // launch.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        clickButton(form, AlertDialog.BUTTON_POSITIVE);
        assertFalse(form.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Accepting sets the consent status to 1, which the next start reads.
        assertEquals(1, ConsentForms.getConsentInformation(main).getConsentStatus());
        // once given, consent is not asked again on the next start
        start();
        // The list of shown dialogs spans the whole test, so a count still at 1 means the second
        // start showed nothing new.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void menuOpensAboutAndEachForm() {
        Main main = start();
        // onOptionsItemSelected must return true for items it handles.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about)));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        int[] items = {R.id.action_hundehaftpflicht, R.id.action_privathaftpflicht, R.id.action_zahnzusatz, R.id.action_risikolebens};
        for (int i = 0; i < items.length; i++) {
            assertTrue(main.onOptionsItemSelected(new RoboMenuItem(items[i])));
            Intent form = shadowOf(main).getNextStartedActivity();
            assertEquals(Form.class.getName(), form.getComponent().getClassName());
            assertEquals(SOURCES[i], form.getStringExtra("source"));
        }
    }

    @Test
    public void aboutClosesOnUp() {
        // About is started without extras, so it needs nothing from the caller.
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertNotNull(about.getSupportActionBar());
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
