/*
 * Declares the Dagger Android injector subcomponent and its factory interface, through which each
 * UpgradePlanDetailsActivity instance receives its injected members.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.upgrade.ui.UpgradePlanDetailsActivity;

public abstract class UpgradePlanDetailsActivityModule {

	public interface UpgradePlanDetailsActivitySubcomponent extends dagger.android.AndroidInjector<UpgradePlanDetailsActivity> {
		public interface UpgradePlanDetailsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<UpgradePlanDetailsActivity> {
		}
	}
}
