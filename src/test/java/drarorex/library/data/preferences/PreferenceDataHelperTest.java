package drarorex.library.data.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDataHelperTest {

    @Test
    public void valuesSavedUnderOneNameAreReadUnderTheOthersUntilLogout() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveUserJson("{\"id\":\"7\"}");
        prefs.saveAccessToken("token-1");
        prefs.markFcmRegistered();
        assertEquals("{\"id\":\"7\"}", new PreferenceDataHelper(RuntimeEnvironment.getApplication()).getUser());
        assertEquals("token-1", prefs.getAuthToken());
        assertTrue(prefs.isFcmRegistered());

        prefs.clearAll();
        assertNull(prefs.getUserJson());
        assertFalse(prefs.isFcmRegistered());
    }

    @Test
    public void anIdentifierStaysNewForThreeTaps() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.identifierClick("home_card"));
        assertTrue(prefs.identifierClick("home_card"));
        assertTrue(prefs.identifierClick("home_card"));
        assertFalse(prefs.identifierClick("home_card"));
        assertEquals(4, prefs.getInt("home_card", 0));
    }
}
