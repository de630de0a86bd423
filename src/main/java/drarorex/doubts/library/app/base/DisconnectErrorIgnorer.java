/*
 * Error consumer for the socket disconnect subscription. accept passes the throwable to
 * ignoreError, which does nothing, so disconnect failures are dropped unlogged.
 */
package drarorex.doubts.library.app.base;

final class DisconnectErrorIgnorer implements io.reactivex.functions.Consumer<Throwable> {


    public static final DisconnectErrorIgnorer INSTANCE = new DisconnectErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }

    public final void ignoreError(Throwable it){
    }
}
