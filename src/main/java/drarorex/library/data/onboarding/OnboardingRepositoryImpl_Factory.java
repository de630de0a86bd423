/*
 * Dagger factory that builds OnboardingRepositoryImpl from five providers. The providers are kept
 * unresolved, and each get() call resolves all five and constructs a fresh repository, so the
 * factory itself never caches an instance.
 */
package drarorex.library.data.onboarding;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.data.onboarding.services.OnboardingAPIService;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.PlaceRepository;
import drarorex.library.utils.AssetReader;

public final class OnboardingRepositoryImpl_Factory implements Factory {
	private final Provider<OnboardingAPIService> onboardingApiServiceProvider;
	private final Provider<PlaceRepository> placeProviderProvider;
	private final Provider<PreferenceDataHelper> preferenceDataHelperProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<AssetReader> assetsProviderProvider;

	/**
	 * Static creation entry point; it only stores the providers and resolves none of them.
	 */
	public static OnboardingRepositoryImpl_Factory create(Provider<OnboardingAPIService> onBoardingApiProvider, Provider<PlaceRepository> placeProvider,
	                                                      Provider<PreferenceDataHelper> preferencesProvider, Provider<Gson> gsonProvider, Provider<AssetReader> assetsProvider) {
		return new OnboardingRepositoryImpl_Factory(onBoardingApiProvider, placeProvider, preferencesProvider,
				gsonProvider, assetsProvider);
	}

	@Override
	public Object get() {
		// Delegates to createRepository, so each call returns a new repository.
		return this.createRepository();
	}

	public OnboardingRepositoryImpl_Factory(Provider<OnboardingAPIService> onBoardingApiProvider, Provider<PlaceRepository> placeProvider,
	                                        Provider<PreferenceDataHelper> preferenceDataHelper, Provider<Gson> gson, Provider<AssetReader> assetsProvider) {
		super();
		this.onboardingApiServiceProvider = onBoardingApiProvider;
		this.placeProviderProvider = placeProvider;
		this.preferenceDataHelperProvider = preferenceDataHelper;
		this.gsonProvider = gson;
		this.assetsProviderProvider = assetsProvider;
	}

	public OnboardingRepositoryImpl createRepository() {
		// Providers are resolved in constructor-argument order and passed straight to the
		// repository constructor, which rejects any null result.
		OnboardingAPIService apiService = this.onboardingApiServiceProvider.get();
		PlaceRepository placeRepository = this.placeProviderProvider.get();
		PreferenceDataHelper preferenceDataHelper = this.preferenceDataHelperProvider.get();
		Gson gson = this.gsonProvider.get();
		AssetReader assetReader = this.assetsProviderProvider.get();
		return new OnboardingRepositoryImpl(apiService, placeRepository, preferenceDataHelper, gson, assetReader);
	}
}
