/*
 * View contract; BasePresenter counts a view as attached only while isViewActive is true.
 */
package drarorex.library.base;

public interface BaseView<P> {
    P getPresenter();

    void onDetach2();

    boolean isViewActive();
}
