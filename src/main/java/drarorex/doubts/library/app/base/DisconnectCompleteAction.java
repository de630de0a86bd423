/*
 * No-op completion callback, shared as one instance, for the socket disconnect subscription in
 * BaseDocApplication.
 */
package drarorex.doubts.library.app.base;

final class DisconnectCompleteAction implements io.reactivex.functions.Action {


    public static final DisconnectCompleteAction INSTANCE = new DisconnectCompleteAction();

    @Override public final void run(){
    }
}
