package ixvirio.togyah.app.v3.profile.models;

/**
 * The type of a leaderboard filter group, as its FilterGroup carries it ("subject" for the
 * by-subject group).
 */
public enum FilterType {
    SUBJECT("subject");

    private final String value;

    FilterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
