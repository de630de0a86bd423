/*
 * Maps onboarding page keys to fragment instances and remembers the last key requested. getPage
 * creates the fragment for a key on its first request, stores it in the cache and returns the
 * stored instance after that. isCurrentPage compares a key against the last one passed to getPage.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import java.util.Map;

public final class PageRouter {
   // Each page fragment is created once and then reused.
   private final androidx.collection.ArrayMap<String, BaseOnBoardingFragment> pageCache;
   private String currentPage;

   public final BaseOnBoardingFragment getPage(String page) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(page, "page");
      // containsKey is true even for a null value. An unknown key therefore stores null once, and
      // later calls skip the switch and return null again.
      if (!((Map) this.pageCache).containsKey(page)) {
         BaseOnBoardingFragment fragment;
         switch (page) {
            case "subject":
               fragment = (BaseOnBoardingFragment) (new SubjectSelectionFragment());
               break;
            case "school":
               fragment = (BaseOnBoardingFragment) (new SchoolSearchFragment());
               break;
            case "preview":
               fragment = (BaseOnBoardingFragment) (new SyllabusPreviewFragment());
               break;
            case "purpose":
               fragment = (BaseOnBoardingFragment) (new PurposeFragment());
               break;
            case "otp":
               fragment = (BaseOnBoardingFragment) (new OtpVerifyFragment());
               break;
            case "exam":
               fragment = (BaseOnBoardingFragment) (new ExamChooserFragment());
               break;
            case "board":
               fragment = (BaseOnBoardingFragment) (new ChooserHolder());
               break;
            case "klass":
               fragment = (BaseOnBoardingFragment) (new KlassChooserFragment());
               break;
            case "start":
               fragment = (BaseOnBoardingFragment) (new IntroFragment());
               break;
            case "discipline":
               fragment = (BaseOnBoardingFragment) (new StreamChooserFragment());
               break;
            case "location":
               fragment = (BaseOnBoardingFragment) (new CityChooserFragment());
               break;
            // A key not listed above produces no fragment, and the caller receives null.
            default:
               fragment = null;
               break;
         }

         ((Map) this.pageCache).put(page, fragment);
      }

      // Updated even for unknown keys, so isCurrentPage reflects the last request whether or not a
      // page exists. Example: after getPage("otp"), isCurrentPage("otp") is true and
      // isCurrentPage("start") is false.
      this.currentPage = page;
      return this.pageCache.get(page);
   }

   public final boolean isCurrentPage(String page) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(page, "page");
      return this.currentPage.equals(page);
   }

   public PageRouter() {
      this.pageCache = new androidx.collection.ArrayMap<>();
      // Sentinel that holds before any getPage call, so isCurrentPage returns false for every key
      // listed in getPage until then.
      this.currentPage = "not_found";
   }
}
