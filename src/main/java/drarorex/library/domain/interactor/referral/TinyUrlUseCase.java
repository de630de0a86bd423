/*
 * Use case that passes a string map of request values to the repository's tiny-URL call and
 * returns the response Single.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;
import drarorex.library.referAndEarn.model.TinyUrlResponse;

public final class TinyUrlUseCase implements UseCase {

    private final ReferAndEarnRepository referRepository;

    public Single execute(Object params) {
        // The untyped entry point casts to a raw Map without checking key or value types, so a
        // non-Map argument throws ClassCastException here.
        return this.execute((Map)params);
    }

    public Single<TinyUrlResponse> execute(Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Single tinyUrl = this.referRepository.getTinyUrl(params);
        Intrinsics.checkExpressionValueIsNotNull(tinyUrl, "repository.getTinyUrl(params)");
        return tinyUrl;
    }

    public TinyUrlUseCase(ReferAndEarnRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.referRepository = repository;
    }
}
