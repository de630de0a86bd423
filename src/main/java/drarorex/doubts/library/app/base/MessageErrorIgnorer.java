/*
 * Error consumer for the session message subscription. Under Rx rules the error still ends that
 * subscription, but nothing is logged.
 */
package drarorex.doubts.library.app.base;

final class MessageErrorIgnorer implements io.reactivex.functions.Consumer<Throwable> {


    public static final MessageErrorIgnorer INSTANCE = new MessageErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }

    public final void ignoreError(Throwable it){
    }
}
