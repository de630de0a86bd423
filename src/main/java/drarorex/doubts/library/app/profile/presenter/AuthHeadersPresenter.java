package drarorex.doubts.library.app.profile.presenter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Holds the request headers built from the stored access token.
 */
public final class AuthHeadersPresenter extends AppVersionViewModel {
    private final GetStringUseCase getAccessTokenUseCase;
    private HashMap<String, String> headers;
    public Gson gson;
    public PreferenceDataHelper preferences;

    public AuthHeadersPresenter(Schedulers schedulerProvider, GetStringUseCase getAccessTokenUseCase) {
        super(schedulerProvider);
        this.getAccessTokenUseCase = getAccessTokenUseCase;
        // Starts the token fetch during construction. At this point only base-class state and
        // constructor arguments exist; gson and preferences are still unset.
        loadHeaders();
    }

    /** Builds the header map once, with the token headers filled in from the stored access token. */
    public final HashMap<String, String> loadHeaders() {
        // The null check means the token is fetched at most once per instance. After a failure the
        // map stays empty and is not retried.
        if (this.headers == null) {
            this.headers = new HashMap<>();
            Disposable disposable = this.getAccessTokenUseCase.execute().subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    // For example, token abc123 gives "Authorization: OAuth abc123". The stored token
                    // is emitted at once, so both entries are written on the calling thread before
                    // the map is returned.
                    AuthHeadersPresenter.this.headers.put("Authorization", "OAuth " + it);
                    AuthHeadersPresenter.this.headers.put("Referral-Flow-Variation", "drarorexWebView");
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MutableLiveData errorLiveData = AuthHeadersPresenter.this.getMutableErrorMessage();
                    errorLiveData.postValue(it.getLocalizedMessage());
                }
            });
            getDisposables().add(disposable);
        }
        // Callers get the live map, which is empty only if reading the token failed.
        return this.headers;
    }

    @Override
    public void onUpdateNotRequired() {
    }
}
