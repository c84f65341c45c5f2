/*
 * Drives the Details activity and the image viewer against a local TestServer that serves the app
 * icon PNG as both logo and seal. product builds the intent extras a product row carries, with an
 * optional seal URL and a link. Picasso loads the images off the main thread, so awaitBitmap
 * alternates real sleeps with advancing the paused main looper until a bitmap arrives. Other tests
 * check that tapping the seal opens the viewer and that both link buttons open the link. They also
 * check that a missing seal hides its view and that a non-http link starts nothing. Each test gets
 * a fresh server, which tearDown closes.
 */
package com.lanrevo.android.versicherung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Picasso takes its context from PicassoProvider, so the provider is set up before any
        // activity asks Picasso for an image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanrevo.android.versicherung.com.squareup.picasso");
        // Real PNG bytes are served so that decoding yields an actual BitmapDrawable. The path is
        // relative to the module directory tests run from.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
        server = new TestServer(Map.of("/logo.png", png, "/siegel.png", png));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * leistungen arrives as an entity-escaped HTML list. versicherungssumme is empty, and the
     * expected text has no line for it.
     */
    private Intent product(String testsiegel, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Details.class)
                .putExtra("source", "hundehaftpflicht").putExtra("bank", "Alpha").putExtra("beitrag", "12,50")
                .putExtra("leistungen", "&lt;ul&gt;&lt;li&gt;Mietsachschäden&lt;/li&gt;&lt;li&gt;Welpen&lt;/li&gt;&lt;/ul&gt;")
                .putExtra("versicherungssumme", "").putExtra("logo", server.url("/logo.png")).putExtra("link", link);
        // With no testsiegel extra, Details has no seal to show.
        return testsiegel == null ? intent : intent.putExtra("testsiegel", testsiegel);
    }

    /** Picasso loads on its own threads and delivers 200 ms later on the main looper. */
    private static void awaitBitmap(ImageView view) throws InterruptedException {
        // The loop allows at most 500 rounds of 10 ms real sleep, about five seconds, before the
        // final assertion reports failure.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            // Each round advances the looper clock by 100 ms, so a delivery posted 200 ms later
            // runs within two rounds after loading finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void showsTheProductWithLabelsUnitsAndImages() throws Exception {
        Details details = Robolectric.buildActivity(Details.class, product(server.url("/siegel.png"), "http://alpha.example/")).setup().get();
        assertEquals("Hundehaftpflicht", details.getTitle().toString());
        // The layout text may contain non-breaking spaces, which are turned into plain spaces so
        // the expected string can use ordinary ones.
        String text = ((TextView) details.findViewById(R.id.tv_text)).getText().toString().replace('\u00a0', ' ');
        // The expected text shows the € unit appended to beitrag, list items joined by commas, and
        // no line for the empty versicherungssumme.
        assertEquals("Bank:    Alpha\nBeitrag:    12,50 €\nLeistungen:    Mietsachschäden, Welpen", text.trim());
        awaitBitmap(details.findViewById(R.id.iv_logo));
        awaitBitmap(details.findViewById(R.id.iv_testsiegel));
    }

    @Test
    public void sealOpensTheViewerAndLinksOpenAViewer() {
        Details details = Robolectric.buildActivity(Details.class, product(server.url("/siegel.png"), "http://alpha.example/")).setup().get();
        details.findViewById(R.id.iv_testsiegel).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own started activity.
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(server.url("/siegel.png"), image.getStringExtra("image"));
        for (int id : new int[] {R.id.btnLink, R.id.btnLink2}) {
            details.findViewById(id).performClick();
            Intent link = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("http://alpha.example/", link.getDataString());
        }
    }

    @Test
    public void noSealHidesItAndNonHttpLinksDoNothing() {
        Details details = Robolectric.buildActivity(Details.class, product(null, "mailto:info@alpha.example")).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.iv_testsiegel).getVisibility());
        details.findViewById(R.id.btnLink).performClick();
        // A mailto link starts nothing, so no activity is queued.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void viewerShowsTheImageAndClosesOnTapOrUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("image", server.url("/siegel.png"));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.iv_image);
        awaitBitmap(image);
        assertFalse(viewer.isFinishing());
        image.performClick();
        assertTrue(viewer.isFinishing());
        // A tap finishes the viewer without setting a result, which leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).getResultCode());

        ImageActivity second = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // The viewer uses the framework action bar, not the support one, so getActionBar must
        // exist for the up item.
        assertNotNull(second.getActionBar());
        second.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(second.isFinishing());
    }
}
