/*
 * View model base that holds the injected Schedulers and one CompositeDisposable for
 * subscriptions, which is disposed when the view model is cleared.
 */
package drarorex.library.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import drarorex.library.navigation.Schedulers;

public class BaseViewModel extends ViewModel {
    private final Schedulers schedulers;
    private final CompositeDisposable disposables;

    public final Schedulers getSchedulers() {
        return this.schedulers;
    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public BaseViewModel(Schedulers schedulers) {
        super();
        this.schedulers = schedulers;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        if (!this.disposables.isDisposed()) {
            // Once disposed, the container disposes anything added afterwards immediately, so work
            // added after onCleared never runs.
            this.disposables.dispose();
        }

        this.disposables.clear();
    }
}
