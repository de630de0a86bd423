/*
 * Loads a DocConfig for the profile screen and reports it, along with any status text, through two
 * LiveData fields. loadDocConfig reads the config through GetDocConfigUseCase and publishes it. On
 * both success and error it then requests a fresh config from the API, which publishes again if it
 * succeeds. syncData runs the mode switch for both values of isHD. Every subscription goes into
 * the base class's disposables, and the three use case fields are injected after construction and
 * must be set before any of these methods run.
 */
package drarorex.doubts.library.app.profile.presenter;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.library.navigation.Schedulers;

public final class ProfilePresenter extends AppVersionViewModel {

  public GetDocConfigUseCase getDocConfigUseCase;
    public FetchDocConfigUseCase getDocConfigFromApiUseCase;
    public SwitchDocModeUseCase truncateTableUseCase;

  private final Schedulers schedulerProvider;
    /**
     * Carries success text and error messages to the view; error handlers put a Throwable's
     * localized message here, which may be null.
     */
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Gets the local config first and then, if the API call succeeds, the API's copy.
     */
    private final MutableLiveData<DocConfig> docConfigLiveData = new MutableLiveData<>();

    @Override
    public void onUpdateNotRequired() {
    }

    public final MutableLiveData<String> getMessageLiveData() {
        return this.messageLiveData;
    }

    public final MutableLiveData<DocConfig> getDocConfigLiveData() {
        return this.docConfigLiveData;
    }

    /**
     * Starts two independent subscriptions, isHD false and then true. They are not chained, so
     * either may finish first, and with isManual each success sets the message, which gives up to
     * two "Synced successfully" updates.
     */
    public final void syncData(final boolean isManual) {
        truncateAndSync(isManual, false);
        truncateAndSync(isManual, true);
    }

    private final void truncateAndSync(final boolean isManual, boolean isHD) {
        CompositeDisposable disposables = getDisposables();
        SwitchDocModeUseCase switchDocModeUseCase = this.truncateTableUseCase;
        // Success and error both use setValue, which LiveData allows only on the main thread, so
        // the composed transformer has to deliver there.
        disposables.add(switchDocModeUseCase.switchMode(isHD).compose(MediaUtils.completableTransformer()).subscribe(new Action() {
            @Override
            public final void run() {
                // Automatic syncs succeed silently; only a manual sync reports success.
                if (isManual) {
                    getMessageLiveData().setValue("Synced successfully");
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable it) {
                MutableLiveData<String> liveData = getMessageLiveData();
                liveData.setValue(it.getLocalizedMessage());
            }
        }));
    }

    public final void loadDocConfig() {
        CompositeDisposable disposables = getDisposables();
        GetDocConfigUseCase docConfigUseCase = this.getDocConfigUseCase;
        disposables.add(docConfigUseCase.execute().compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                handleConfig((DocConfig) obj);
            }

            public final void handleConfig(DocConfig it) {
                // The API request starts before the local value is posted.
                ProfilePresenter.this.requestDocConfigFromApi();
                // postValue hands the value to the main thread later, unlike the setValue calls in
                // the error paths.
                ProfilePresenter.this.getDocConfigLiveData().postValue(it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable it) {
                // A failed local read still falls back to the API, so the screen can get a config
                // even when the first step errors.
                ProfilePresenter.this.requestDocConfigFromApi();
                MutableLiveData<String> liveData = ProfilePresenter.this.getMessageLiveData();
                liveData.setValue(it.getLocalizedMessage());
            }
        }));
    }

    private final void requestDocConfigFromApi() {
        CompositeDisposable disposables = getDisposables();
        FetchDocConfigUseCase docConfigFromApiUseCase = this.getDocConfigFromApiUseCase;
        // The response from loadDocConfig(false) is unwrapped by DocConfigMapper to a DocConfig
        // before the transformer is applied.
        disposables.add(docConfigFromApiUseCase.loadDocConfig(false).map(DocConfigMapper.INSTANCE).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                handleConfig((DocConfig) obj);
            }

            public final void handleConfig(DocConfig it) {
                ProfilePresenter.this.getDocConfigLiveData().postValue(it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable it) {
                MutableLiveData<String> liveData = ProfilePresenter.this.getMessageLiveData();
                liveData.setValue(it.getLocalizedMessage());
            }
        }));
    }

    /**
     * Only the scheduler comes through the constructor; ProfilePresenterFactory sets the use case
     * fields right after.
     */
    public ProfilePresenter(Schedulers schedulerProvider) {
        super(schedulerProvider);
        this.schedulerProvider = schedulerProvider;
    }
}
