/*
 * Abstract base for onboarding pages that locate the user and turn the position into a Place.
 * onAttach creates the permission helper and a CurrentPlaceProvider, which onStart connects and
 * onStop disconnects. A subclass asks for the fine-location permission and then calls
 * requestLocationSettings. When the settings check passes, fetchCurrentLocation either hands back
 * a Place directly or asks the view model to look one up by coordinates. Places pushed through the
 * view model's place LiveData reach onLocationFound or onLocationError. Rx subscriptions are added
 * to getDisposables(), and most callbacks recheck that the view is still attached before acting.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentSender;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import drarorex.library.BaseApplication;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.data.location.CurrentPlaceProvider;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.domain.DomainActions;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.models.Place;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public abstract class LocationFragment extends BaseOnBoardingFragment implements PageNavigationListener {
   /**
    * Created in onAttach. While it is null, requestLocationPermission and the settings callback
    * skip their permission work.
    */
   private com.tbruyelle.rxpermissions2.RxPermissions permissions;
   /**
    * Null when onAttach received a null context; onStart, onStop and fetchCurrentLocation then
    * skip it.
    */
   private CurrentPlaceProvider locationSource;
   /**
    * Request code passed to startResolutionForResult. canHandleAction answers true only for this
    * value, so the settings dialog's result can be routed back to this fragment.
    */
   private final int locationRequestCode = 1099;
   public ResourcesProvider resourceProvider;
   private HashMap viewCache;

   /**
    * Static route from the anonymous callbacks to the view model; fetchCurrentLocation uses it to
    * request a lookup by coordinates.
    */
   public static final OnboardingViewModel getPresenter(LocationFragment fragment) {
      return fragment.getViewModel();
   }

   @Override
   public void onPageChanged(int page) {
      // Defers to the interface's default behaviour.
      PageNavigationListener.super.onPageChanged(page);
   }

   /**
    * Throws an uninitialized-property exception if LocationFragmentInjector has not set the field
    * yet.
    */
   public final ResourcesProvider getResourceProvider() {
      ResourcesProvider resourceProvider = this.resourceProvider;
      if (resourceProvider == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resourceProvider");
      }

      return resourceProvider;
   }

   protected final int getLocationRequestCode() {
      return this.locationRequestCode;
   }

   public final com.tbruyelle.rxpermissions2.RxPermissions getPermissions() {
      return this.permissions;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.permissions = new com.tbruyelle.rxpermissions2.RxPermissions((Fragment) this);
      if (context != null) {
         // The provider gets a fresh client builder and a geocoder for the device's default
         // locale; without a context it stays null.
         this.locationSource = new CurrentPlaceProvider(new com.google.android.gms.common.api.GoogleApiClient.Builder(context), new Geocoder(context, Locale.getDefault()));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      if (this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
         }

         AppUtils.hideKeyboard((Activity) activity);
      }

      FragmentActivity activity = this.getActivity();
      Application application;
      if (activity != null) {
         application = activity.getApplication();
      } else {
         application = null;
      }

      BaseApplication baseApplication;
      // Screen logging happens only when the application is a BaseApplication; otherwise it is
      // skipped without error.
      if (!(application instanceof BaseApplication)) {
         baseApplication = null;
      } else {
         baseApplication = (BaseApplication) application;
      }

      if (baseApplication != null) {
         baseApplication.logScreenView("set_location");
         baseApplication.logScreenEvent("set_location");
      }

      // Footer and skip start disabled and the header enabled. onPageSelected later enables footer
      // and skip again.
      this.getViewModel().setUnusedFlag(false);
      this.getViewModel().setFooterStatus(DomainActions.VisibilityAction.DISABLE);
      this.getViewModel().setSkipStatus(DomainActions.VisibilityAction.DISABLE);
      this.getViewModel().setHeaderStatus(DomainActions.VisibilityAction.ENABLE);
      this.observePlace();
      this.setupLocationUi();
   }

   /**
    * Routes each Place from the view model to the subclass. Null places, and updates that arrive
    * after the view is detached, are ignored. A Place whose name is null or empty goes to
    * onLocationError (for example, a Place named "" counts as a failure); any other Place goes to
    * onLocationFound.
    */
   private final void observePlace() {
      CommonUtilsKt.reObserve(this.getViewModel().getPlaceDataLiveData(), (androidx.lifecycle.LifecycleOwner) this, (androidx.lifecycle.Observer) (new androidx.lifecycle.Observer<Place>() {
         @Override
         public final void onChanged(Place place) {
            if (place != null && LocationFragment.this.isViewAttached()) {
               CharSequence name = (CharSequence) place.getName();
               boolean isNameEmpty;
               if (name == null || name.length() == 0) {
                  isNameEmpty = true;
               } else {
                  isNameEmpty = false;
               }

               if (isNameEmpty) {
                  LocationFragment.this.onLocationError();
               } else {
                  LocationFragment.this.onLocationFound(place);
               }
            }

         }
      }));
   }

   /**
    * Logs the request first, so the event is tracked even when the request is then skipped because
    * the view is detached or state is saved. Each permission result is checked again for view
    * attachment before onPermissionGranted or onPermissionDenied runs. Stream errors go to
    * IgnoreErrorConsumer and are dropped.
    */
   public void requestLocationPermission() {
      UiEventTracker.trackEvent((Context) this.getActivity(), this.getScreenName(), "onboarding_request_location_permission", new String[]{""});
      if (this.isViewAttached() && !this.isStateSaved()) {
         com.tbruyelle.rxpermissions2.RxPermissions permissions = this.permissions;
         if (permissions != null) {
            io.reactivex.Observable<com.tbruyelle.rxpermissions2.Permission> permissionResults = permissions.requestEach("android.permission.ACCESS_FINE_LOCATION");
            if (permissionResults != null) {
               io.reactivex.disposables.Disposable disposable = permissionResults.subscribe(new io.reactivex.functions.Consumer() {
                  @Override
                  public void accept(Object value) {
                     this.onPermissionResult((com.tbruyelle.rxpermissions2.Permission) value);
                  }

                  public final void onPermissionResult(com.tbruyelle.rxpermissions2.Permission permission) {
                     if (!LocationFragment.this.isViewAttached()) {
                        return;
                     }

                     if (permission.granted) {
                        LocationFragment.this.onPermissionGranted();
                     } else {
                        LocationFragment.this.onPermissionDenied();
                     }

                  }
               }, (io.reactivex.functions.Consumer) IgnoreErrorConsumer.INSTANCE);
               // Kept with the fragment's other subscriptions so it is disposed together with
               // them.
               if (disposable != null) {
                  io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
                  if (disposables != null) {
                     disposables.add(disposable);
                  }
               }
            }
         }

      }
   }

   @Override
   public void onPageSelected(int position) {
      // The subclass hook runs before anything else here. The page then hides the keyboard and
      // turns skip and footer back on, undoing onPageStarted.
      this.onBeforeSettingsPrompt();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         AppUtils.hideKeyboard((Activity) activity);
      }

      this.getViewModel().setSkipStatus(DomainActions.VisibilityAction.ENABLE);
      this.getViewModel().setFooterStatus(DomainActions.VisibilityAction.ENABLE);
   }

   @Override
   public void onPageStarted() {
      this.getViewModel().setSkipStatus(DomainActions.VisibilityAction.DISABLE);
      this.getViewModel().setFooterStatus(DomainActions.VisibilityAction.DISABLE);
   }

   /**
    * Asks Play Services whether the device settings allow a high-accuracy request (every 10 s, at
    * fastest every 5 s). A new client is built and connected on every call and disconnected in the
    * result callback.
    */
   protected final void requestLocationSettings() {
      if (this.isViewAttached()) {
         Context context = this.getContext();
         // Throws if the fragment has lost its context even though its view is attached.
         if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
         }

         com.google.android.gms.common.api.GoogleApiClient apiClient = (new com.google.android.gms.common.api.GoogleApiClient.Builder(context)).addApi((com.google.android.gms.common.api.Api) com.google.android.gms.location.LocationServices.API).build();
         apiClient.connect();
         LocationRequest locationRequest = LocationRequest.create();
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locationRequest, "locationRequest");
         locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
         locationRequest.setInterval(10000L);
         locationRequest.setFastestInterval(5000);
         LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(locationRequest);
         builder.setAlwaysShow(true);
         UiEventTracker.trackEvent((Context) this.getActivity(), "onboarding_request_location_on", new String[]{""});
         com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback((com.google.android.gms.common.api.ResultCallback) (new com.google.android.gms.common.api.ResultCallback<LocationSettingsResult>() {
            @Override
            public final void onResult(LocationSettingsResult result) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
               // The client is released before the attachment check, so it is disconnected even
               // when the result is then ignored.
               apiClient.disconnect();
               if (LocationFragment.this.isViewAttached() && !LocationFragment.this.isStateSaved()) {
                  Status status = result.getStatus();
                  Integer statusCode;
                  if (status != null) {
                     statusCode = status.getStatusCode();
                  } else {
                     statusCode = null;
                  }

                  // Status code 0 leads to fetchCurrentLocation, but only if the fine-location
                  // permission is already granted. Code 6 schedules the resolution dialog. A null
                  // status or any other code does nothing.
                  if (statusCode != null && statusCode == 0) {
                     com.tbruyelle.rxpermissions2.RxPermissions permissions = LocationFragment.this.getPermissions();
                     if (permissions != null && permissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                        LocationFragment.this.fetchCurrentLocation();
                     }
                  } else if (statusCode != null && statusCode == 6) {
                     // Location settings can be changed by the user; show the resolution dialog shortly.
                     final class ResolutionStarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        ResolutionStarter() {
                           super(0);
                        }

                        @Override
                        public Object invoke() {
                           this.startResolution();
                           return kotlin.Unit.INSTANCE;
                        }

                        public final void startResolution() {
                           try {
                              // The dialog's result returns to the activity under
                              // locationRequestCode, which canHandleAction matches.
                              status.startResolutionForResult((Activity) LocationFragment.this.getActivity(), LocationFragment.this.getLocationRequestCode());
                           } catch (IntentSender.SendIntentException e) {
                              // the resolution could not be started; ignored
                           }
                        }
                     }

                     // Runs after 400 ms through runDelayed, which drops it if the view has been
                     // detached by then.
                     LocationFragment.this.runDelayed(400L, (kotlin.jvm.functions.Function0) (new ResolutionStarter()));
                  }

               }
            }
         }));
      }
   }

   @Override
   public boolean canHandleAction(int actionCode) {
      return actionCode == this.locationRequestCode;
   }

   /**
    * Returns false only when a provider exists but is not connected yet. With no provider it
    * subscribes to nothing and still returns true. The lookup runs on the io scheduler, and its
    * result is delivered on the main thread.
    */
   protected boolean fetchCurrentLocation() {
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         if (!locationSource.isConnected()) {
            return false;
         }

         io.reactivex.disposables.Disposable disposable = locationSource.getCurrentPlace().subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
               this.onLocationResult((PlaceSelection) value);
            }

            public final void onLocationResult(PlaceSelection selection) {
               // A resolved Place goes straight to onLocationFound, without the empty-name check
               // that observePlace applies. With only raw coordinates, the view model is asked to
               // look the place up. With neither, nothing happens.
               if (selection.getPlace() != null) {
                  LocationFragment fragment = LocationFragment.this;
                  Place place = selection.getPlace();
                  if (place == null) {
                     kotlin.jvm.internal.Intrinsics.throwNpe();
                  }

                  fragment.onLocationFound(place);
               } else if (selection.getLocation() != null) {
                  OnboardingViewModel presenter = LocationFragment.getPresenter(LocationFragment.this);
                  Location location = selection.getLocation();
                  if (location == null) {
                     kotlin.jvm.internal.Intrinsics.throwNpe();
                  }

                  double latitude = location.getLatitude();
                  Location sameLocation = selection.getLocation();
                  if (sameLocation == null) {
                     kotlin.jvm.internal.Intrinsics.throwNpe();
                  }

                  presenter.fetchPlaceByLatLng(latitude, sameLocation.getLongitude());
               }

            }
         }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
               this.onLocationFailure((Throwable) value);
            }

            public final void onLocationFailure(Throwable error) {
               // Any failure from the provider, whatever its cause, becomes onLocationError.
               LocationFragment.this.onLocationError();
            }
         });
         io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
         if (disposables != null) {
            disposables.add(disposable);
         }
      }

      return true;
   }

   @Override
   public void onPause() {
      super.onPause();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         AppUtils.hideKeyboard((Activity) activity);
      }

   }

   @Override
   public void onStart() {
      // Pairs with onStop: the provider is connected only while the fragment is started, which
      // fetchCurrentLocation checks through isConnected.
      super.onStart();
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         locationSource.connect();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         locationSource.disconnect();
      }

   }

   /**
    * Forwards the place to the view model only when it has a non-empty lat/long string; otherwise
    * it is logged at debug level and dropped.
    */
   protected final void selectPlace(Place place) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(place, "place");
      if (!StringUtils.isEmpty(place.getLatLong())) {
         this.getViewModel().updateLocation(place);
      } else {
         timber.log.Timber.d("no gps latlng found");
      }

   }

   /**
    * Runs block once, after delay milliseconds. Observable.timer with no scheduler fires on
    * RxJava's computation scheduler. The filter discards the tick if the view is no longer
    * attached at that moment, and errors are swallowed by SilentErrorConsumer. Example:
    * runDelayed(400L, r) runs r about 400 ms later, or never if the view was destroyed in between.
    */
   public final void runDelayed(long delay, kotlin.jvm.functions.Function0<kotlin.Unit> block) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
      io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.timer(delay, TimeUnit.MILLISECONDS).filter((io.reactivex.functions.Predicate) (new io.reactivex.functions.Predicate<Long>() {
         @Override
         public final boolean test(Long it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            return LocationFragment.this.isViewAttached();
         }
      })).subscribe((io.reactivex.functions.Consumer) (new TimerAction(block)), (io.reactivex.functions.Consumer) SilentErrorConsumer.INSTANCE);
      io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
      if (disposables != null) {
         disposables.add(disposable);
      }

   }

   /**
    * Called when the provider fails or when an observed place has no name.
    */
   public abstract void onLocationError();

   /**
    * Called from requestLocationPermission when the fine-location permission is granted and the
    * view is still attached.
    */
   public abstract void onPermissionGranted();

   /**
    * Called from requestLocationPermission when the permission is refused and the view is still
    * attached.
    */
   public abstract void onPermissionDenied();

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   /**
    * Looks up each view by id once and caches it. While there is no root view it returns null
    * without caching. A null from findViewById is stored, but since get also returns null, the
    * next call searches again.
    */
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Receives a named place from observePlace, or a place straight from fetchCurrentLocation.
    */
   public abstract void onLocationFound(Place place);

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Empty hook that onPageSelected runs first; subclasses may override it.
    */
   protected void onBeforeSettingsPrompt() {
   }

   /**
    * Called at the end of onViewCreated, after place observation is set up.
    */
   public abstract void setupLocationUi();
}
