/*
 * Supplies a fixed two-page fragment pager. Page 0 is a SignupPhoneFragment built from a Place,
 * and page 1 is an OtpFragment built from the wrapper's arguments.
 */
package drarorex.library.onboarding.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import drarorex.library.onboarding.fragments.OtpFragment;
import drarorex.library.onboarding.fragments.SignupPhoneFragment;
import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.Place;

public class CityPagerAdapter extends FragmentStatePagerAdapter {

   private SignupPhoneFragment placeFragment;
   private OtpFragment detailsFragment;

   public CityPagerAdapter(FragmentManager fm, CityDataWrapper dataWrapper) {
      super(fm);
      setBundleArguments(null);
      setPlace(dataWrapper.getArguments());
   }

   /**
    * Must run before the pager asks for position 0; until then getItem(0) returns the null field.
    */
   public void setPlace(Place place) {
      placeFragment = SignupPhoneFragment.newInstance(place);
   }

   /**
    * Each call builds a fresh OtpFragment and replaces the previous one.
    */
   public void setBundleArguments(Bundle arguments) {
      detailsFragment = OtpFragment.newInstance(arguments);
   }

   @Override
   public Fragment getItem(int position) {
      switch (position) {
         case 0:
            return placeFragment;
         case 1:
            return detailsFragment;
      }
      // Only positions 0 and 1 return a fragment, matching getCount of 2.
      return null;
   }

   @Override
   public int getCount() {
      return 2;
   }
}
