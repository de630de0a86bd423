/*
 * Holds one offline question as an immutable set of fourteen fields: an id, a style, a bookmark
 * flag and eleven text fields for content and image locations. Its accessors, equals, hashCode and
 * toString work as plain value-class members. Every one of these methods first asks
 * EvdezoCrashReporter.getPatch for a patch keyed to that method. A patch that does not call
 * through supplies the result, while a missing or calling-through patch leaves the accessor
 * returning the field. For equals, hashCode and toString, a calling-through patch switches to
 * Object's identity-based versions. Only questionStyle and linking must be non-null; every other
 * text field may be null.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * An offline question. Each accessor and Object method first defers to a Evdezo hot patch
 * registered under its name, if there is one.
 */
@EvdezoInclude
public final class Question2 {

    /**
     * Empty holder, built once when the class loads through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    private final long id;

    /**
     * Never null: the constructor checks it before any field is set.
     */
    private final String questionStyle;

    private final boolean isBookmarked;

    private final String question;

    /**
     * Unlike every other field, this one is not final. It is still compared in equals and hashed
     * in hashCode, so any change to it alters both results.
     */
    private String localImageUri;

    private final String assertion;

    private final String reason;

    /**
     * Never null: the second constructor check guards it.
     */
    private final String linking;

    private final String passage;

    private final String mxL1;

    private final String mxL2;

    private final String mxL1Images;

    private final String mxL2Images;

    /**
     * May be null, like the other unchecked text fields, and it is the last term in equals,
     * hashCode and toString.
     */
    private final String remoteImageUri;

    /**
     * Has no state or members beyond its constructors.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only questionStyle and linking are null-checked, and both checks run before any assignment.
     * The remaining twelve arguments are stored as given.
     */
    public Question2(long id, String questionStyle, boolean isBookmarked, String question, String localImageUri, String assertion, String reason, String linking, String passage, String mxL1, String mxL2, String mxL1Images, String mxL2Images, String remoteImageUri) {
        Intrinsics.checkParameterIsNotNull(questionStyle, "questionStyle");
        Intrinsics.checkParameterIsNotNull(linking, "linking");
        this.id = id;
        this.questionStyle = questionStyle;
        this.isBookmarked = isBookmarked;
        this.question = question;
        this.localImageUri = localImageUri;
        this.assertion = assertion;
        this.reason = reason;
        this.linking = linking;
        this.passage = passage;
        this.mxL1 = mxL1;
        this.mxL2 = mxL2;
        this.mxL1Images = mxL1Images;
        this.mxL2Images = mxL2Images;
        this.remoteImageUri = remoteImageUri;
    }

    public final long getId() {
        // The patch key is "a". The accessors below use "b" through "n" in the same order as the
        // fields they return.
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "a", (Class[]) null);
        // The field is returned when there is no patch or the patch calls through. Otherwise the
        // patch result is unboxed to long by Conversions.longValue.
        return (patch == null || patch.callSuper()) ? this.id : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final String getQuestionStyle() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "b", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.questionStyle : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final boolean isBookmarked() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "c", (Class[]) null);
        // A patched result is unboxed to boolean, and the isBookmarked field is returned
        // otherwise.
        return (patch == null || patch.callSuper()) ? this.isBookmarked : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final String getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "d", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.question : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getLocalImageUri() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "e", (Class[]) null);
        // Reads the non-final field, so the value returned is whatever the field holds at the time
        // of the call.
        return (patch == null || patch.callSuper()) ? this.localImageUri : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getAssertion() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "f", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.assertion : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getReason() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "g", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.reason : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getLinking() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "h", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.linking : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getPassage() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "i", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.passage : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getMxL1() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "j", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.mxL1 : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getMxL2() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "k", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.mxL2 : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getMxL1Images() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "l", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.mxL1Images : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getMxL2Images() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "m", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.mxL2Images : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getRemoteImageUri() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "n", (Class[]) null);
        // The last accessor, keyed "n". Like the other text accessors, it casts a patched result
        // to String.
        return (patch == null || patch.callSuper()) ? this.remoteImageUri : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        // The lookup is keyed "equals" with Object.class, and obj is passed to the patch as its
        // one argument.
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "equals", Object.class);
        if (patch != null) {
            // A calling-through patch gives Object.equals, so two distinct instances with
            // identical fields then compare unequal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Question2)) {
            return false;
        }
        Question2 question2 = (Question2) obj;
        // The id and questionStyle are checked first, then the bookmark flag. Any mismatch returns
        // false at once.
        if (!(this.id == question2.id && Intrinsics.areEqual((Object) this.questionStyle, (Object) question2.questionStyle))) {
            return false;
        }
        if (this.isBookmarked != question2.isBookmarked) {
            return false;
        }
        // The eleven text fields are compared in declaration order with null-safe equality, so two
        // nulls match and a null never matches text. The first difference stops the chain.
        if (!Intrinsics.areEqual((Object) this.question, (Object) question2.question) || !Intrinsics.areEqual((Object) this.localImageUri, (Object) question2.localImageUri) || !Intrinsics.areEqual((Object) this.assertion, (Object) question2.assertion) || !Intrinsics.areEqual((Object) this.reason, (Object) question2.reason) || !Intrinsics.areEqual((Object) this.linking, (Object) question2.linking) || !Intrinsics.areEqual((Object) this.passage, (Object) question2.passage) || !Intrinsics.areEqual((Object) this.mxL1, (Object) question2.mxL1) || !Intrinsics.areEqual((Object) this.mxL2, (Object) question2.mxL2) || !Intrinsics.areEqual((Object) this.mxL1Images, (Object) question2.mxL1Images) || !Intrinsics.areEqual((Object) this.mxL2Images, (Object) question2.mxL2Images) || !Intrinsics.areEqual((Object) this.remoteImageUri, (Object) question2.remoteImageUri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "hashCode", (Class[]) null);
        int remoteImageUriHash = 0;
        if (patch != null) {
            // Under a calling-through patch, Object.hashCode is returned, an identity hash
            // consistent with the identity equals chosen in the same case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        long id = this.id;
        // The id is folded as id ^ (id >>> 32) and then cast to int. For id = 5, the fold is 5, so
        // this line gives (5 * 31 + questionStyle hash) * 31.
        int questionStyleHash = ((((int) (id ^ (id >>> 32))) * 31) + (this.questionStyle != null ? this.questionStyle.hashCode() : 0)) * 31;
        boolean bookmarked = this.isBookmarked;
        // A true bookmark adds 1 and a false one adds 0 before the next multiply by 31.
        int bookmarkedHash = (questionStyleHash + (bookmarked ? 1 : 0)) * 31;
        String question = this.question;
        // Each text field adds its String.hashCode, or 0 when null, and the total is multiplied by
        // 31. Overflow wraps, which is expected.
        int questionHash = (bookmarkedHash + (question != null ? question.hashCode() : 0)) * 31;
        String localImageUri = this.localImageUri;
        int localImageUriHash = (questionHash + (localImageUri != null ? localImageUri.hashCode() : 0)) * 31;
        String assertion = this.assertion;
        int assertionHash = (localImageUriHash + (assertion != null ? assertion.hashCode() : 0)) * 31;
        String reason = this.reason;
        int reasonHash = (assertionHash + (reason != null ? reason.hashCode() : 0)) * 31;
        String linking = this.linking;
        int linkingHash = (reasonHash + (linking != null ? linking.hashCode() : 0)) * 31;
        String passage = this.passage;
        int passageHash = (linkingHash + (passage != null ? passage.hashCode() : 0)) * 31;
        String mxL1 = this.mxL1;
        int mxL1Hash = (passageHash + (mxL1 != null ? mxL1.hashCode() : 0)) * 31;
        String mxL2 = this.mxL2;
        int mxL2Hash = (mxL1Hash + (mxL2 != null ? mxL2.hashCode() : 0)) * 31;
        String mxL1Images = this.mxL1Images;
        int mxL1ImagesHash = (mxL2Hash + (mxL1Images != null ? mxL1Images.hashCode() : 0)) * 31;
        String mxL2Images = this.mxL2Images;
        int mxL2ImagesHash = (mxL1ImagesHash + (mxL2Images != null ? mxL2Images.hashCode() : 0)) * 31;
        String remoteImageUri = this.remoteImageUri;
        if (remoteImageUri != null) {
            remoteImageUriHash = remoteImageUri.hashCode();
        }
        // remoteImageUri's hash, or 0 when null, is added without a final multiply, closing the
        // chain of fourteen fields.
        return mxL2ImagesHash + remoteImageUriHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Question2.class, "toString", (Class[]) null);
        // A missing or non-calling-through patch leads to the inner test: the patch's string when
        // a patch exists, otherwise the built text. The built text starts with the label
        // "Question(". A calling-through patch gives Object.toString.
        return (patch == null || !patch.callSuper()) ? patch != null ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "Question(id=" + this.id + ", questionStyle=" + this.questionStyle + ", isBookmarked=" + this.isBookmarked + ", question=" + this.question + ", localImageUri=" + this.localImageUri + ", assertion=" + this.assertion + ", reason=" + this.reason + ", linking=" + this.linking + ", passage=" + this.passage + ", mxL1=" + this.mxL1 + ", mxL2=" + this.mxL2 + ", mxL1Images=" + this.mxL1Images + ", mxL2Images=" + this.mxL2Images + ", remoteImageUri=" + this.remoteImageUri + ")" : (String) super.toString();
    }
}
