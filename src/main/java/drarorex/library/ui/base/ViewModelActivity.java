/*
 * Activity base that holds a view model set by subclasses, a CompositeDisposable cleared when the
 * activity is destroyed, a status bar color helper and a per-id view cache.
 */
package drarorex.library.ui.base;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import drarorex.library.base.InjectingActivity;

public abstract class ViewModelActivity<VM extends BaseViewModel> extends InjectingActivity {
    private HashMap viewCache31;
    protected VM viewModel;
    /**
     * Made with the activity itself, unlike the fragment bases, which make theirs on attach; it is
     * cleared, not disposed, in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    protected final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    protected final VM getViewModel() {
        return this.viewModel;
    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    protected void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    /**
     * color is a color resource id resolved through ContextCompat; before Lollipop the call does
     * nothing.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // The system bar background flag must be set and translucency cleared for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), color));
        }
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache31 == null) {
            this.viewCache31 = new HashMap<Integer, View>();
        }

        View view = (View) this.viewCache31.get(viewId);
        if (view == null) {
            // An activity needs no root check; a missing id yields null, which is stored but
            // searched again on the next call.
            view = findViewById(viewId);
            this.viewCache31.put(viewId, view);
        }

        return view;
    }

}
