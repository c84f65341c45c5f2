/*
 * Checks two activity-result contracts without launching any activity. RequestMultiplePermissions
 * must put the permission array into a REQUEST_PERMISSIONS intent. It answers at once only when
 * every permission is already granted, and turns a returned intent into a permission-to-granted
 * map. StartActivityForResult passes its intent through unchanged, never answers synchronously,
 * and wraps the result code and data into an ActivityResult. Grants are simulated through
 * Robolectric's shadow of the application.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultContractsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String CONTACTS = "android.permission.READ_CONTACTS";
    /**
     * These extra names must match the ones the contract reads and writes, or the parse test sees
     * empty maps.
     */
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private final RequestMultiplePermissions permissions = new RequestMultiplePermissions();

    @Test
    public void requestIntentCarriesThePermissions() {
        String[] input = {CAMERA, CONTACTS};
        Intent intent = permissions.createIntent(RuntimeEnvironment.getApplication(), input);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        // assertSame checks that the intent holds the very same array instance that was passed in.
        assertSame(input, intent.getStringArrayExtra(PERMISSIONS));
    }

    @Test
    public void synchronousResultOnlyWhenNothingIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // With no permissions asked, the answer is an immediate empty map rather than null.
        assertEquals(Map.of(), permissions.getSynchronousResult(app, new String[0]).getValue());
        shadowOf(app).grantPermissions(CAMERA);
        // Null means the request must still be launched, because CONTACTS is not yet granted.
        assertNull(permissions.getSynchronousResult(app, new String[] {CAMERA, CONTACTS}));
        shadowOf(app).grantPermissions(CONTACTS);
        Map granted = (Map) permissions.getSynchronousResult(app, new String[] {CONTACTS, CAMERA}).getValue();
        // Map equality ignores order, so the keys are also compared as lists to show they follow
        // the input order CONTACTS, CAMERA.
        assertEquals(new ArrayList<>(java.util.List.of(CONTACTS, CAMERA)), new ArrayList<>(granted.keySet()));
        assertEquals(Map.of(CAMERA, true, CONTACTS, true), granted);
    }

    @Test
    public void parseResultNeedsOkAndBothExtras() {
        // 0 and -1 are PackageManager's granted and denied codes, so CAMERA maps to true and
        // CONTACTS to false.
        Intent data = new Intent().putExtra(PERMISSIONS, new String[] {CAMERA, CONTACTS}).putExtra(GRANTS, new int[] {0, -1});
        assertEquals(Map.of(CAMERA, true, CONTACTS, false), permissions.parseResult(Activity.RESULT_OK, data));
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_CANCELED, data));
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_OK, null));
        // A missing grant-results extra gives an empty map, just as a cancelled result or null
        // data does.
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, new String[] {CAMERA})));
    }

    @Test
    public void startActivityForResultPassesTheIntentAndWrapsTheResult() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent intent = new Intent("some.action");
        assertSame(intent, contract.createIntent(RuntimeEnvironment.getApplication(), intent));
        // This contract never answers synchronously, so a launch is always needed.
        assertNull(contract.getSynchronousResult(RuntimeEnvironment.getApplication(), intent));
        ActivityResult result = contract.parseResult(Activity.RESULT_OK, intent);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(intent, result.getData());
    }
}
