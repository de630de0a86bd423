/*
 * Builds one header map for the view model's lifetime. The constructor calls getHeaders, which
 * creates an empty map and starts an access-token request; when the token arrives, Authorization,
 * Upgrade-Flow-Variation and Payment-Flow-Version are added. Every caller gets that same map
 * object, so a read before the token arrives sees it empty. parsePaymentFlow turns a JSON string
 * into PaymentInfo with the injected Gson.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.paymentFlow.PaymentInfo;
import drarorex.library.navigation.Schedulers;

public final class HeadersViewModel extends AppVersionViewModel {
   /**
    * Set after construction by HeadersViewModel_MembersInjector, so parsePaymentFlow must not run
    * before then.
    */
   public Gson gson;
   public PreferenceDataHelper userStore;
   private HashMap<String, String> headers;
   private final GetStringUseCase getAccessTokenUseCase;

   // The map is created once and filled when the access token arrives
   public final HashMap<String, String> getHeaders() {
      if(this.headers == null) {
         this.headers = new HashMap<>();
         // Only the first call starts the token request; later calls find the map already created
         // and return it straight away.
         Disposable disposable = this.getAccessTokenUseCase.execute().subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object accessToken) {
               this.handleAccessToken((String)accessToken);
            }

            private void handleAccessToken(String accessToken) {
               HashMap<String, String> authHeaders = access$getHeaderMap$p(HeadersViewModel.this);
               if(authHeaders == null) {
                  Intrinsics.throwNpe();
               }

               // The token gets an "OAuth " prefix; for example, token abc gives the header value
               // "OAuth abc".
               authHeaders.put("Authorization", "OAuth " + accessToken);
               HashMap<String, String> variationHeaders = access$getHeaderMap$p(HeadersViewModel.this);
               if(variationHeaders == null) {
                  Intrinsics.throwNpe();
               }

               // These two values are fixed and are written in the same callback, after the token
               // arrives.
               variationHeaders.put("Upgrade-Flow-Variation", "webview");
               HashMap<String, String> versionHeaders = access$getHeaderMap$p(HeadersViewModel.this);
               if(versionHeaders == null) {
                  Intrinsics.throwNpe();
               }

               versionHeaders.put("Payment-Flow-Version", "1");
            }
         }, new Consumer() {
            @Override
            public void accept(Object error) {
               this.handleAccessTokenError((Throwable)error);
            }

            private void handleAccessTokenError(Throwable it) {
               // Despite its name, this bridge returns the base class's error message LiveData. A
               // token failure reports its message there, and the map stays empty.
               MutableLiveData errorMessage = access$getStateLiveData$p(HeadersViewModel.this);
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               errorMessage.postValue(it.getLocalizedMessage());
            }
         });
         this.getDisposables().add(disposable);
      }

      HashMap<String, String> headers = this.headers;
      if(headers == null) {
         Intrinsics.throwNpe();
      }

      return headers;
   }

   /**
    * Uses the injected Gson, which is null until the factory has called setGson.
    */
   public final PaymentInfo parsePaymentFlow(String urls) {
      Intrinsics.checkParameterIsNotNull(urls, "urls");
      Gson gson = this.gson;
      if(gson == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gson");
      }

      return gson.fromJson(urls, PaymentInfo.class);
   }

   public static final HashMap<String, String> access$getHeaderMap$p(HeadersViewModel viewModel) {
      return viewModel.headers;
   }

   public static final MutableLiveData access$getStateLiveData$p(HeadersViewModel viewModel) {
      return viewModel.getMutableErrorMessage();
   }

   public HeadersViewModel(Schedulers schedulerProvider, GetStringUseCase getAccessTokenUseCase) {
      super(schedulerProvider);
      Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
      Intrinsics.checkParameterIsNotNull(getAccessTokenUseCase, "getAccessTokenUseCase");
      this.getAccessTokenUseCase = getAccessTokenUseCase;
      // Called here, so the token request starts while the object is still being built, before
      // gson and userStore are set. It needs only the schedulers and the token use case, which are
      // already in place.
      this.getHeaders();
   }

   @Override
   public void onUpdateNotRequired() {
   }
}
