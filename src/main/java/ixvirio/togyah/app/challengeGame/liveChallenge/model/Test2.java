/*
 * Holds eight JSON-mapped values: three ints, three strings and two Object-typed ids. The only
 * accessor is a(), which returns subjectId. The exception is an EvdezoCrashReporter patch under
 * key "a" that does not call super, which supplies the number instead. When there is no patch,
 * equals and hashCode cover all eight fields in declaration order. A patch that calls super
 * switches them to Object's identity versions.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class Test2 implements Serializable {
    /**
     * No code here assigns the fields, so an int whose key is missing stays 0 and cannot be told
     * apart from a real 0. The String and Object fields stay null instead.
     */
    @SerializedName("user_profile_id")
    private int userProfileId;
    @SerializedName("active_till")
    private String activeTill;
    @SerializedName("name")
    private String name;
    /**
     * topicId and chapterId are typed Object, so equality and hashing use whatever type the stored
     * value has.
     */
    @SerializedName("topic_id")
    private Object topicId;
    @SerializedName("active_from")
    private String activeFrom;
    @SerializedName("subject_id")
    private int subjectId;
    @SerializedName("chapter_id")
    private Object chapterId;
    @SerializedName("id")
    private int id;

    /**
     * Returns subjectId, not id. A patch's Object result is unboxed through Conversions.intValue.
     */
    public final int a() {
        Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.subjectId;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // All eight fields take part: the int fields compare by value and the rest through Intrinsics.areEqual.
        return this == obj || ((obj instanceof Test2) && this.userProfileId == ((Test2) obj).userProfileId && Intrinsics.areEqual((Object) this.activeTill, (Object) ((Test2) obj).activeTill) && Intrinsics.areEqual((Object) this.name, (Object) ((Test2) obj).name) && Intrinsics.areEqual(this.topicId, ((Test2) obj).topicId) && Intrinsics.areEqual((Object) this.activeFrom, (Object) ((Test2) obj).activeFrom) && this.subjectId == ((Test2) obj).subjectId && Intrinsics.areEqual(this.chapterId, ((Test2) obj).chapterId) && this.id == ((Test2) obj).id);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // The int from Object.hashCode passes through Conversions.intValue unchanged, so the
            // result is the identity hash.
            return Conversions.intValue(super.hashCode());
        }
        // The weights run from 31⁷ for userProfileId down to 1 for id. Example: with every
        // reference field null and userProfileId, subjectId and id all 0 except id = 7, the result
        // is 7. With subjectId = 1 as the only nonzero value, the result is 31² = 961.
        int hashCode = this.userProfileId * 31;
        String activeTill = this.activeTill;
        int chapterIdHash = 0;
        int hashCode2 = ((((((hashCode + (activeTill != null ? activeTill.hashCode() : 0)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.topicId != null ? this.topicId.hashCode() : 0)) * 31) + (this.activeFrom != null ? this.activeFrom.hashCode() : 0);
        int subjectId = this.subjectId;
        Object chapterId = this.chapterId;
        if (chapterId != null) {
            chapterIdHash = chapterId.hashCode();
        }
        // Large field values overflow and wrap in int arithmetic, so the hash can come out
        // negative. Equal objects still always produce equal hashes.
        return (((((hashCode2 * 31) + subjectId) * 31) + chapterIdHash) * 31) + this.id;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object.toString gives the class name and identity hash instead of the eight fields.
            return super.toString();
        }
        // The printed label is "Test(", and null fields print as "null".
        return "Test(userProfileId=" + this.userProfileId + ", activeTill=" + this.activeTill + ", name=" + this.name + ", topicId=" + this.topicId + ", activeFrom=" + this.activeFrom + ", subjectId=" + this.subjectId + ", chapterId=" + this.chapterId + ", id=" + this.id + ")";
    }
}
