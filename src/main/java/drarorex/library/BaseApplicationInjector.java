/*
 * Sets each of BaseApplication's injected public fields from outside the class, one static method
 * per field, each a plain assignment with no null check. They must be set before
 * BaseApplication.onCreate runs, because it calls ablyHelper and webEngageHelper directly and
 * passes screenTrackerDao to the ScreenTracker it builds.
 */
package drarorex.library;

import com.google.gson.Gson;

import drarorex.library.analytics2.AblyTracker;
import drarorex.library.analytics2.WebEngageConfigProvider;
import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

public final class BaseApplicationInjector {
  public static void injectGson(BaseApplication application, Gson gson) {
    application.gson = gson;
  }

  public static void injectPrefsHelper(BaseApplication application, PreferenceDataHelper helper) {
    application.prefsHelper = helper;
  }

  public static void injectWebEngageHelper(BaseApplication application, WebEngageConfigProvider helper) {
    application.webEngageHelper = helper;
  }

  public static void injectAblyHelper(BaseApplication application, AblyTracker ablyHelper) {
    application.ablyHelper = ablyHelper;
  }

  public static void injectAppHelper(BaseApplication application, Schedulers appHelper) {
    application.appHelper = appHelper;
  }

  public static void injectScreenTrackerDao(BaseApplication application, ScreenTrackerDao screenTrackerDao) {
    application.screenTrackerDao = screenTrackerDao;
  }
}
