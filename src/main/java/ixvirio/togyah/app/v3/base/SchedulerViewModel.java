package ixvirio.togyah.app.v3.base;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public class SchedulerViewModel extends BaseViewModel {
    public SchedulerViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        // The super call must come first in Java, so BaseViewModel gets the argument before Intrinsics.checkParameterIsNotNull
        // sees it.
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    }
}
