/*
 * Receives RxSocket's connection outcome: success, or a bad-URL message.
 */
package ixvirio.togyah.app.socket.rx;

public interface SocketCallback {
    void onError(String error);
    void onConnected();
}
