/*
 * Immutable record of a student as Gson maps it: exam slug, focus exam, doubt count, paid status,
 * class, user, tags and exam id. Every field is nullable. The masked and no-argument constructors
 * both reach the full constructor, and the mask only decides which arguments are replaced by null.
 * Equality, hashing and the text form use all eight fields.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Student {
    @SerializedName("exam_slug")
    private final String examSlug;
    @SerializedName("focus_exam")
    private final String focusExam;
    @SerializedName("n_doubt")
    private final Integer nDoubt;
    @SerializedName("is_paid")
    private final Boolean isPaid;
    /**
     * The JSON key "class" is a Java keyword, so the field is named studentClass, the constructor
     * parameter is jsonMemberClass, and toString prints it under the parameter's name.
     */
    @SerializedName("class")
    private final String studentClass;
    @SerializedName("user")
    private final User user;
    /**
     * Elements are whatever Gson builds for untyped JSON: for example a String, a Double for
     * numbers, or a map for nested objects. Callers must check each element's type before casting.
     */
    @SerializedName("tags")
    private final List<Object> tags;
    @SerializedName("exam_id")
    private final Integer examId;

    public Student(String examSlug, String focusExam, Integer nDoubt, Boolean isPaid, String jsonMemberClass, User user, List<? extends Object> tags, Integer examId) {
        this.examSlug = examSlug;
        this.focusExam = focusExam;
        this.nDoubt = nDoubt;
        this.isPaid = isPaid;
        this.studentClass = jsonMemberClass;
        this.user = user;
        // The cast only widens the element type, so the field stores the caller's own list
        // reference and later changes to that list show through here.
        this.tags = (List) tags;
        this.examId = examId;
    }

    // Every argument whose bit is set in mask falls back to null.
    public Student(String examSlug, String focusExam, Integer nDoubt, Boolean isPaid, String jsonMemberClass, User user, List tags, Integer examId, int mask, DefaultConstructorMarker marker) {
        // Bits map in argument order: 1 examSlug, 2 focusExam, 4 nDoubt, 8 isPaid, 16 class, 32
        // user, 64 tags, 128 examId. For example, mask 6 nulls focusExam and nDoubt and keeps the
        // rest.
        this((mask & 1) != 0 ? (String) null : examSlug, (mask & 2) != 0 ? (String) null : focusExam,
                (mask & 4) != 0 ? (Integer) null : nDoubt, (mask & 8) != 0 ? (Boolean) null : isPaid,
                (mask & 16) != 0 ? (String) null : jsonMemberClass, (mask & 32) != 0 ? (User) null : user,
                (mask & 64) != 0 ? (List) null : tags, (mask & 128) != 0 ? (Integer) null : examId);
    }

    public Student() {
        // 255 sets all eight bits, so every field starts as null no matter which arguments are
        // passed.
        this((String) null, (String) null, (Integer) null, (Boolean) null, (String) null, (User) null, (List) null, (Integer) null, 255, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Student) {
            Student that = (Student) other;
            return Intrinsics.areEqual((Object) this.examSlug, (Object) that.examSlug) && Intrinsics.areEqual((Object) this.focusExam, (Object) that.focusExam) && Intrinsics.areEqual(this.nDoubt, that.nDoubt) && Intrinsics.areEqual(this.isPaid, that.isPaid) && Intrinsics.areEqual((Object) this.studentClass, (Object) that.studentClass) && Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.tags, that.tags) && Intrinsics.areEqual(this.examId, that.examId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.examSlug;
        // none is the 0 added when the last field, examId, is null.
        int none = 0;
        int result = text != null ? text.hashCode() : 0;
        text = this.focusExam;
        // Each field is added and then multiplied by 31 before the next one. For example, with
        // only examId = 7 set, every earlier step stays 0 and the result is 7.
        result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.nDoubt;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        Boolean paid = this.isPaid;
        result = (result + (paid != null ? paid.hashCode() : 0)) * 31;
        text = this.studentClass;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        User owner = this.user;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        List list = this.tags;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        number = this.examId;
        return result + (number != null ? number.hashCode() : none);
    }

    @Override
    public String toString() {
        return "Student(examSlug=" + this.examSlug + ", focusExam=" + this.focusExam + ", nDoubt=" + this.nDoubt + ", isPaid=" + this.isPaid + ", jsonMemberClass=" + this.studentClass + ", user=" + this.user + ", tags=" + this.tags + ", examId=" + this.examId + ")";
    }
}
