/*
 * Maps onboarding page type numbers to the factory that builds each step's fragment and delegates
 * creation to it. The mapping is fixed in the constructor; insertion order does not matter, as
 * lookups go by key.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Page;

public class PageFragmentFactory {

    private HashMap<Integer, FragmentFactory> factories = new HashMap<>();

    public PageFragmentFactory() {
        factories.put(1, new OnboardingIntroFragmentFactory());
            factories.put(2, new KlassChooserFragmentFactory());
        factories.put(3, new PurposeFragmentFactory());
        factories.put(5, new StreamFragmentFactory());
        factories.put(4, new ExamChooserFragmentFactory());
        factories.put(8, new CityChooserFragmentFactory());
        factories.put(6, new BoardChooserFragmentFactory());
        factories.put(7, new SubjectFragmentFactory());
        factories.put(9, new CityFragmentFactory());
        factories.put(15, new SchoolFragmentFactory());
        factories.put(16, new OtpFragmentFactory());
        factories.put(11, new StartJourneyFragmentFactory());
        factories.put(12, new PreviewFragmentFactory());
    }

    /**
     * An unregistered page type, such as 10, 13 or 14, gets null from the map and the call throws
     * NullPointerException.
     */
    public Fragment createFragment(@Page.IntValue int pageType, DataWrapper dataWrapper) {
        return factories.get(pageType).createFragment(dataWrapper);
    }
}
