/*
 * Two no-argument hooks report whether an invite share succeeded or failed.
 */
package ixvirio.togyah.app.newDesign.invite;

public interface ShareInviteCallback {
    void onSuccess();

    void onError();
}
