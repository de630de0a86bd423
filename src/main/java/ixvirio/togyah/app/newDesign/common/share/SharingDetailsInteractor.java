/*
 * A use case that fetches sharing details for one SharingInfoRequest and emits them as a Single.
 * execute only delegates to fetchSharingDetails. That method sends the request's share feature,
 * feature id and share medium to ShareApiService and maps the response to its SharingModel with
 * SharingDataExtractor. If the response has a null data payload, RxJava 2's map turns the null
 * into an error.
 */
package ixvirio.togyah.app.newDesign.common.share;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.services.ShareApiService;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SharingDetailsInteractor implements UseCase<SharingInfoRequest, SharingModel> {
    private final ShareApiService shareApiService;

    @Override
    public Single<SharingModel> execute(SharingInfoRequest params) {
        return fetchSharingDetails(params);
    }

    public Single<SharingModel> fetchSharingDetails(SharingInfoRequest params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Besides the three request values, the call always passes the fixed platform string
        // "android". The response envelope is then reduced to its payload through the shared
        // extractor.
        Single sharingDetails = this.shareApiService.getSharingDetails(params.getShareFeature(), params.getFeatureId(), params.getShareMedium(), "android").map((Function)SharingDataExtractor.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(sharingDetails, "shareApiService.getShari…         .map { it.data }");
        return sharingDetails;
    }


    /**
     * The constructor rejects a null service, so fetchSharingDetails never dereferences a missing
     * client.
     */
    public SharingDetailsInteractor(ShareApiService shareApiService) {
        Intrinsics.checkParameterIsNotNull(shareApiService, "shareApiService");
        this.shareApiService = shareApiService;
    }
}
