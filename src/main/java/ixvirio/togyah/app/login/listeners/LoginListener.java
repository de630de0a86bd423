/*
 * Callback that receives a login result per page id, or notice that there is no deep link.
 */
package ixvirio.togyah.app.login.listeners;

public interface LoginListener {
    void onResult(int pageId, Object data);

    void onNoDeepLink();
}
