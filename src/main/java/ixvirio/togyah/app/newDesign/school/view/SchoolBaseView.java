/*
 * Marker view type with no methods, extending the raw BaseView.
 */
package ixvirio.togyah.app.newDesign.school.view;

import drarorex.library.base.BaseView;

public interface SchoolBaseView extends BaseView {
}
