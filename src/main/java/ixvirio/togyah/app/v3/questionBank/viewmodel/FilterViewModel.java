/*
 * Keeps a filter-list screen's observable state: the filter list plus loading and empty flags as
 * LiveData, and two plain load flags. The constructor only passes the Schedulers to
 * SchedulerViewModel.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class FilterViewModel extends SchedulerViewModel {
    
    private final MutableLiveData<ArrayList<Filter>> filters = new MutableLiveData<>();
    
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    
    private Boolean hasLoaded = false;
    
    /**
     * Copies hasLoaded's value, false, once at construction; later assignments to hasLoaded do not
     * change it.
     */
    private Boolean wasLoaded = hasLoaded;
    
    public FilterViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }
}
