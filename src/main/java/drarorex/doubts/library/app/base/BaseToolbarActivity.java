/*
 * Activity base that inflates the a_base layout, binds its toolbar, header, footer, content
 * wrapper, loading and error views, and installs the toolbar as the action bar. Subclasses swap
 * the content view, hide the loading view, set the title and choose the navigation icon and
 * action, which falls back to finish(). findCachedView memoizes findViewById by id.
 * viewModelFactory is set externally through ViewModelFactoryInjector.
 */
package drarorex.doubts.library.app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import drarorex.library.R;

public abstract class BaseToolbarActivity<V extends AppVersionViewModel> extends BaseActivity<V> {
    protected RelativeLayout headerView;
    protected RelativeLayout footerView;
    protected FrameLayout contentViewWrapper;
    protected View loadingView;
    protected View errorView;
    protected TextView errorTextView;
    protected Button errorButton;

    protected final FrameLayout contentContainer() {
        return this.contentViewWrapper;
    }

    private Toolbar toolbar;

    /**
     * Assigned by ViewModelFactoryInjector. It stays null until that setter runs.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    /**
     * The layout must be inflated before bindViews, because every findViewById there searches the
     * a_base content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBaseLayout();
        bindViews();
    }

    protected final void inflateBaseLayout() {

        setContentView(R.layout.a_base);
    }

    /**
     * Maps a view id to its View. Created on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * A null lookup is cached but treated as a miss, so it is looked up again next time.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The casts assume the a_base view types and throw ClassCastException if the layout differs.
     * The toolbar is bound before setSupportActionBar, which needs it.
     */
    protected final void bindViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        View view = this.findViewById(R.id.header_view);
        this.headerView = (RelativeLayout)view;
        view = this.findViewById(R.id.footer_view);
        this.footerView = (RelativeLayout)view;
        view = this.findViewById(R.id.content_view_wrapper);
        this.contentViewWrapper = (FrameLayout)view;
        view = this.findViewById(R.id.loading_view);
        this.loadingView = view;
        view = this.findViewById(R.id.error_view);
        this.errorView = view;
        view = this.findViewById(R.id.error_view_text);
        this.errorTextView = (TextView)view;
        view = this.findViewById(R.id.error_view_btn);
        this.errorButton = (Button)view;
        this.setSupportActionBar(this.toolbar);

    }

    /**
     * Removes all existing children first, so the wrapper holds only the given view afterwards.
     */
    protected final void replaceContentView(View view) {
        FrameLayout frameLayout = this.contentViewWrapper;

        frameLayout.removeAllViews();
        frameLayout = this.contentViewWrapper;

        frameLayout.addView(view);
    }


    protected final void hideLoadingView() {
        View view = this.loadingView;

        view.setVisibility(View.GONE);
    }

    /**
     * A null or empty title, or a missing action bar, leaves the current title unchanged.
     */
    public final void setToolbarTitle(String title) {
        if (this.getSupportActionBar() != null && !TextUtils.isEmpty((CharSequence)title)) {
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setTitle((CharSequence)title);
        }

    }

    protected final void setScreenTitle(String title) {
        this.setToolbarTitle(title);
    }

    /**
     * A null listener makes setNavigationIcon fall back to finish(), so the back arrow closes the
     * screen.
     */
    protected final void setDefaultNavigation() {
        this.setNavigationClickListener((View.OnClickListener)null);
    }

    protected final void setNavigationClickListener(View.OnClickListener clickListener) {
        setNavigationIcon(R.drawable.ic_arrow_back_white_24dp, clickListener);
    }

    /**
     * Does nothing when no toolbar was bound. With a null clickListener, the icon's click calls
     * finish().
     */
    protected final void setNavigationIcon(int drawableRes, View.OnClickListener clickListener) {
        Toolbar settingsToolBar = toolbar;
        if (settingsToolBar == null) {
            return;
        } else {
            settingsToolBar.setNavigationIcon(ContextCompat.getDrawable((Context) this, drawableRes));
            View.OnClickListener listener = clickListener;
            if (clickListener == null) {
                // default navigation closes the screen
                listener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                };
            }

            settingsToolBar = toolbar;
            settingsToolBar.setNavigationOnClickListener(listener);
        }
    }
}
