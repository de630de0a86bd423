/*
 * Raw BaseView with no presenter type argument and no methods of its own.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import drarorex.library.base.BaseView;

public interface ProfileEmptyView extends BaseView {
}
