/*
 * Sets HeadersViewModel's public gson and userStore fields once the factory has constructed it,
 * with no null checks.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import com.google.gson.Gson;

import drarorex.library.data.preferences.PreferenceDataHelper;

public final class HeadersViewModel_MembersInjector {
   public static void setGson(HeadersViewModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void setUserStore(HeadersViewModel instance, PreferenceDataHelper userStore) {
      instance.userStore = userStore;
   }
}
