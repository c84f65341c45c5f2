/*
 * Robolectric tests of the Table screen against a local HTTP server. Each test starts Table with
 * the source, url and param_text extras, with url pointing at a TestServer that serves one fixed
 * product XML. It then waits for the progress dialog to close before checking the screen. A fresh
 * server is started before and stopped after every test. The tests cover the header and rows, the
 * Details intent a row tap starts, keeping the rows across recreation without a second load, and
 * an empty list when the fetch fails.
 */
package com.lanrevo.android.versicherung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TableTest {
    /**
     * Two products. The first has every field, including todesfallleistung and link. The second
     * has neither, and its bank name holds an escaped ampersand that must reach the row as "Beta &
     * Co", as the first test checks.
     */
    private static final String PRODUCTS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><products>"
            + "<product><bank>Alpha Leben</bank><produkt>Basis</produkt><beitrag>12,50</beitrag>"
            + "<todesfallleistung>100.000</todesfallleistung><link>http://alpha.example/</link></product>"
            + "<product><bank>Beta &amp; Co</bank><produkt>Komfort</produkt><beitrag>19,90</beitrag></product>"
            + "</products>";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Picasso takes its context from this provider, so it is set up before any activity that
        // may load images. The authority is the application id followed by the provider's suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanrevo.android.versicherung.com.squareup.picasso");
        // Only /risikolebens.xml is served; every other path, such as /missing.xml, gets a 404.
        server = new TestServer(Map.of("/risikolebens.xml", PRODUCTS.getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Opens Table as Form does and waits until LoadTask has delivered. */
    private static ActivityController<Table> open(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Table.class)
                .putExtra("source", "risikolebens").putExtra("url", url).putExtra("param_text", "Alter bis 49 Jahre");
        // setup() drives the activity through create, start and resume, so the load starts and its
        // progress dialog is shown before the next line.
        ActivityController<Table> table = Robolectric.buildActivity(Table.class, intent).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls at most 500 times 10 ms, about 5 s. Each round idles the main looper, so results
        // posted from the loading thread run and can dismiss the dialog.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here, rather than in a later assertion, if loading has not finished in time.
        assertFalse(progress.isShowing());
        return table;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheProductsAndATapOpensDetails() throws Exception {
        // The server matches on the path only, so the query string still gets the products body.
        Table table = open(server.url("/risikolebens.xml?max_alter=18-49")).get();
        assertEquals("Alter bis 49 Jahre", ((TextView) table.findViewById(R.id.tv_param)).getText().toString());
        // For this source the second column heading is expected to be the Todesfallleistung label.
        assertEquals(table.getString(R.string.coverage_item_todesfallleistung), ((TextView) table.findViewById(R.id.tv_secondKey)).getText().toString());
        ListView list = table.findViewById(R.id.lv_list);
        // two products and three empty rows
        assertEquals(5, list.getCount());
        // A null convertView makes the adapter build a fresh row, outside the ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Alpha Leben", text(first, R.id.tv_bank));
        assertEquals("12,50", text(first, R.id.tv_beitrag));
        // The remark column shows the product's todesfallleistung value.
        assertEquals("100.000", text(first, R.id.tv_bemerkung));
        assertEquals("Beta & Co", text(list.getAdapter().getView(1, null, list), R.id.tv_bank));

        // The row is not attached to the list, so the row's own click handler must start Details.
        first.performClick();
        // The shadow records started intents instead of launching them; this takes the first one
        // recorded.
        Intent details = shadowOf(table).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals("risikolebens", details.getStringExtra("source"));
        assertEquals("Alpha Leben", details.getStringExtra("bank"));
        assertEquals("http://alpha.example/", details.getStringExtra("link"));
    }

    @Test
    public void recreationKeepsTheRowsWithoutFetchingAgain() throws Exception {
        ActivityController<Table> table = open(server.url("/risikolebens.xml"));
        // Recreating twice checks that the rows survive each new instance, not just the first one.
        table.recreate();
        table.recreate();
        ListView list = table.get().findViewById(R.id.lv_list);
        // two products and still three empty rows
        assertEquals(5, list.getCount());
        assertEquals("Alpha Leben", text(list.getAdapter().getView(0, null, list), R.id.tv_bank));
        // Only the first instance ever showed a progress dialog, so neither recreation fetched
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFailedFetchLeavesTheListEmpty() throws Exception {
        // The 404 leaves the list without any adapter, not with an empty one.
        Table table = open(server.url("/missing.xml")).get();
        assertNull(((ListView) table.findViewById(R.id.lv_list)).getAdapter());
    }
}
