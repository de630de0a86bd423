/*
 * Callbacks to pick a module, by int position or by Module.
 */
package ixvirio.togyah.app.newDesign.profile;

import drarorex.library.MyPlan.Module;

public interface ModuleListener {
    void selectModuleIndex(int position);
    void selectModule(Module module);
}
