/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each ProfileActivity instance it is given.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.profile.ui.ProfileActivity;

public abstract class ProfileActivityModule {

	public interface ProfileActivitySubcomponent extends dagger.android.AndroidInjector<ProfileActivity> {
		public interface ProfileActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<ProfileActivity> {
		}
	}
}
