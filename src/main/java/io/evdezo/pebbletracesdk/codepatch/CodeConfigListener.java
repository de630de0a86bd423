package io.evdezo.pebbletracesdk.codepatch;

/**
 * Told each time a code config (a patch group) has been applied.
 */
public interface CodeConfigListener {

    void onCodeConfigApplied(String name);
}
