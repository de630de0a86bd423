/*
 * Holds one live class record whose twelve private fields Gson binds from the JSON keys named in
 * their @SerializedName annotations, and exposes getters, two setters and value-style equals,
 * hashCode and toString. Every method first asks EvdezoCrashReporter.getPatch for a patch keyed by
 * this class, a name string and an argument type. Getters and setters read or write the field when
 * no patch is found or when the patch's callSuper() is true; otherwise they hand a join point
 * built from this object and the call's arguments to apply. equals, hashCode and toString skip
 * their field-based code whenever any patch is found.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * No constructor is declared, so every field starts null until Gson fills it from JSON or
 * setIsSubscribed or setSectionType writes it.
 */
@EvdezoInclude
public final class LiveClass {
    /**
     * starts_at is kept as the raw JSON string; nothing in this class parses it into a time value.
     */
    @SerializedName("starts_at")
    private String startsAt;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("classroom_name")
    private String classroomName;
    @SerializedName("subject")
    private String subject;
    @SerializedName("description")
    private String description;
    /**
     * Boxed Boolean rather than boolean, so an absent or null is_subscribed stays null instead of
     * becoming false, and equals and hashCode treat null as a value of its own.
     */
    @SerializedName("is_subscribed")
    private Boolean isSubscribed;
    /**
     * Boxed Integer, so a missing id stays null; in hashCode a null id and an id of 0 both
     * contribute 0, while equals still tells them apart.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("status")
    private String status;
    /**
     * Gson maps section_type into the LiveClassDayGroup type; this is the last field folded into
     * equals, hashCode and toString.
     */
    @SerializedName("section_type")
    private LiveClassDayGroup sectionType;

    public final String getStartsAt() {
        // Evdezo hot-patch hook: an active patch replaces the original body
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "a", null);
        // A found patch whose callSuper() is true replaces nothing: control drops to the else
        // branch and the plain field is returned, the same value a caller gets with no patch at
        // all.
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            // The join point carries the patch's own class and method, this instance as target and
            // an empty argument array because the getter takes none; apply's Object result is cast
            // to String, so a patch returning another type throws ClassCastException at this cast.
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.startsAt;
        }
    }

    /**
     * Same lookup and fallback as getStartsAt, keyed by the name "b"; with no replacing patch it
     * returns the thumbnail string as parsed, possibly null.
     */
    public final String getThumbnail() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "b", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.thumbnail;
        }
    }

    /**
     * Keyed by the name "c"; the fallback returns classroomName unchanged, null when the JSON
     * lacked classroom_name.
     */
    public final String getClassroomName() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "c", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.classroomName;
        }
    }

    /**
     * Keyed by the name "d"; returns the description field on the fallback path.
     */
    public final String getDescription() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "d", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.description;
        }
    }

    /**
     * getStartsAt and setSectionType also look up the patch name "a". Only the argument type
     * passed to getPatch (null, Boolean or LiveClassDayGroup) sets these three lookups apart.
     */
    public final void setIsSubscribed(Boolean isSubscribed) {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "a", Boolean.class);

        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            // apply's result is discarded because the setter returns void; the new value travels
            // in the argument array so the patch can see it.
            patchJoinPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchJoinPointBuilder.getClassForPatch())
                    .setMethod(patchJoinPointBuilder.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{isSubscribed}).toPatchJoinPoint());
        } else {
            // The field is written only on the no-patch or callSuper() path; when a patch replaces
            // the body, whether isSubscribed changes depends entirely on what the patch does.
            this.isSubscribed = isSubscribed;
        }
    }

    /**
     * Returns the boxed value, so a caller that unboxes it into a boolean gets a
     * NullPointerException when the field is null.
     */
    public final Boolean getIsSubscribed() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "e", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (Boolean) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.isSubscribed;
        }
    }

    /**
     * Keyed by the name "f"; like getIsSubscribed it returns a boxed value that may be null.
     */
    public final Integer getId() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "f", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (Integer) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.id;
        }
    }

    public final String getTitle() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "g", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.title;
        }
    }

    public final String getVideoId() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "h", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.videoId;
        }
    }

    public final String getStatus() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "i", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (String) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.status;
        }
    }

    /**
     * As with setIsSubscribed, the patch receives the new value as its only argument and its
     * return value is ignored.
     */
    public final void setSectionType(LiveClassDayGroup sectionType) {

        // This is the same name "a" as the setter and getter above, told apart by LiveClassDayGroup.class.
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "a", LiveClassDayGroup.class);

        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            patchJoinPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchJoinPointBuilder.getClassForPatch())
                    .setMethod(patchJoinPointBuilder.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{sectionType}).toPatchJoinPoint());
        } else {
            // Written only when no patch replaces the body; otherwise sectionType keeps its old
            // value unless the patch sets it.
            this.sectionType = sectionType;
        }
    }

    public final LiveClassDayGroup getSectionType() {
        Patch patchJoinPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class,
                "j", null);
        if (patchJoinPointBuilder != null && !patchJoinPointBuilder.callSuper()) {
            return (LiveClassDayGroup) patchJoinPointBuilder.apply
                    (new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJoinPointBuilder.getClassForPatch()).setMethod(patchJoinPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.sectionType;
        }
    }

    /**
     * With no patch, two LiveClass objects are equal when all twelve fields match under
     * Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals on this
     * object's value.
     */
    @Override
    public boolean equals(Object o) {
        Patch patchJointPointBuilder =
                EvdezoCrashReporter.getPatch(LiveClass.class, "equals", Object.class);
        if (patchJointPointBuilder != null) {
            // When a patch is found the field comparison never runs: either apply decides, or with
            // callSuper() true the answer comes from Object.equals, which is identity, so two
            // distinct objects with equal fields compare unequal in that case.
            return Conversions.booleanValue(!patchJointPointBuilder.callSuper() ? patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else {
            if (this != o) {
                // instanceof is false for null, so equals(null) returns false without touching any
                // field; the class is final, so no subclass can make the comparison asymmetric.
                if (o instanceof LiveClass) {
                    LiveClass other = (LiveClass) o;
                    // The && chain stops at the first mismatching field; subject and url take part
                    // here even though this class gives them no getter, and string fields compare
                    // case-sensitively.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.startsAt, other.startsAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, other.thumbnail) && kotlin.jvm.internal.Intrinsics.areEqual(this.classroomName, other.classroomName) && kotlin.jvm.internal.Intrinsics.areEqual(this.subject, other.subject) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, other.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.isSubscribed, other.isSubscribed) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoId, other.videoId) && kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status) && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionType, other.sectionType)) {
                        return true;
                    }
                }

                return false;
            }

            // Reached only when o is this same object, which is equal without comparing fields.
            return true;
        }
    }

    /**
     * Folds the twelve fields in the order equals compares them, as a base-31 polynomial with 0
     * for any null field, so objects equal by equals get the same hash.
     */
    @Override
    public int hashCode() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class, "hashCode", null);
        if (patchJointPointBuilder != null) {
            // With callSuper() true this returns Object.hashCode, an identity hash, which matches
            // the identity-based equals on the same patched path.
            return Conversions.intValue(!patchJointPointBuilder.callSuper()
                    ? patchJointPointBuilder.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch())
                            .setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        } else {
            // result and combined swap roles from field to field: whichever was just multiplied by
            // 31 holds the running total, and the other takes the next field's hash.
            String value = this.startsAt;
            int result;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            // Worked example: with only id set to 1 and every other field null, the total stays 0
            // until id, becomes (0 + 1) * 31 = 31, then is multiplied by 31 again after title,
            // url, videoId and status, giving 31^5 = 28629151, to which sectionType's 0 is added.
            result *= 31;
            value = this.thumbnail;
            int combined;
            if (value != null) {
                combined = value.hashCode();

            } else {
                combined = 0;
            }

            combined = (result + combined) * 31;
            value = this.classroomName;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            result = (combined + result) * 31;
            value = this.subject;
            if (value != null) {
                combined = value.hashCode();

            } else {
                combined = 0;
            }

            combined = (result + combined) * 31;
            value = this.description;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            result = (combined + result) * 31;
            Boolean subscribed = this.isSubscribed;
            if (subscribed != null) {
                combined = subscribed.hashCode();

            } else {
                combined = 0;
            }

            combined = (result + combined) * 31;
            Integer idValue = this.id;
            if (idValue != null) {
                result = idValue.hashCode();

            } else {
                result = 0;
            }

            // int arithmetic wraps on overflow with long strings, which keeps the hash
            // deterministic; no step here checks for it.
            result = (combined + result) * 31;
            value = this.title;
            if (value != null) {
                combined = value.hashCode();

            } else {
                combined = 0;
            }

            combined = (result + combined) * 31;
            value = this.url;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            combined = (combined + result) * 31;
            value = this.videoId;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            combined = (combined + result) * 31;
            value = this.status;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            // This multiply covers status; sectionType is then added without a trailing multiply,
            // so it is the last term of the polynomial.
            result = (combined + result) * 31;
            LiveClassDayGroup section = this.sectionType;
            int sectionHash;
            if (section != null) {
                sectionHash = section.hashCode();

            } else {
                sectionHash = 0;
            }

            return result + sectionHash;
        }
    }

    /**
     * With no patch, lists every field by name; with a patch the text comes from apply or, when
     * callSuper() is true, from Object.toString, the class name and identity hash.
     */
    @Override
    public String toString() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClass.class, "toString", null);
        if (patchJointPointBuilder != null) {
            if (!patchJointPointBuilder.callSuper()) {
                return (String) patchJointPointBuilder.apply
                        (new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patchJointPointBuilder.getClassForPatch())
                                .setMethod(patchJointPointBuilder.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return (String) super.toString();
            }
        } else {

            // The output reads LiveClass(startsAt=..., ..., sectionType=...) in declaration order;
            // StringBuilder prints a null field as the text null, and sectionType goes through its
            // own toString.
            StringBuilder builder = (new StringBuilder())
                    .append("LiveClass(startsAt=")
                    .append(this.startsAt)
                    .append(", thumbnail=")
                    .append(this.thumbnail)
                    .append(", classroomName=")
                    .append(this.classroomName)
                    .append(", subject=")
                    .append(this.subject).append
                            (", description=")
                    .append(this.description)
                    .append(", isSubscribed=")
                    .append(this.isSubscribed)
                    .append(", id=")
                    .append(this.id)
                    .append(", title=")
                    .append(this.title)
                    .append(", url=")
                    .append(this.url)
                    .append(", videoId=")
                    .append(this.videoId)
                    .append(", status=")
                    .append(this.status)
                    .append(", sectionType=")
                    .append(this.sectionType)
                    .append(")");
            return builder.toString();
        }
    }
}
