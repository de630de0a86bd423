package drarorex.doubts.library.app.home.adapter;

import io.reactivex.functions.Consumer;

// Swallows errors from the item click stream.
final class IgnoreErrorConsumer implements Consumer<Throwable> {

   /**
    * It holds no state, so one shared instance serves all subscriptions.
    */
   public static final IgnoreErrorConsumer INSTANCE =  new IgnoreErrorConsumer();

    @Override
    public void accept( Throwable throwable) {
    }
}
