/*
 * Sends a feedback model through the injected interactor and reports the outcome as a boolean
 * LiveData: true on success, false on failure. The subscription goes into the base class's
 * disposable set, so it is released along with the view model. The interactor field is public and
 * set after construction, so sendFeedback needs the factory's injection step to have run first.
 */
package drarorex.doubts.library.app.home.viewmodel;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.domain.home.interactors.DocFeedbackInteractor;
import drarorex.doubts.library.domain.home.models.FeedbackModel;
import drarorex.library.navigation.Schedulers;

public final class FeedbackViewModel extends AppVersionViewModel {
    public DocFeedbackInteractor sendFeedbackUseCase;

    private androidx.lifecycle.MutableLiveData<Boolean> feedbackSentState = new androidx.lifecycle.MutableLiveData<>();

    public FeedbackViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getFeedbackSentState() {
        return this.feedbackSentState;
    }

    public final void sendFeedback(FeedbackModel param) {
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        DocFeedbackInteractor useCase = this.sendFeedbackUseCase;

        // The MediaUtils single transformer is applied before subscribing. The success payload is
        // cast to JSONObject, but none of its contents are read.
        disposables.add(useCase.execute(param).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object p1) {
                this.handleSuccess((JSONObject)p1);
            }

            public final void handleSuccess(JSONObject it) {
                feedbackSentState.setValue(true);
            }
        }, new Consumer() {
            @Override
            public void accept(Object p1) {
                this.handleError((Throwable)p1);
            }

            public final void handleError(Throwable error) {
                // On failure the state becomes false first. The error's localized message then
                // goes to the shared error LiveData, so an observer of both sees the flag before
                // the text.
                feedbackSentState.setValue(false);
                getMutableErrorMessage().setValue(error.getLocalizedMessage());
            }
        }));
    }

    @Override
    public void onUpdateNotRequired() {}
}
