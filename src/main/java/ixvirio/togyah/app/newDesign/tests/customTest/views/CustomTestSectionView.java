/*
 * Declares no methods of its own and extends the raw BaseView with no presenter type.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.views;

import drarorex.library.base.BaseView;

public interface CustomTestSectionView extends BaseView {

}
