/*
 * Combines two flags, reported separately through updateLive and updatePrevious, into one
 * live-state LiveData. It also offers blocking reads of a compose state and of the doc config, and
 * filters that config's subjects down to those that allow doubts. Both use cases are public fields
 * set by LiveSessionViewModelInjector after construction.
 */
package drarorex.doubts.library.app.home.viewmodel;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.home.interactors.DocStateInteractor;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.navigation.Schedulers;

public final class LiveSessionViewModel extends BaseSocketViewModel {

    private final androidx.lifecycle.MutableLiveData<Boolean> liveState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Both flags start null, so nothing is posted until each update method has run at least once.
     */
    private Boolean liveFlag;
    private Boolean previousFlag;

    public DocStateInteractor maxLiveSessionMessageUseCase;

    public GetDocConfigUseCase docConfigUseCase;

    public LiveSessionViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getLiveState() {
        return liveState;
    }

    public final ComposeState getMaxLiveSessionMessage() {
        // Blocks until the interactor's Single emits. An error is rethrown to the caller rather
        // than caught.
        return maxLiveSessionMessageUseCase.execute().blockingGet();
    }

    public final void updateLive(boolean isLive) {
        Log.v("ggg live", String.valueOf(isLive));
        this.liveFlag = isLive;
        // Once the state is true it is left as it is.
        if (!Boolean.TRUE.equals(liveState.getValue())) {
            if (this.previousFlag != null) {
                // Posts the OR of both flags: for example, previous=false and live=true posts
                // true. False may be posted repeatedly until one side becomes true.
                liveState.postValue(previousFlag || isLive);
            }

        }

    }

    public final void updatePrevious(boolean isLive) {
        Log.v("ggg previous", String.valueOf(isLive));
        this.previousFlag = isLive;

        if (!Boolean.TRUE.equals(liveState.getValue())) {
            if (this.liveFlag != null) {
                liveState.postValue(liveFlag || isLive);
            }
        }

    }

    /**
     * Any Throwable from the blocking read yields null instead of propagating.
     */
    public final DocConfig getDocConfig() {
        Object o;
        try {
            Result.Companion companion = Result.Companion;
            o = docConfigUseCase.execute().blockingGet();
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            o = null;
        }

        return (DocConfig) o;
    }


    /**
     * Returns null when the config or its subject list is null. Otherwise it returns a new list,
     * in the original order, holding only subjects whose getCanAskDoubts is true; for example, [A
     * can, B cannot, C can] gives [A, C].
     */
    public final List<Subject> getActiveSubjects() {
        DocConfig config = this.getDocConfig();
        if (config != null) {
            List<Subject> subject = config.getSubjects();
            if (subject != null) {
                Iterable iterable = (Iterable)subject;
                Collection destination = (Collection)(new ArrayList());
                Iterator iterator = iterable.iterator();

                while(true) {
                    Object element;
                    Subject it;
                    // The inner loop skips subjects that cannot ask doubts and returns the
                    // collected list once the iterator is exhausted.
                    do {
                        if (!iterator.hasNext()) {
                            return (List)destination;
                        }

                        element = iterator.next();
                        it = (Subject)element;
                    } while(!it.getCanAskDoubts());

                    destination.add(element);
                }
            }
        }

        return null;

    }

    @Override
    public void onUpdateNotRequired() {

    }
}
