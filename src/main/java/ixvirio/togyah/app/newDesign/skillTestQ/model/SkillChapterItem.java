/*
 * Maps one entry of the "goals" JSON array: the chapter name from "name" and an integer score from
 * "skill_score", exposed as getProgressRate. SkillProgressAdapter reads both getters to fill a
 * row. equals and hashCode compare both fields, so two items with the same name but different
 * scores are different values. The fields have no setters, so the values come only from
 * deserialization.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SkillChapterItem {
    /**
     * Null when the JSON has no "name" key; the adapter then passes null to the row's text view.
     */
    @SerializedName(value="name")
    private String chapterName;
    /**
     * An int, so a JSON object without "skill_score" leaves it at 0 rather than null.
     */
    @SerializedName(value="skill_score")
    private int progressRate;

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillChapterItem.class, "a", null );

        if(patch != null && !patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.chapterName;
        }
    }

    public final int getProgressRate() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillChapterItem.class, "b", null );
        if(patch != null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }else{
            return this.progressRate;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillChapterItem.class, "toString", null );
        if(patch != null){
            if(!patch.callSuper()){
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());
            }
            // When a patch exists but asks for super, Object's identity-based toString is returned
            // instead of the field form below.
            return super.toString();
        }else{
            return "SkillChapterItem(chapterName=" + this.chapterName + ", progressRate=" + this.progressRate + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillChapterItem.class, "hashCode", null );
        if(patch != null){
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }else{
            int n = this.chapterName != null ? this.chapterName.hashCode() : 0;
            // Combines the two fields as 31 times the name hash plus the score. A null name with
            // progressRate 3 gives 0 * 31 + 3 = 3. Large name hashes wrap around under int
            // overflow, which is harmless for hashing.
            return n * 31 + this.progressRate;
        }
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillChapterItem.class, "equals", Object.class );
        if(patch != null){
            return Conversions.booleanValue(
                    !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{object})
                            .toPatchJoinPoint()) : super.equals(object)
            );
        }else{
            if (this != object) {
                if (object instanceof SkillChapterItem) {
                    SkillChapterItem skillChapterItem = (SkillChapterItem)object;
                    // Both fields must match; names are compared null-safely, and scores are
                    // compared with ==.
                    if (Intrinsics.areEqual((Object)this.chapterName, (Object)skillChapterItem.chapterName) && this.progressRate == skillChapterItem.progressRate) {
                        return true;
                    }
                }
                return false;
            }

            return true;
        }
    }
}
