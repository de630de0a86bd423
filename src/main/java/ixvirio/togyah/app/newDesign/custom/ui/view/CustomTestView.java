/*
 * Empty view contract that extends the raw BaseView type and declares no members.
 */
package ixvirio.togyah.app.newDesign.custom.ui.view;

import drarorex.library.base.BaseView;

public interface CustomTestView extends BaseView {

}
