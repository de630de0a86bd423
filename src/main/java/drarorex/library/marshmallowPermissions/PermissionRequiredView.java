/*
 * The operations the permission screen offers its presenter: show the icon, title and message
 * resources, and finish with an OK result.
 */
package drarorex.library.marshmallowPermissions;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import drarorex.library.base.BaseView;

public interface PermissionRequiredView extends BaseView<PermissionRequiredPresenter> {

    public void showIcon(@DrawableRes int drawable);
    public void showMessage(@StringRes int message);
    public void showTitle(@StringRes int title);
    public void finishWithOk();

}
