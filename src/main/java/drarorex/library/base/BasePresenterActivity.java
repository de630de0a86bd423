package drarorex.library.base;

import android.os.Bundle;

/**
 * Activity base for screens that build their own presenter: the intent is read first
 * ({@link #handleIntentData()}), then the presenter from {@link #providePresenter()} is attached, and only
 * then are the views set up, so {@link #setupViews()} may already call the presenter.
 */
public abstract class BasePresenterActivity<P extends BasePresenter> extends AppActivity implements BaseView<P> {
    private P presenter;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentData();
        presenter = providePresenter();
        presenter.attachView(this);
        setupViews();
        onDetach2();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
    }

    /**
     * Builds the screen's presenter; called once in onCreate.
     */
    protected abstract P providePresenter();

    /**
     * Reads what the screen needs from its intent; runs before the presenter is built.
     */
    protected void handleIntentData() {
    }

    protected void setupViews() {
    }

    @Override
    public void onDetach2() {
    }

    /**
     * The presenter attached in onCreate.
     */
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing() && !destroyed;
    }
}
