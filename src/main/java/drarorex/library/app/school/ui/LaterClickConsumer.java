/*
 * Routes each throttled click on the dialog's later button to the popup callback's onDismiss,
 * ignoring the Unit event value.
 */
package drarorex.library.app.school.ui;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import drarorex.library.app.formatting.BasePopup;

final class LaterClickConsumer<T> implements Consumer<Unit> {
    final BasePopup.PopupCallback $callback;

    LaterClickConsumer(BasePopup.PopupCallback popupCallback) {
        this.$callback = popupCallback;
    }

    @Override
    public void accept(Unit unit) {
        onLaterClick(unit);
    }

    public final void onLaterClick(Unit unit) {
        this.$callback.onDismiss();
    }
}
