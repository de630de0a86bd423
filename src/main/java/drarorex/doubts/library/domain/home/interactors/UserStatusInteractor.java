/*
 * Fetches the user's home state and, on success, writes parts of it back through the repository.
 * These parts are the compose-button state, the doubt count and subjects in the stored config, a
 * visibility flag, the student feedback option and the first suggestion feedback option. Each
 * write is started with a no-op Action and not awaited, except the config read, which blocks. The
 * subscriber then gets the same response; an error from getHomeState skips every write.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.doubts.library.domain.home.models.UserStateResponse;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class UserStatusInteractor implements SingleUseCase<UserStateResponse> {

    private final DoubtRepository docRepository;

    public UserStatusInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    @Override
    public Single<UserStateResponse> execute() {
        // Stores the parts of the user state that other screens read; the response itself is passed on unchanged
        Single<UserStateResponse> result = this.docRepository.getHomeState().doOnSuccess((Consumer) (new Consumer<UserStateResponse>() {
            @Override
            public final void accept(UserStateResponse t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                ComposeState state = new ComposeState();
                Boolean canAskDoubt = t.getCanAskDoubt();
                // A null canAskDoubt counts as false, so the compose state is disabled unless the
                // server says true.
                state.setEnabled(canAskDoubt != null ? canAskDoubt.booleanValue() : false);
                state.setLabel(t.getMaxParallelDoubtLimitText());
                state.setDescription(t.getMaxParallelDoubtLimitHead());
                docRepository.saveComposeState(state).subscribe((Action) UserStatusSaveAction.INSTANCE);
                int nDoubt = t.getNDoubt();
                try {
                    // blockingGet waits on the thread delivering the success. A config read error
                    // is rethrown here, and it is caught below together with any failure while
                    // updating or saving the config.
                    DocConfig config = docRepository.getDocConfig().blockingGet();
                    Intrinsics.checkExpressionValueIsNotNull(config, "docConfig");
                    config.getSubscriptionInfo().setDoubtsCount(nDoubt);
                    List<Subject> subjects = t.getSubjects();
                    // A null subject list keeps the subjects already stored, but an empty list
                    // replaces them.
                    if (subjects != null) {
                        config.setSubjects(subjects);
                    }
                    docRepository.saveDocConfig(config).subscribe((Action) DocConfigSaveAction.INSTANCE);
                } catch (Exception e) {
                    timber.log.Timber.d((Throwable) e);
                }
                // These calls sit outside the try, so an exception thrown while starting them
                // escapes the consumer and makes doOnSuccess emit an error instead of the
                // response.
                docRepository.setDoubtScreenVisible(t.isShowSingleSuggestion()).subscribe((Action) DocFlagSaveAction.INSTANCE);
                docRepository.saveStudentFeedbackOption(t.getStudentFeedbackOption()).subscribe((Action) DocTimeSaveAction.INSTANCE);
                List<SuggestionFeedback> suggestions = t.getSuggestionFeedbackOptions();
                // Only the first suggestion option is saved; a null or empty list saves nothing.
                if (suggestions != null && !suggestions.isEmpty()) {
                    docRepository.saveSuggestionFeedback(suggestions.get(0)).subscribe((Action) DocSubjectSaveAction.INSTANCE);
                }
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "docRepository.getUserSta\u2026}\n            }\n        }");
        return result;
    }
}
