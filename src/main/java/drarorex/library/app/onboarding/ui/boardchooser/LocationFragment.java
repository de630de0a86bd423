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

/**
 * Base for onboarding pages that find the user's place from device location. Subclasses build the
 * UI and handle the outcomes: permission granted or denied, place selected, or location error.
 */
public abstract class LocationFragment extends BaseOnBoardingFragment implements PageNavigationListener {
   private com.e.a.b_2 permissions;
   private CurrentPlaceProvider locationSource;
   /**
    * Request code given when starting the settings resolution. canHandleAction accepts only this
    * value.
    */
   private final int locationRequestCode = 1099;
   public ResourcesProvider resourceProvider;
   private HashMap viewCache;

   /**
    * Static so inner callbacks can reach the view model already cast to OnboardingViewModel.
    */
   public static final OnboardingViewModel getPresenter(LocationFragment fragment) {
      return (OnboardingViewModel) fragment.getViewModel();
   }

   @Override
   public void onPageChanged(int page) {
      PageNavigationListener.DefaultImpls.onPageChanged(this, page);
   }

   public final ResourcesProvider getResourceProvider() {
      ResourcesProvider resourceProvider = this.resourceProvider;
      if (resourceProvider == null) {
         d.g.b.k.b("resourceProvider");
      }

      return resourceProvider;
   }

   protected final int getLocationRequestCode() {
      return this.locationRequestCode;
   }

   public final com.e.a.b_2 getPermissions() {
      return this.permissions;
   }

   /**
    * A new permissions helper is built on every attach. locationSource is set only when context is
    * non-null, so every later use checks it for null.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.permissions = new com.e.a.b_2((Fragment) this);
      if (context != null) {
         this.locationSource = new CurrentPlaceProvider(new com.google.android.gms.common.api.g.a_2(context), new Geocoder(context, Locale.getDefault()));
      }

   }

   /**
    * Hides the keyboard and logs the "set_location" screen, but only when the application is a
    * BaseApplication. It then clears the verified flag and disables progress and skip before place
    * data is observed.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      d.g.b.k.b(view, "view");
      super.onViewCreated(view, savedInstanceState);
      if (this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            d.g.b.k.a();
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
      if (!(application instanceof BaseApplication)) {
         baseApplication = null;
      } else {
         baseApplication = (BaseApplication) application;
      }

      if (baseApplication != null) {
         baseApplication.logScreenView("set_location");
         baseApplication.logScreenEvent("set_location");
      }

      ((OnboardingViewModel) this.getViewModel()).setVerifiedFlag(false);
      ((OnboardingViewModel) this.getViewModel()).setProgressStatus(DomainActions.VisibilityAction.DISABLE);
      ((OnboardingViewModel) this.getViewModel()).setSkipStatus(DomainActions.VisibilityAction.DISABLE);
      ((OnboardingViewModel) this.getViewModel()).setHeaderStatus(DomainActions.VisibilityAction.ENABLE);
      this.observePlace();
      this.setupLocationUi();
   }

   /**
    * A null place, or an update while the view is detached, is dropped. A place with a null or
    * empty name counts as a failure and goes to onLocationError.
    */
   private final void observePlace() {
      CommonUtilsKt.reObserve(((OnboardingViewModel) this.getViewModel()).getPlaceDataLiveData(), (androidx.lifecycle.k) this, (androidx.lifecycle.s) (new androidx.lifecycle.s<Place>() {
         @Override
         public final void a(Place place) {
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
                  LocationFragment.this.onPlaceSelected(place);
               }
            }

         }
      }));
   }

   /**
    * The tracking event fires even when the request is then skipped. Permission is asked only
    * while the view is attached and state is not saved. Stream errors are swallowed.
    */
   public void requestLocationPermission() {
      UiEventTracker.trackView((Context) this.getActivity(), this.getScreenName(), "onboarding_request_location_permission", new String[]{""});
      if (this.isViewAttached() && !this.isStateSaved()) {
         com.e.a.b_2 permissions = this.permissions;
         if (permissions != null) {
            io.c.r<com.e.a.a_2> permissionResults = permissions.e("android.permission.ACCESS_FINE_LOCATION");
            if (permissionResults != null) {
               io.c.b.c_2 disposable = permissionResults.subscribe((io.c.d.g) (new io.c.d.g() {
                  @Override
                  public void accept(Object value) {
                     this.onPermissionResult((com.e.a.a_2) value);
                  }

                  public final void onPermissionResult(com.e.a.a_2 permission) {
                     // A result that arrives after the view detached calls neither
                     // onPermissionGranted nor onPermissionDenied.
                     if (!LocationFragment.this.isViewAttached()) {
                        return;
                     }

                     if (permission.b) {
                        LocationFragment.this.onPermissionGranted();
                     } else {
                        LocationFragment.this.onPermissionDenied();
                     }

                  }
               }), (io.c.d.g) IgnoreErrorConsumer.INSTANCE);
               if (disposable != null) {
                  io.c.b.b_2 disposables = this.getDisposables();
                  if (disposables != null) {
                     disposables.a(disposable);
                  }
               }
            }
         }

      }
   }

   /**
    * onBeforeSettingsPrompt runs first. Skip and progress are then enabled, undoing what
    * onViewCreated and onPageStarted disabled.
    */
   @Override
   public void onPageSelected(int position) {
      this.onBeforeSettingsPrompt();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         AppUtils.hideKeyboard((Activity) activity);
      }

      ((OnboardingViewModel) this.getViewModel()).setSkipStatus(DomainActions.VisibilityAction.ENABLE);
      ((OnboardingViewModel) this.getViewModel()).setProgressStatus(DomainActions.VisibilityAction.ENABLE);
   }

   @Override
   public void onPageStarted() {
      ((OnboardingViewModel) this.getViewModel()).setSkipStatus(DomainActions.VisibilityAction.DISABLE);
      ((OnboardingViewModel) this.getViewModel()).setProgressStatus(DomainActions.VisibilityAction.DISABLE);
   }

   /**
    * Checks the device location settings. Results that arrive after the view detaches or state is
    * saved are dropped. Status codes other than the two handled below do nothing.
    */
   protected final void requestLocationSettings() {
      if (this.isViewAttached()) {
         Context context = this.getContext();
         if (context == null) {
            d.g.b.k.a();
         }

         com.google.android.gms.common.api.g apiClient = (new com.google.android.gms.common.api.g.a_2(context)).a((com.google.android.gms.common.api.a_2) com.google.android.gms.location.h.a).b();
         apiClient.b();
         LocationRequest locationRequest = LocationRequest.a();
         d.g.b.k.a(locationRequest, "locationRequest");
         locationRequest.a(100);
         locationRequest.a(10000L);
         locationRequest.b(5000);
         LocationSettingsRequest.a_2 builder = (new LocationSettingsRequest.a_2()).a(locationRequest);
         builder.a(true);
         UiEventTracker.trackEvent((Context) this.getActivity(), "onboarding_request_location_on", new String[]{""});
         com.google.android.gms.location.h.d.a(apiClient, builder.a()).setResultCallback((com.google.android.gms.common.api.n) (new com.google.android.gms.common.api.n<LocationSettingsResult>() {
            @Override
            public final void a(LocationSettingsResult result) {
               d.g.b.k.b(result, "result");
               if (LocationFragment.this.isViewAttached() && !LocationFragment.this.isStateSaved()) {
                  Status status = result.getStatus();
                  Integer statusCode;
                  if (status != null) {
                     statusCode = status.d();
                  } else {
                     statusCode = null;
                  }

                  // Location is fetched here only if fine location permission is already held.
                  // Without it this branch does nothing.
                  if (statusCode != null && statusCode == 0) {
                     com.e.a.b_2 permissions = LocationFragment.this.getPermissions();
                     if (permissions != null && permissions.a("android.permission.ACCESS_FINE_LOCATION")) {
                        LocationFragment.this.fetchCurrentLocation();
                     }
                  } else if (statusCode != null && statusCode == 6) {
                     // Location settings can be changed by the user; show the resolution dialog shortly.
                     final class ResolutionStarter extends d.g.b.l implements d.g.a.a_2 {
                        ResolutionStarter() {
                           super(0);
                        }

                        @Override
                        public Object b() {
                           this.startResolution();
                           return d.t.a;
                        }

                        public final void startResolution() {
                           try {
                              // The outcome comes back with getLocationRequestCode(). If the
                              // intent cannot be sent, no dialog shows and onLocationError is not
                              // called.
                              status.a((Activity) LocationFragment.this.getActivity(), LocationFragment.this.getLocationRequestCode());
                           } catch (IntentSender.SendIntentException e) {
                              // the resolution could not be started; ignored
                           }
                        }
                     }

                     // runDelayed drops the resolution if the view has detached when the 400 ms
                     // delay ends.
                     LocationFragment.this.runDelayed(400L, (d.g.a.a_2) (new ResolutionStarter()));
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
    * Returns false only when the provider exists but is not connected.
    */
   protected boolean fetchCurrentLocation() {
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         if (!locationSource.isConnected()) {
            return false;
         }

         // Fetching runs on the io scheduler and results are handled on ui. A place with no
         // resolved Place but a Location is looked up by latitude and longitude. That result
         // arrives later through observePlace.
         io.c.b.c_2 disposable = locationSource.fetchCurrentPlace().b(this.getSchedulers().io()).a(this.getSchedulers().ui()).a((io.c.d.g) (new io.c.d.g() {
            @Override
            public void accept(Object value) {
               this.onLocationResult((PlaceSelection) value);
            }

            public final void onLocationResult(PlaceSelection selection) {
               if (selection.getPlace() != null) {
                  LocationFragment fragment = LocationFragment.this;
                  Place place = selection.getPlace();
                  if (place == null) {
                     d.g.b.k.a();
                  }

                  fragment.onPlaceSelected(place);
               } else if (selection.getLocation() != null) {
                  OnboardingViewModel presenter = LocationFragment.getPresenter(LocationFragment.this);
                  Location location = selection.getLocation();
                  if (location == null) {
                     d.g.b.k.a();
                  }

                  double latitude = location.getLatitude();
                  Location sameLocation = selection.getLocation();
                  if (sameLocation == null) {
                     d.g.b.k.a();
                  }

                  presenter.fetchPlaceByLatLng(latitude, sameLocation.getLongitude());
               }

            }
         }), (io.c.d.g) (new io.c.d.g() {
            @Override
            public void accept(Object value) {
               this.onLocationFailure((Throwable) value);
            }

            public final void onLocationFailure(Throwable error) {
               // Every fetch error maps to onLocationError. The throwable itself is discarded.
               LocationFragment.this.onLocationError();
            }
         }));
         io.c.b.b_2 disposables = this.getDisposables();
         if (disposables != null) {
            disposables.a(disposable);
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

   /**
    * The provider starts in onStart and stops in onStop. It is null when onAttach had no context.
    */
   @Override
   public void onStart() {
      super.onStart();
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         locationSource.start();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      CurrentPlaceProvider locationSource = this.locationSource;
      if (locationSource != null) {
         locationSource.stop();
      }

   }

   /**
    * Only places with a non-empty lat/long are submitted. Others are logged and dropped without
    * any error callback.
    */
   protected final void selectPlace(Place place) {
      d.g.b.k.b(place, "place");
      if (!StringUtils.isEmpty(place.getLatLong())) {
         ((OnboardingViewModel) this.getViewModel()).submitPlaceDetails(place);
      } else {
         f.a.a_2.b("no gps latlng found");
      }

   }

   /**
    * Runs block once after delay milliseconds, and only if the view is still attached when the
    * timer fires. Errors are swallowed.
    */
   public final void runDelayed(long delay, d.g.a.a_2<d.t> block) {
      d.g.b.k.b(block, "block");
      io.c.b.c_2 disposable = io.c.r.timer(delay, TimeUnit.MILLISECONDS).filter((io.c.d.q) (new io.c.d.q<Long>() {
         @Override
         public final boolean a(Long it) {
            d.g.b.k.b(it, "it");
            return LocationFragment.this.isViewAttached();
         }
      })).subscribe((io.c.d.g) (new TimerAction(block)), (io.c.d.g) SilentErrorConsumer.INSTANCE);
      io.c.b.b_2 disposables = this.getDisposables();
      if (disposables != null) {
         disposables.a(disposable);
      }

   }

   public abstract void onLocationError();

   public abstract void onPermissionGranted();

   public abstract void onPermissionDenied();

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   /**
    * Views are cached lazily by id. A null lookup is stored but treated as a miss, so it is
    * retried on the next call. Returns null while there is no root view.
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

   public abstract void onPlaceSelected(Place place);

   /**
    * Clearing here keeps a recreated view from being served views of the old layout.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   protected void onBeforeSettingsPrompt() {
   }

   public abstract void setupLocationUi();
}
