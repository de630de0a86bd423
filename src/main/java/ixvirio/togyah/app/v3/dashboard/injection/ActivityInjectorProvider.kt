/*
 * Caches the Dagger activity injector taken from the application's screen component on the first
 * request and returns that same instance on later calls.
 */
package ixvirio.togyah.app.v3.dashboard.injection

import android.app.Activity
import android.content.Context

import dagger.android.DispatchingAndroidInjector

import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.v3.di.activity.ActivityComponent

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
object ActivityInjectorProvider {

  private var activityInjector: DispatchingAndroidInjector<Activity>? = null

  /**
   * Only the first call's context is used to build the cache; later contexts are ignored.
   */
  fun getActivityInjector(context: Context): DispatchingAndroidInjector<Activity> {
    if (activityInjector == null) {
      activityInjector = this.getDashboardComponent(context).activityInjector()
    }
    return activityInjector!!
  }

  private fun getDashboardComponent(context: Context): ActivityComponent {
    // Needs the application context to be a DrarorexApplication.
    return (context.applicationContext as DrarorexApplication).screenComponent
  }
}
