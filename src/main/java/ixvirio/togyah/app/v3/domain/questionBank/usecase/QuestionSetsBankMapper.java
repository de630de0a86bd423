/*
 * Reduces a QuestionSetResponse to a QuestionSetLandingPageModel in one pass over its groups. It
 * picks out the must-solve and difficulty groups by key, checks every item in every group for the
 * my-bookmarks slug, and copies the total count and full-access flag from the response data. A
 * runtime patch, when one applies, replaces the whole body.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetGroup;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.v3.questionBank.model.QuestionSetLandingPageModel;

@EvdezoInclude
public final class QuestionSetsBankMapper {
    public QuestionSetLandingPageModel toQuestionBankModel(QuestionSetResponse model) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetsBankMapper.class, "a", QuestionSetResponse.class);
        if(patch != null && !patch.callSuper()) {
            return (QuestionSetLandingPageModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] {model}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(model, "model");

        QuestionSetGroup difficultySets = null;
        QuestionSetGroup mustSolveSets = null;
        boolean hasBookmarked = false;
        // If several groups share a key, the last one wins because each match overwrites the
        // earlier one; a key that never appears leaves its group null.
        for (QuestionSetGroup questionSet : model.getData().getQuestionSets()) {
            Intrinsics.checkExpressionValueIsNotNull(questionSet, "questionSet");
            String key = questionSet.getKey();
            // Picks the must-solve and difficulty groups by their key
            if (key != null) {
                // The hash comparison only narrows the candidates and equals decides, so another
                // key with a matching hash is still skipped.
                int hashCode = key.hashCode();
                if(hashCode != 296415881) {
                    if(hashCode == 1829500859 && key.equals("difficulty"))
                        difficultySets = questionSet;
                } else if(key.equals("must_solve")) {
                    mustSolveSets = questionSet;
                }
            }
            // Items in all groups are checked, not only the two picked ones, and hasBookmarked
            // stays true once any item matches.
            for (QuestionSetItem set : questionSet.getQuestionSets()) {
                Intrinsics.checkExpressionValueIsNotNull(set, "set");
                if (set.getSlug().equals("my-bookmarks")) {
                    hasBookmarked = true;
                }
            }

            }

            // Example: groups keyed must_solve and difficulty plus one item slugged my-bookmarks
            // give both groups set and hasBookmarked true.
            return new QuestionSetLandingPageModel(mustSolveSets, difficultySets, model.getData().getTotalCount(), hasBookmarked, model.getData().getHasFullAccess());

        }
    }
