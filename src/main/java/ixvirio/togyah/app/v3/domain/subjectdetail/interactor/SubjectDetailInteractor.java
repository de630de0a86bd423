/*
 * Gives the untyped use-case interface a typed subject-detail fetch. execute casts its argument
 * and passes it to fetchSubjectDetail, which null-checks the request before handing it to the
 * repository. Each method first asks EvdezoCrashReporter for a patch, and a patch that does not
 * defer to super takes over that method's whole body.
 */
package ixvirio.togyah.app.v3.domain.subjectdetail.interactor;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailReqModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailResModel;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Use case that passes a subject-detail request to AppRepository.getSubjectChapters and returns that
 * call's result as is.
 */
@EvdezoInclude
public final class SubjectDetailInteractor implements UseCase {

    /**
     * Final and assigned only after the constructor's null check, so fetchSubjectDetail uses it
     * without checking again.
     */
    private final AppRepository appRepo;

    public SubjectDetailInteractor( AppRepository appRepo) {

        Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.appRepo = appRepo;
    }

    @Override public Single execute(Object object) {
        // A Evdezo patch registered for this method, unless it defers to super, replaces its body.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailInteractor.class, "a", Object.class);
        if (patch == null || patch.callSuper()) {
            // An argument that is not a SubjectDetailReqModel throws ClassCastException here. A
            // null argument passes the cast and is rejected later, and only by the unpatched
            // fetchSubjectDetail.
            return this.fetchSubjectDetail((SubjectDetailReqModel) object);
        } else {
            // A replacing patch gets the raw, uncast argument, and fetchSubjectDetail is never
            // reached, so its own patch lookup is skipped too.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{object})
                    .toPatchJoinPoint());
        }
    }

    public Single<SubjectDetailResModel> fetchSubjectDetail( SubjectDetailReqModel params) {
        // The key "a" is the same one execute looks up. Only the parameter type,
        // SubjectDetailReqModel.class here and Object.class there, keeps the two patches apart.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailInteractor.class, "a", SubjectDetailReqModel.class);
        if (patch == null || patch.callSuper()) {
            // Runs only on the unpatched path. A replacing patch receives params without this Intrinsics.checkParameterIsNotNull
            // call.
            Intrinsics.checkParameterIsNotNull(params, "params");
            // The repository's Single is returned without wrapping, so its items and errors reach
            // the caller unchanged.
            return appRepo.getSubjectChapters(params);
        } else {
            return (Single<SubjectDetailResModel>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint());
        }
    }
}
