/*
 * Connects a PermissionRequiredData to the permission screen. On start it shows the icon, title
 * and message from the data, and on confirm it tells the view to finish with OK.
 */
package drarorex.library.marshmallowPermissions;

import drarorex.library.base.BasePresenter;

public class PermissionRequiredPresenter extends BasePresenter<PermissionRequiredView> {

    /**
     * Must not be null, since onStart reads it without a check.
     */
    private PermissionRequiredData data;

    public PermissionRequiredPresenter(PermissionRequiredData data){
        this.data = data;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showIcon(data.getIconRes());
        getView().showTitle(data.getTitleRes());
        getView().showMessage(data.getMessageRes());
    }

    public void onConfirm() {
        getView().finishWithOk();
    }
}
