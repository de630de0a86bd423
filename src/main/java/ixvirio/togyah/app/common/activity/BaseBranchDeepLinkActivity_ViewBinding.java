package ixvirio.togyah.app.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.DrarorexWebView;

/**
 * ButterKnife's binding of BaseBranchDeepLinkActivity, in the form its processor generates: the question web view and
 * the modal overlay, from the question layout that setupQuestionView binds.
 */
@EvdezoInclude
public class BaseBranchDeepLinkActivity_ViewBinding implements Unbinder {

    private BaseBranchDeepLinkActivity target;

    public BaseBranchDeepLinkActivity_ViewBinding(BaseBranchDeepLinkActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", DrarorexWebView.class);
        target.mModalOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mModalOverlay'");
    }

    @Override
    public void unbind() {
        BaseBranchDeepLinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        target.mModalOverlay = null;
    }
}
