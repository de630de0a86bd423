/*
 * Starts the SDK under Robolectric, stores one typed config under each cache expiry, and reads
 * them back to show how each expiry keeps or drops a value. A ONCE string is used up by its first
 * read, a TTL value stored with a negative TTL is already gone, and the app-start event drops an
 * APP_SESSION value while a NEVER value stays.
 */
package io.evdezo.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.evdezo.pebbletracesdk.EvdezoCore;

import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.events.EventBus;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvdezoConfigsTest {

    /**
     * Runs both before and after each test, so no SDK singleton or TTL setting carries over
     * between tests.
     */
    @Before
    @After
    public void forgetTheSdk() throws Exception {
        Field instance = EvdezoCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The TTL length lives on the shared enum constant, so a changed value would outlast the
        // test.
        CacheExpiry.TTL.setTtl(0);
    }

    /**
     * Waits until the events that the start dispatched have reached their modules: each dispatch
     * queues a lookup on the bus's executor, which queues the handlers behind it.
     */
    private static void drainBus() throws Exception {
        Field bus = EvdezoCore.class.getDeclaredField("eventBus");
        bus.setAccessible(true);
        Field executor = EventBus.class.getDeclaredField("executor");
        executor.setAccessible(true);
        TaskExecutor tasks = (TaskExecutor) executor.get(bus.get(EvdezoCore.getInstance()));
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            tasks.execute(done::countDown);
            done.await(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void typedValuesAreKeptByTheirCacheExpiry() throws Exception {
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");
        // Lets the config module see the start before the setters run.
        drainBus();

        assertTrue(EvdezoConfigs.setInteger("level", 3, CacheExpiry.NEVER));
        EvdezoConfigs.setDouble("ratio", 2.5, CacheExpiry.APP_SESSION);
        EvdezoConfigs.setString("banner", "hi", CacheExpiry.ONCE);
        // With a negative TTL, the TTL value is already expired when it is read.
        CacheExpiry.TTL.setTtl(-1);
        EvdezoConfigs.setBoolean("old", true, CacheExpiry.TTL);

        assertEquals(3, EvdezoConfigs.getInteger("level", 0));
        assertEquals(2.5, EvdezoConfigs.getDouble("ratio", 0), 0);
        assertEquals("hi", EvdezoConfigs.getString("banner", "none"));
        // The read above used up the ONCE value, so the default comes back.
        assertEquals("none", EvdezoConfigs.getString("banner", "none"));
        assertEquals(false, EvdezoConfigs.getBoolean("old", false));

        // Sends the app-start event straight to the config manager.
        ConfigManager.getInstance().onEvent("EVDEZO_IO_DATA_STORE_APP_START", null);
        assertEquals(0.0, EvdezoConfigs.getDouble("ratio", 0), 0);
        assertEquals(3, EvdezoConfigs.getInteger("level", 0));
    }
}
