/*
 * Converts a SubjectData2 back into a Subject2 with the same five fields, the reverse of
 * HomeSubjectMapper. It uses the same patch check in front.
 */
package ixvirio.togyah.app.v3.mapper;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubjectDataMapper {
    public Subject2 map(SubjectData2 model) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectDataMapper.class, "a", SubjectData2.class);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Unlike HomeSubjectMapper, the getter results go straight into the Subject2 constructor
        // without a null check on each field. Only the model itself is checked.
        return new Subject2(model.getSlug(), model.getOrder(), model.getName(), model.getIconIdentifier(),
                model.getFlag());
    }
}
