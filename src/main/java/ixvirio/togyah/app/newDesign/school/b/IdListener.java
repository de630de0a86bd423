/*
 * Callback pair reporting a selected school's name and its numeric id as separate events.
 */
package ixvirio.togyah.app.newDesign.school.b;

public interface IdListener {
    void onSchoolNameChanged(String name);
    void onSchoolIdChanged(long id);
}
