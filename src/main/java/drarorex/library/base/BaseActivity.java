package drarorex.library.base;

import android.os.Bundle;

import drarorex.library.BaseApplication;

public abstract class BaseActivity<P extends BasePresenter> extends AppActivity implements BaseView<P> {
    boolean destroyed;
    private P presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's data is read first: the presenter factory may need it.
        initData();
        // setupViews runs before the presenter is obtained and attached, so it cannot rely on the
        // presenter.
        setupViews();

        ((BaseApplication) getApplicationContext()).setScreenName(getPageName());
        ((BaseApplication) getApplicationContext()).logScreenView(getPageName());

        // The presenter is fetched once and cached; getPresenter2 returns this same instance
        // afterwards.
        this.presenter = getPresenter();
        this.getPresenter2().attachView(this);
        onDetach2();
        this.getPresenter2().onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so isViewActive reports false from here on.
        this.destroyed = true;
        if (this.getPresenter2() != null) {
            this.getPresenter2().onDestroy();
            ((BasePresenter)this.getPresenter2()).detachView();
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name and returns 0 when it is not found.
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? this.getResources().getDimensionPixelSize(identifier) : 0;
    }


    @Override
    public boolean isViewActive() {
        return !this.isFinishing() && !this.destroyed;
    }

    public void setupViews() {
    }

    /**
     * Reads what the screen needs from its intent; runs first in onCreate.
     */
    public void initData() {
    }

    /**
     * Runs once the presenter is attached; by default the view setup of {@link #initViews()}.
     */
    @Override
    public void onDetach2() {
        initViews();
    }

    public void initViews() {
    }

    public final P getPresenter2() {
        return this.presenter;
    }
}
