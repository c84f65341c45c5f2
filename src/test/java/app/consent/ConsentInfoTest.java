/*
 * Checks that a ConsentInfo built from the application alone reports that it is not a test device
 * and has a debug geography of 0.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentInfoTest {
    @Test
    public void buildWithoutTestDevicesOrDebugIsNoTestDevice() {
        ConsentInfo info = new ConsentInfo.Builder(RuntimeEnvironment.getApplication()).build();
        assertFalse(info.isTestDevice());
        assertEquals(0, info.getDebugGeography());
    }
}
