package drarorex.library.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    private CompositeDisposable compositeDisposable;


    /**
     * Returns the {@link CompositeDisposable} for the presenter, creating it on first use
     */
    protected CompositeDisposable getCompositeDisposable () {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Attaches the view to the presenter
     */
    public final void attachView(V view) {
        this.view = view;
    }

    /**
     * Detaches the view from the presenter
     */
    public final void detachView() {
        this.view = null;
    }

    /**
     * Checks if the view is attached to the presenter and active
     */
    public final boolean isViewAttached() {
        // A view that is set but reports inactive counts as detached, so check this before calling
        // view methods.
        return view != null && view.isViewActive();
    }

    /**
     * Returns the presenter's view
     */

    public final V getView() {
        return view;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onStart() {
    }

    /**
     * Disposes and clears the presenter's subscriptions
     */
    public void onDestroy() {
        // The guard makes repeated onDestroy calls harmless; the field is reset afterwards so the
        // next getCompositeDisposable call creates a fresh composite.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        compositeDisposable = null;
    }
}
