package ixvirio.togyah.app.liveClasses.repo.model;

/**
 * The section of the live classes screen that a class is listed in; its name goes with the
 * analytics events of a tap on the class.
 */
public enum LiveClassDayGroup {
    TODAY("today"),
    UPCOMING("upcoming"),
    CHANNEL("channel");

    private final String sectionName;

    LiveClassDayGroup(String sectionName) {
        this.sectionName = sectionName;
    }

    public final String getSectionName() {
        return this.sectionName;
    }
}
