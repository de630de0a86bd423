package io.evdezo.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.evdezo.pebbletracesdk.EvdezoCore;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvdezoConfigsTest {

    @Before
    @After
    public void forgetTheSdk() throws Exception {
        Field instance = EvdezoCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CacheExpiry.TTL.setTtl(0);
    }

    @Test
    public void typedValuesAreKeptByTheirCacheExpiry() {
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");

        assertTrue(EvdezoConfigs.setInteger("level", 3, CacheExpiry.NEVER));
        EvdezoConfigs.setDouble("ratio", 2.5, CacheExpiry.APP_SESSION);
        EvdezoConfigs.setString("banner", "hi", CacheExpiry.ONCE);
        CacheExpiry.TTL.setTtl(-1);
        EvdezoConfigs.setBoolean("old", true, CacheExpiry.TTL);

        assertEquals(3, EvdezoConfigs.getInteger("level", 0));
        assertEquals(2.5, EvdezoConfigs.getDouble("ratio", 0), 0);
        assertEquals("hi", EvdezoConfigs.getString("banner", "none"));
        assertEquals("none", EvdezoConfigs.getString("banner", "none"));
        assertEquals(false, EvdezoConfigs.getBoolean("old", false));

        ConfigManager.getInstance().onEvent("EVDEZO_IO_DATA_STORE_APP_START", null);
        assertEquals(0.0, EvdezoConfigs.getDouble("ratio", 0), 0);
        assertEquals(3, EvdezoConfigs.getInteger("level", 0));
    }
}
