/*
 * View model base that exposes socket state as LiveData. observeSocketState subscribes to the
 * injected use case on the io scheduler and posts each event, or an error message, from that
 * background thread. socketStateUseCase must be set, through SocketStateUseCaseInjector, before
 * observeSocketState is called.
 */
package drarorex.doubts.library.app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.navigation.Schedulers;

public abstract class BaseSocketViewModel extends AppVersionViewModel {
    /**
     * A single LiveData shared by every caller of observeSocketState.
     */
    private final MutableLiveData<SocketEvent> socketStateLiveData;
    public ObserveSocketDataUseCase socketStateUseCase;


    public BaseSocketViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        socketStateLiveData = new MutableLiveData<>();
    }

    /**
     * Each call starts another subscription, yet every one feeds the same LiveData. postValue is
     * used because events arrive off the main thread, and errors post their localized message to
     * the shared error LiveData.
     */
    public final LiveData<SocketEvent> observeSocketState() {
        // subscribes on the io scheduler
        io.reactivex.disposables.Disposable disposable = socketStateUseCase.observeSocketData()
                .subscribeOn(getSchedulers().io())
                .subscribe(new io.reactivex.functions.Consumer<SocketEvent>() {
                    @Override
                    public void accept(SocketEvent it) {
                        socketStateLiveData.postValue(it);

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        getMutableErrorMessage().postValue(it.getLocalizedMessage());
                    }
                });
        getDisposables().add(disposable);
        return socketStateLiveData;
    }
}
