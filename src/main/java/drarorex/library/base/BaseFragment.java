package drarorex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import drarorex.library.R;
import drarorex.library.utils.AppUtils;

/**
 * The presenter fragment base. The presenter is built once, on first use, by
 * {@link #createPresenter()} (or by a subclass's own {@link #getPresenter()}), attached to this view
 * when the view exists and detached when it is destroyed. {@link #getAttachedPresenter()} returns
 * that one instance.
 */
public abstract class BaseFragment<P> extends VisibleFragment implements BaseView<P> {

    private P presenter;

    /**
     * The presenter factory; called once per fragment instance.
     */
    public Object createPresenter() {
        return null;
    }

    /**
     * The presenter of this fragment, built by createPresenter on the first call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (this.presenter == null) {
            this.presenter = (P) this.createPresenter();
        }
        return this.presenter;
    }

    public final P getAttachedPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read first: the presenter factory may need them.
        this.readArguments();
        this.presenter = this.getPresenter();
    }

    /**
     * Reads what the fragment needs from its arguments; runs in onCreate, before the presenter
     * is built.
     */
    public void readArguments() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached per view and detached in onDestroyView, like BaseToolbarFragment.
        if (this.presenter instanceof BasePresenter) {
            ((BasePresenter) this.presenter).attachView(this);
        }
        this.onDetach2();
        if (this.presenter instanceof BasePresenter) {
            ((BasePresenter) this.presenter).onStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter instanceof BasePresenter) {
            ((BasePresenter) this.presenter).onDestroy();
            ((BasePresenter) this.presenter).detachView();
        }
    }

    /**
     * Runs once the view exists and the presenter is attached; by default the view setup of
     * {@link #initViews()}.
     */
    @Override
    public void onDetach2() {
        this.initViews();
    }

    public void initViews() {
    }

    /**
     * The view cache under the names the Kotlin screens use (VisibleFragment's cache).
     */
    public View findCachedView(int viewId) {
        return this._$_findCachedViewById(viewId);
    }

    public void clearViewCache() {
        this._$_clearFindViewByIdCache();
    }

    @Override
    public boolean isViewActive() {
        return this.getActivity() != null && !this.getActivity().isFinishing() && this.isAdded();
    }

    protected String getScreenName() {
        return null;
    }

    public String getScreenAnalyticsName() {
        return this.getScreenName();
    }

    public int getStatusBarHeight() {
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? this.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public void hideKeyboard(Activity activity) {
        AppUtils.hideKeyboard(activity);
    }

    public void showKeyboard(Activity activity, View view) {
        AppUtils.showKeyboard(activity, view);
    }

    /**
     * The back arrow hands navigation to the activity's own back handling.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(-1);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                Activity activity = BaseFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }
}
