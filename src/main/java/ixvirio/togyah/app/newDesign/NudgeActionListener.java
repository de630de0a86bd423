/*
 * Callback through which the implementer is asked to set the status bar colour from an int id.
 */
package ixvirio.togyah.app.newDesign;

public interface NudgeActionListener {
  void setStatusBarColor(int id);
}
