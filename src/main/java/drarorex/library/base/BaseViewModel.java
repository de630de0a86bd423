package drarorex.library.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import drarorex.library.navigation.Schedulers;

/**
 * Base view model holding a {@link Schedulers} object and a
 * {@link CompositeDisposable} which is disposed of onCleared
 */
public class BaseViewModel extends ViewModel {

    private final Schedulers schedulers;
    private final CompositeDisposable disposables;

    /**
     * One CompositeDisposable lives for the whole life of the view model.
     */
    public BaseViewModel(Schedulers schedulers) {
        this.schedulers = schedulers;
        disposables = new CompositeDisposable();
    }

    public final Schedulers getSchedulers() {
        return schedulers;
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        // Once disposed, anything added later is disposed at once, so subscriptions must not be
        // added after onCleared.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        disposables.clear();
    }

}
