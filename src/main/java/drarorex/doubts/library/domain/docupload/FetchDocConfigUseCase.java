/*
 * Fetches a config response from the repository. When that response contains a doc config, the
 * config is enriched and persisted before the same response is passed on. The class value of the
 * header's user is copied into the config's note, the config is saved in the background, and the
 * onboarding interactor receives the config's latest onboarding value.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.onboarding.models.Header;
import drarorex.library.onboarding.models.User;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDocConfigUseCase implements UseCase {

    private final DoubtRepository docRepository;
    private final OnboardingInteractor onboardingRepo;

    public FetchDocConfigUseCase(DoubtRepository docRepository, OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.docRepository = docRepository;
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public Single execute(Object param) {
        // A null param throws when it is unboxed; a param that is not a Boolean fails the cast.
        return loadDocConfig(((Boolean) param).booleanValue());
    }

    public Single<DocConfigResponse> loadDocConfig(boolean refresh) {
        // The map step runs for each emission, so every new subscription repeats the save and the
        // onboarding update.
        Single<DocConfigResponse> item = docRepository.getTutorDetails()
            .map(new Function<DocConfigResponse, DocConfigResponse>() {
                @Override
                public DocConfigResponse apply(DocConfigResponse it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    DocConfig docConfig = it.getDocConfig();
                    if (docConfig != null) {
                        Intrinsics.checkExpressionValueIsNotNull(docConfig, "docConfig");
                        Header header = it.getHeader();
                        // Null-safe chain: a missing header or a missing user leaves the note
                        // null. For example, a header with a null user results in setNote(null).
                        User user = header != null ? header.getUser() : null;
                        docConfig.setNote(user != null ? user.getKlass() : null);
                        // Saved in the background; completion and errors are ignored.
                        docRepository.saveDocConfig(docConfig)
                            .subscribe(NoOpAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);
                        // Runs right after the save is started, not after it finishes. The outcome
                        // of the save affects neither this call nor the emitted response.
                        onboardingRepo.updateLatestOnboarding(docConfig.getLatestOnboarding());
                        return it;
                    }
                    return it;
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(item, "docRepository.getDocConf\u2026t\n            }\n        }");
        return item;
    }
}
