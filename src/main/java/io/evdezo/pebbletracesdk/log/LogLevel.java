/*
 * Ranks log verbosity from min (0) up to all (3) for Logger's threshold checks.
 */
package io.evdezo.pebbletracesdk.log;

public enum LogLevel {
    min(0), mid(1), debug(2), all(3);
    private int level = 0;
    LogLevel(int level) {
        this.level = level;
    }
    public int getLevel() {
        return level;
    }
}
