/*
 * Forwards each throttled click on the dialog's add button to the popup callback's onPopupConfirm,
 * handing over the Bundle captured when the consumer was built.
 */
package drarorex.library.app.school.ui;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import drarorex.library.app.formatting.BasePopup;

final class AddClickConsumer<T> implements Consumer<Unit> {
    final Bundle $data;
    final BasePopup.PopupCallback $callback;

    AddClickConsumer(BasePopup.PopupCallback popupCallback, Bundle bundle) {
        this.$callback = popupCallback;
        this.$data = bundle;
    }

    @Override
    public void accept(Unit unit) {
        onPrimaryClick(unit);
    }

    /**
     * The Unit event value is ignored, and every click passes the same final Bundle reference.
     */
    public final void onPrimaryClick(Unit unit) {
        this.$callback.onPopupConfirm(this.$data);
    }
}
