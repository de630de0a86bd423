/*
 * Receives taps on a test entry or on its details, each passing the list item and its Test.
 */
package ixvirio.togyah.app.newDesign.tests;

import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.testSeries.test.Test;

public interface TestItemListener {

	void onTestClicked(TestItem testItem, Test test);

	void onTestDetailsClicked(TestItem testItem, Test test);
}
