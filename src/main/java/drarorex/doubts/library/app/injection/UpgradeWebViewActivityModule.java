/*
 * Declares the Dagger Android injector subcomponent and its factory interface, through which
 * UpgradeWebViewActivity instances receive their injected members.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.upgrade.ui.UpgradeWebViewActivity;

public abstract class UpgradeWebViewActivityModule {

	public interface UpgradeWebViewActivitySubcomponent extends dagger.android.AndroidInjector<UpgradeWebViewActivity> {
		public interface UpgradeWebViewActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<UpgradeWebViewActivity> {
		}
	}
}
