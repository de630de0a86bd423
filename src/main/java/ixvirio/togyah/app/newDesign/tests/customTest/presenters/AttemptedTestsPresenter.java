/*
 * Presents a list of Test objects fixed at construction to a CustomTestListView. Each method first
 * fetches the attached view and does nothing when none is attached. showAttemptedTests passes the
 * whole list. openTest sends the id and name at a position to the view's showError, and
 * showTestName sends just the name to showMessage. A position outside the list throws
 * IndexOutOfBoundsException.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestListView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class AttemptedTestsPresenter extends BasePresenter<CustomTestListView> {

    private final ArrayList<Test> attemptedTests;

    public final void showAttemptedTests() {
        CustomTestListView view = getView();
        if (view != null) {
            view.showTests(attemptedTests);
        }
    }

    public final void openTest(int i) {
        CustomTestListView view = getView();
        if (view != null) {
            int intValue = attemptedTests.get(i).getId();
            String name = attemptedTests.get(i).getName();
            // Throws if getName returned null, and the message names the expression that was
            // checked.
            Intrinsics.checkExpressionValueIsNotNull((Object) name, "attemptedTests[position].name");
            view.showError(intValue, name);
        }
    }

    public final void showTestName(int i) {
        CustomTestListView view = getView();
        if (view != null) {
            String name = attemptedTests.get(i).getName();
            Intrinsics.checkExpressionValueIsNotNull((Object) name, "attemptedTests[position].name");
            view.showMessage(name);
        }
    }

    public AttemptedTestsPresenter(ArrayList<Test> arrayList) {
        // A null list is rejected here, so the methods above can index it without a null check.
        Intrinsics.checkParameterIsNotNull(arrayList, "attemptedTests");
        this.attemptedTests = arrayList;
    }
}
