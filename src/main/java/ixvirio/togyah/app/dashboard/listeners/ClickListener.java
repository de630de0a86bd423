/*
 * Declares a single no-argument callback, onClick, that returns nothing.
 */
package ixvirio.togyah.app.dashboard.listeners;

public interface ClickListener {

    void onClick();
}
