/*
 * Converts a Subject2 into a SubjectData2 by copying its slug, order, name, icon identifier and
 * flag in that order. A patch registered for this method can take over the call first.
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
public final class HomeSubjectMapper {
    public SubjectData2 map(Subject2 model) {
        // The lookup key is this class, the key "a" and the Subject2 parameter type. When a patch
        // is found and its callSuper() is false, the patch's result is returned and the copying
        // below is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(HomeSubjectMapper.class, "a", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            return (SubjectData2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(model, "model");
        String slug = model.getSlug();
        // Slug, name and icon identifier must be non-null, and a null one fails here before any
        // SubjectData2 is built. Order and flag are primitives, so they get no check.
        Intrinsics.checkExpressionValueIsNotNull(slug, "model.slug");
        int order = model.getOrder();
        String name = model.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "model.name");
        String iconIdentifier = model.getIconIdentifier();
        Intrinsics.checkExpressionValueIsNotNull(iconIdentifier, "model.iconIdentifier");
        boolean flag = model.getFlag();
        return new SubjectData2(slug, order, name, iconIdentifier, flag);
    }
}
