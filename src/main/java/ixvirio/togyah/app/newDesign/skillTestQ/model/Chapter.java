/*
 * Holds a single chapter name read from the JSON key "name". Value equality, hashing and the
 * string form are all based on that one field. Each method first looks for a patch; equals,
 * hashCode and toString use the field only when no patch is found.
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
public final class Chapter {
    /**
     * No setter exists, so only reflection such as Gson's field writing can fill this; a missing
     * "name" key leaves it null.
     */
    @SerializedName(value="name")
    private String chapterName;

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "a", null );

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

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "toString",null );

        if(patch != null){
            if(!patch.callSuper()){
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());
            }
            // A patch that asks for super makes this return Object's identity-based string, not
            // the chapterName form below.
            return super.toString();
        }else{
            return "Chapter(chapterName=" + this.chapterName + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "hashCode", null );

        if(patch != null){
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String string = this.chapterName;
            // A null name hashes to 0, so all chapters with null names share one hash, in line
            // with equals treating two null names as equal.
            return string != null ? string.hashCode() : 0;
        }
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "equals", Object.class );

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
                if (object instanceof Chapter) {
                    Chapter chapter = (Chapter)object;
                    // Intrinsics.areEqual is null-safe: two null names count as equal, and a null
                    // name never equals a non-null one.
                    if (Intrinsics.areEqual((Object)this.chapterName, (Object)chapter.chapterName)) {
                        return true;
                    }
                }
                return false;
            }

            return true;
        }
    }
}
