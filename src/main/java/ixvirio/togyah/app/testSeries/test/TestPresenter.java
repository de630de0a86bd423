/*
 * Presenter for TestView that adds nothing beyond its base presenter.
 */
package ixvirio.togyah.app.testSeries.test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class TestPresenter extends BasePresenter<TestView> {
}
