/*
 * Receives which dialog button was tapped: start now or restart.
 */
package ixvirio.togyah.app.newDesign.lessons.listener;

public interface StepCompletedCallback {

    void onStartNow();

    void onRestart();
}
