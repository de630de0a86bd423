package ixvirio.togyah.app.newDesign.common.share;

import d.g.b.Intrinsics;

import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.services.ShareApiService;

import io.c.aa;
import io.c.d.h;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Fetches sharing details for the feature, id and medium held in the request.
 */
@EvdezoInclude
public final class SharingDetailsInteractor implements UseCase<SharingModel, SharingInfoRequest> {
    private final ShareApiService shareApiService;

    @Override
    public aa<SharingModel> fetchSharingDetails(SharingInfoRequest params) {
        Intrinsics.b(params, "params");
        // The platform argument is always "android", whatever params hold. The shared
        // SharingDataExtractor reduces each response to its data, which may be null.
        aa sharingDetails = this.shareApiService.getSharingDetails(params.getShareFeature(), params.getFeatureId(), params.getShareMedium(), "android").d((h)SharingDataExtractor.INSTANCE);
        Intrinsics.a(sharingDetails, "shareApiService.getShari…         .map { it.data }");
        return sharingDetails;
    }


    public SharingDetailsInteractor(ShareApiService shareApiService) {
        Intrinsics.b(shareApiService, "shareApiService");
        this.shareApiService = shareApiService;
    }
}
