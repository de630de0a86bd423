/*
 * Declares the Dagger Android injector subcomponent, with its factory, for members-injecting
 * DoubtsMenuFragment instances.
 */
package drarorex.doubts.library.app;

public abstract class DoubtsBindingModule {

	public interface DoubtsSubcomponent extends dagger.android.AndroidInjector<DoubtsMenuFragment> {
		public interface DoubtsSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<DoubtsMenuFragment> {
		}
	}
}
