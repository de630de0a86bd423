/*
 * Empty view contract that extends the raw BaseView type without a type argument.
 */
package ixvirio.togyah.app.testSeries.test;

import drarorex.library.base.BaseView;

public interface TestView extends BaseView {
}
