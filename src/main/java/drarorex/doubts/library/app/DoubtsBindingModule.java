package drarorex.doubts.library.app;

public abstract class DoubtsBindingModule {

	/**
	 * Subcomponent for DoubtsMenuFragment; the builder adds no members of its own.
	 */
	public interface DoubtsSubcomponent extends dagger.android.b_2<DoubtsMenuFragment> {
		public interface DoubtsSubcomponentBuilder extends dagger.android.b_2.a_2<DoubtsMenuFragment> {
		}
	}
}
