/*
 * Empty activity base that adds nothing to BaseActivity's presenter typing.
 */
package drarorex.library.base;

public abstract class DefaultPresenterActivity<P extends BasePresenter> extends BaseActivity<P> {

}
