/*
 * Callback that receives loaded subjects as a list of any TestGroup subtype.
 */
package ixvirio.togyah.app.newDesign.tests.callbacks;

import ixvirio.togyah.app.newDesign.tests.models.TestGroup;

import java.util.List;

public interface SubjectsCallback {
    void onSubjectsLoaded(List<? extends TestGroup> subjects);
}
