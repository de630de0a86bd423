/*
 * No-op completion callback, shared as one instance, for the socket connect subscription in
 * BaseDocApplication.
 */
package drarorex.doubts.library.app.base;

final class ConnectCompleteAction implements io.reactivex.functions.Action {


    public static final ConnectCompleteAction INSTANCE = new ConnectCompleteAction();

    @Override public final void run(){
    }
}
