package ixvirio.togyah.app.v3.tests.state;

/**
 * Process-wide state of the tests screens: whether a test was completed since the tests list last
 * read the flag, so that the list can reload.
 */
public final class TestsStateHolder {

    private static TestsStateHolder instance;

    private boolean testCompleted;

    private TestsStateHolder() {
    }

    public static synchronized TestsStateHolder getInstance() {
        if (instance == null) {
            instance = new TestsStateHolder();
        }
        return instance;
    }

    public boolean isTestCompleted() {
        return testCompleted;
    }

    public void setTestCompleted(boolean testCompleted) {
        this.testCompleted = testCompleted;
    }
}
