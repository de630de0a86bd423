package ixvirio.togyah.app.harness;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose tests run against the stand-in servers, started before its first test and stopped after its last. */
public abstract class StandInServersRunning {

    @BeforeClass
    public static void startServers() throws Exception {
        JobHarness.startServers();
    }

    @AfterClass
    public static void stopServers() {
        JobHarness.stopServers();
    }
}
