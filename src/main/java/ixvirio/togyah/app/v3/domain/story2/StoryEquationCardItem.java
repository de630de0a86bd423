/*
 * Represents an equation-type card as a LiveClassData, holding card text and an id that Gson reads
 * from "card_text" and "card_id", plus a list of sub-card equations. The constructor passes the
 * text, QuestionType.EQUATION and the id to the superclass, and also keeps its own copies. a()
 * returns the text and b() returns the id. equals, hashCode and toString go through these two
 * accessors rather than the fields, so a patch on either accessor also changes equality, hashing
 * and the printed form.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryEquationCardItem extends LiveClassData {

    @SerializedName("card_text")
    private final String cardText;

    @SerializedName("card_id")
    private final String id;

    private final List<StoryEquationSubCardItem> equationList;

    // Method names are used as the lookup keys for runtime patches.
    @Override
    public String a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationCardItem.class, "a", null);
        if (patch != null) {
            // When the patch has callSuper() true, LiveClassData's a() answers instead of
            // cardText; b() below works the same way with id.
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.a());
        }
        return this.cardText;
    }

    @Override
    public String b() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationCardItem.class, "b", null);
        if (patch != null) {
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.b());
        }
        return this.id;
    }

    public StoryEquationCardItem(String cardText, String id, List<StoryEquationSubCardItem> equationList) {
        // Every instance passes QuestionType.EQUATION to the superclass; callers cannot choose
        // another type through this constructor.
        super(cardText, QuestionType.EQUATION, id);
        this.cardText = cardText;
        this.id = id;
        this.equationList = equationList;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationCardItem.class, "equals", Object.class);
        // With callSuper() true the patch is ignored and the comparison below runs, rather than
        // Object.equals.
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        if (this != obj) {
            if (obj instanceof StoryEquationCardItem) {
                StoryEquationCardItem that = (StoryEquationCardItem)obj;
                // a() and b() are called on both objects, so when patches are active the patched
                // values are compared, not the stored fields.
                if (Intrinsics.areEqual(a(), that.a()) && Intrinsics.areEqual(b(), that.b()) && Intrinsics.areEqual(this.equationList, that.equationList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationCardItem.class, "hashCode", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The hash starts from a() and b() to stay consistent with equals. With a() "k", b() null
        // and a null list: 107*31=3317, then (3317+0)*31=102827, then plus 0.
        String text = a();
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = b();
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<StoryEquationSubCardItem> equations = this.equationList;
        return result + (equations != null ? equations.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationCardItem.class, "toString", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "StoryEquationCardItem(cardText=" + a() + ", id=" + b() + ", equationList=" + this.equationList + ")";
    }
}
