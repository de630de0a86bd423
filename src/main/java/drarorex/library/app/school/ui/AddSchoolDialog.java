/*
 * Full-width popup with an add button and a later button. Companion.create shows it and returns it
 * only when a PopupWindow was produced. onViewInflated routes each button's throttled clicks to
 * the callback: add confirms with the Bundle and later calls onDismiss. All click subscriptions go
 * into one CompositeDisposable, and dismiss releases that before the base dismiss runs.
 */
package drarorex.library.app.school.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.BasePopup;

public final class AddSchoolDialog extends BasePopup {
    public static final Companion Companion = new Companion(null);
    /**
     * After dismiss disposes this composite, anything added to it later is disposed at once, so a
     * reshown instance would get dead click subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BasePopup create(Context context, PopupCallback popupCallback, Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(popupCallback, "callback");
            AddSchoolDialog addSchoolDialog = new AddSchoolDialog();
            addSchoolDialog.show(context, popupCallback, bundle);
            // Returns null when show produced no PopupWindow, so callers have to check the result.
            return addSchoolDialog.getPopupWindow() != null ? addSchoolDialog : null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_activity_school;
    }

    @Override
    public int getPopupWidth() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width.
        return -1;
    }

    @Override
    public boolean handleTouch(View view) {
        Intrinsics.checkParameterIsNotNull(view, "anchorView");
        boolean z = false;
        // Without a window token the anchor is not attached to a window, so nothing is shown and
        // false is returned.
        if (view.getWindowToken() != null) {
            PopupWindow popupWindow = getPopupWindow();
            if (popupWindow != null) {
                // 48 is Gravity.TOP, so the popup sits at the top of the anchor's window with zero
                // x and y offsets.
                popupWindow.showAtLocation(view, 48, 0, 0);
            }
            // Set even when getPopupWindow() returned null, because only the window token decides
            // the result.
            z = true;
        }
        return z;
    }

    @Override
    public void onViewInflated(View view, PopupCallback popupCallback, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "rootView");
        Intrinsics.checkParameterIsNotNull(popupCallback, "callback");
        TextViewPlus addButton = (TextViewPlus) view.findViewById(R.id.btv_add);
        // throttleFirst lets the first click through and drops any others for the next 500 ms, so
        // a quick double tap confirms once.
        Disposable addDisposable = RxView.clicks((View) addButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AddClickConsumer(popupCallback, bundle), AddErrorConsumer.INSTANCE);
        this.disposables.add(addDisposable);
        TextViewPlus laterButton = (TextViewPlus) view.findViewById(R.id.btv_later);
        Disposable laterDisposable = RxView.clicks((View) laterButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new LaterClickConsumer(popupCallback), LaterErrorConsumer.INSTANCE);
        this.disposables.add(laterDisposable);
    }

    @Override
    public void dismiss() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.dismiss();
    }

    public static final BasePopup newInstance(Context context, PopupCallback popupCallback, Bundle bundle) {
        return Companion.create(context, popupCallback, bundle);
    }
}
