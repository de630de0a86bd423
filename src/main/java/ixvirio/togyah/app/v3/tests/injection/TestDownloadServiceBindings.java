/*
 * Declares an AndroidInjector for TestDownloadService and the AndroidInjector.Factory Builder that
 * produces one for a given service instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.services.TestDownloadService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestDownloadServiceBindings {

    public interface Subcomponent extends AndroidInjector<TestDownloadService> {
        interface Builder extends AndroidInjector.Factory<TestDownloadService> {}
    }
}
