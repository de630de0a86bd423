/*
 * Presenter for a CustomTestSectionView that keeps the TestSeriesApi it was given at construction.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestSectionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class CustomTestPresenter extends BasePresenter<CustomTestSectionView> {

    private final TestSeriesApi testSeriesApi;

    public CustomTestPresenter(TestSeriesApi testSeriesApi) {
        // A null api throws here, and the message names the testSeriesApi parameter.
        Intrinsics.checkParameterIsNotNull(testSeriesApi, "testSeriesApi");
        this.testSeriesApi = testSeriesApi;
    }
}
