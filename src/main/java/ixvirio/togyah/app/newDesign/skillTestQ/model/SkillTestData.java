/*
 * Holds the "data" part of the skill test response: a Chapter, an overall rating, the list of
 * SkillChapterItem goals, a header title and subtitle, and a SkillTestStats block. Only getters
 * are exposed, so all values come from deserialization. The chapters list is what a screen would
 * hand to SkillProgressAdapter.setItems. equals and hashCode cover all six fields, so equal
 * objects always hash alike.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class SkillTestData {
    /**
     * Nested object from "chapter"; compared and hashed through Chapter's own equals and hashCode.
     */
    @SerializedName(value="chapter")
    private Chapter chapter;
    /**
     * Read from "overall_rating" and kept under the name progressRate; it stays 0 when the key is
     * absent.
     */
    @SerializedName(value="overall_rating")
    private int progressRate;
    /**
     * Read from "goals"; null when the key is absent, so callers must check before passing it to
     * the adapter, whose setItems rejects null.
     */
    @SerializedName(value="goals")
    private List<SkillChapterItem> chapters;
    @SerializedName(value="score_subtitle_text")
    private String headerSubtitle;
    @SerializedName(value="score_title_text")
    private String headerTitle;
    /**
     * From "progress_stats"; equality and hashing here delegate to SkillTestStats.
     */
    @SerializedName(value="progress_stats")
    private SkillTestStats stat;

    public final Chapter getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "a",null );
        if(patch != null && !patch.callSuper()){
            return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.chapter;
        }
    }

    public final int getProgressRate() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "b", null );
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

    public final List<SkillChapterItem> getChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "c", null );
        if(patch != null && !patch.callSuper()){
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.chapters;
        }
    }

    public final String getHeaderSubtitle() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "d", null );
        if(patch != null && !patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.headerSubtitle;
        }
    }

    public final String getHeaderTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "e", null );
        if(patch != null && !patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.headerTitle;
        }
    }

    public final SkillTestStats getStat() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "f", null );
        if(patch != null && !patch.callSuper()){
            return (SkillTestStats) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.stat;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "toString", null );
        if(patch != null){
            if(!patch.callSuper()){
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());
            }
            return super.toString();
        }else{
            // The string starts with "Data(", not the class name.
            return "Data(chapter=" + (Object)this.chapter + ", progressRate=" + this.progressRate + ", chapters=" + this.chapters + ", headerSubtitle=" + this.headerSubtitle + ", headerTitle=" + this.headerTitle + ", stat=" + (Object)this.stat + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "hashCode", null );
        if(patch != null){
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }else{
            // Folds the six fields in order with multiplier 31, using 0 for null. With only
            // progressRate 5 set: 0 * 31 + 5 = 5, then (5 * 31 + 0) * 31 = 4805, plus 0 for the
            // subtitle, then (4805 * 31 + 0) * 31 = 4617605, plus 0 for stat.
            int n = this.chapter != null ? this.chapter.hashCode() : 0;
            int n2 = n * 31 + this.progressRate;
            int n3 = (n2 * 31 + (this.chapters != null ? this.chapters.hashCode() : 0)) * 31;
            String string = this.headerSubtitle;
            int n4 = 0;
            n3 = n3 + (string != null ? ((Object)string).hashCode() : 0);
            n = (n3 * 31 + (this.headerTitle != null ?
                    this.headerTitle.hashCode() : 0)) * 31;
            SkillTestStats skillTestStats = this.stat;
            if (skillTestStats != null) {
                n4 = skillTestStats.hashCode();
            }
            return n + n4;
        }
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestData.class, "equals", Object.class );
        if(patch != null){
            return Conversions.booleanValue(!patch.callSuper() ?
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{object})
                            .toPatchJoinPoint()) : Boolean.valueOf(super.equals(object)));
        }else{
            if (this != object) {
                if (object instanceof SkillTestData) {
                    SkillTestData skillTestData = (SkillTestData)object;
                    // Every field must match. chapters uses List.equals, which compares elements
                    // in order with SkillChapterItem.equals, so the same goals in a different
                    // order are not equal.
                    if (Intrinsics.areEqual(this.chapter, skillTestData.chapter) && this.progressRate == skillTestData.progressRate && Intrinsics.areEqual(this.chapters, skillTestData.chapters) && Intrinsics.areEqual((Object)this.headerSubtitle, (Object)skillTestData.headerSubtitle) && Intrinsics.areEqual((Object)this.headerTitle, (Object)skillTestData.headerTitle) && Intrinsics.areEqual(this.stat, skillTestData.stat)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
