/*
 * A view model that holds only the scheduler provider passed to its SchedulerViewModel parent; the
 * Kotlin null check runs after the parent constructor call.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.navigation.Schedulers;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;

@EvdezoInclude
public final class ConceptsPreviewViewModel extends SchedulerViewModel {
    public ConceptsPreviewViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    }

}
