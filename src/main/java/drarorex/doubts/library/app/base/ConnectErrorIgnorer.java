/*
 * Error consumer for the socket connect subscription. accept passes the throwable to ignoreError,
 * which does nothing, so connect failures are dropped unlogged.
 */
package drarorex.doubts.library.app.base;

final class ConnectErrorIgnorer implements io.reactivex.functions.Consumer<Throwable> {


    public static final ConnectErrorIgnorer INSTANCE = new ConnectErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }

    public final void ignoreError(Throwable it){
    }
}
