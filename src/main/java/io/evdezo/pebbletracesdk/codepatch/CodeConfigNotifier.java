/*
 * Shows a toast through Evdezo when a code config is applied, reading "Applied <name>" for a
 * non-empty name and a fixed message otherwise.
 */
package io.evdezo.pebbletracesdk.codepatch;

import io.evdezo.hanselsdk.Evdezo;

public class CodeConfigNotifier implements CodeConfigListener {
    @Override
    public void onCodeConfigApplied(String name) {
        String message = "Evdezo Code Config Applied!";
        if(name != null && name.length() > 0){
            message = "Applied " + name;
        }
        Evdezo.showToast(message, false);
    }
}
