/*
 * Declares a Dagger Android subcomponent for injecting UpgradePlanFeaturesFragment, whose builder
 * is typed as that fragment's AndroidInjector.Factory.
 */
package drarorex.doubts.library.app.upgrade.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.upgrade.ui.UpgradePlanFeaturesFragment;

public abstract class UpgradeModule {

    public interface UpgradeSubcomponent extends AndroidInjector<UpgradePlanFeaturesFragment> {
        interface Builder extends AndroidInjector.Factory<UpgradePlanFeaturesFragment> {
        }
    }
}
