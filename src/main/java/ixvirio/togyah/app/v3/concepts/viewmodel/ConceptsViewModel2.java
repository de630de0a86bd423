/*
 * A ViewModel with no members of its own; its constructor only passes the scheduler provider up to
 * SchedulerViewModel.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ConceptsViewModel2 extends SchedulerViewModel {

    public ConceptsViewModel2(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }
}
