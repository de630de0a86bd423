/*
 * Immutable model of one concept entry (heading, text, image, GIF video and thumbnail, bookmark
 * flag, id, sequence number and type) that Gson fills from JSON keys and Android passes between
 * components as a Parcelable. writeToParcel and Creator2.createFromParcel share one field order,
 * and each nullable Boolean or Integer is written with a leading presence int that the reader
 * checks before reading the value. The no-argument constructor goes through the mask constructor
 * with every bit set, so it yields empty strings, false and zero instead of nulls. When a patch is
 * found with callSuper true, describeContents and writeToParcel still run their own bodies, but
 * equals, hashCode and toString fall back to Object's identity-based versions.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// Each method first asks Evdezo for a runtime patch that may replace its body.
@io.evdezo.pebbletracesdk.annotations.EvdezoInclude
public final class ConceptsItem implements Parcelable {

    /**
     * Because a public no-argument constructor exists, Gson can build instances through it, so a
     * key missing from the JSON keeps that constructor's default, while an explicit JSON null
     * still sets the field to null.
     */
    @SerializedName("heading")
    private final String heading;

    @SerializedName("text")
    private final String text;

    @SerializedName("image")
    private final String image;

    @SerializedName("gif_video")
    private final String gifVideo;

    @SerializedName("gif_thumbnail")
    private final String gifThumbnail;

    /**
     * Boxed so it can hold null; the parcel form spends an extra int to record whether a value
     * follows.
     */
    @SerializedName("is_bookmarked")
    private final Boolean isBookmarked;

    /**
     * Nullable like isBookmarked, and written to the parcel behind the same kind of presence flag.
     */
    @SerializedName("id")
    private final Integer id;

    @SerializedName("sequence_no")
    private final Integer sequenceNo;

    @SerializedName("type")
    private final String type;

    /**
     * Stores every argument as given, with no null checks; the parameter order here, not the field
     * order, is the one used by the parcel layout and by the bits of the mask constructor.
     */
    public ConceptsItem(String image, String gifThumbnail, String heading, Boolean isBookmarked, String text, Integer id, String type, String gifVideo, Integer sequenceNo) {
        this.image = image;
        this.gifThumbnail = gifThumbnail;
        this.heading = heading;
        this.isBookmarked = isBookmarked;
        this.text = text;
        this.id = id;
        this.type = type;
        this.gifVideo = gifVideo;
        this.sequenceNo = sequenceNo;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ConceptsItem(String image, String gifThumbnail, String heading, Boolean isBookmarked, String text, Integer id, String type, String gifVideo, Integer sequenceNo, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n stands for the n-th parameter in order, so mask 5 (bits 1 and 4) replaces only
        // image and heading with "", and 511 replaces all nine; the marker argument is never read
        // and only keeps this signature apart from the primary constructor.
        this((defaultsMask & 1) != 0 ? "" : image, (defaultsMask & 2) != 0 ? "" : gifThumbnail, (defaultsMask & 4) != 0 ? "" : heading, (defaultsMask & 8) != 0 ? Boolean.valueOf(false) : isBookmarked, (defaultsMask & 16) != 0 ? "" : text, (defaultsMask & 32) != 0 ? Integer.valueOf(0) : id, (defaultsMask & 64) != 0 ? "" : type, (defaultsMask & 128) != 0 ? "" : gifVideo, (defaultsMask & 256) != 0 ? Integer.valueOf(0) : sequenceNo);
    }

    public ConceptsItem() {
        // 511 is 0b111111111, nine set bits, so all the nulls passed here are replaced: the six
        // strings become "", isBookmarked false, and id and sequenceNo 0.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public int describeContents() {
        // Patches are looked up by class, method name and parameter types, with null standing for
        // no parameters.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            // The patch returns an Object, which Conversions.intValue turns into the primitive int
            // this method must return.
            return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(joinPoint));
        }
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] arguments = {obj};
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return io.evdezo.pebbletracesdk.codepatch.Conversions.booleanValue(patch.apply(joinPoint));
            }
            // With a patch that asks for the super path, equality becomes Object identity, and the
            // field comparison below is skipped entirely.
            return super.equals(obj);
        }
        if (this != obj) {
            if (obj instanceof ConceptsItem) {
                ConceptsItem conceptsItem = (ConceptsItem) obj;
                // Compares all nine fields with null-safe equality, so two nulls match but null
                // and "" do not; a default-constructed item therefore differs from one built with
                // null arguments.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.image, (Object) conceptsItem.image) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.gifThumbnail, (Object) conceptsItem.gifThumbnail) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.heading, (Object) conceptsItem.heading) && kotlin.jvm.internal.Intrinsics.areEqual(this.isBookmarked, conceptsItem.isBookmarked) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.text, (Object) conceptsItem.text) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, conceptsItem.id) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.type, (Object) conceptsItem.type) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.gifVideo, (Object) conceptsItem.gifVideo) && kotlin.jvm.internal.Intrinsics.areEqual(this.sequenceNo, conceptsItem.sequenceNo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] arguments = new Object[0];
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(joinPoint));
            }
            // Matches equals in the patched case: both fall back to Object's identity versions, so
            // equal objects keep equal hashes.
            return super.hashCode();
        }
        String image = this.image;
        int sequenceNoHash = 0;
        // Folds the fields in constructor order, multiplying the running total by 31 before adding
        // each next field, with null counting as 0 and int overflow wrapping silently. Example:
        // all fields null gives 0; only sequenceNo = 5 gives 5; only image = "a" (hash 97) gives
        // 97 multiplied by 31 eight times.
        int afterImage = 31 * (image != null ? image.hashCode() : 0);
        String gifThumbnail = this.gifThumbnail;
        int afterGifThumbnail = 31 * (afterImage + (gifThumbnail != null ? gifThumbnail.hashCode() : 0));
        String heading = this.heading;
        int afterHeading = 31 * (afterGifThumbnail + (heading != null ? heading.hashCode() : 0));
        Boolean isBookmarked = this.isBookmarked;
        int afterIsBookmarked = 31 * (afterHeading + (isBookmarked != null ? isBookmarked.hashCode() : 0));
        String text = this.text;
        int afterText = 31 * (afterIsBookmarked + (text != null ? text.hashCode() : 0));
        Integer id = this.id;
        int afterId = 31 * (afterText + (id != null ? id.hashCode() : 0));
        String type = this.type;
        int afterType = 31 * (afterId + (type != null ? type.hashCode() : 0));
        String gifVideo = this.gifVideo;
        int afterGifVideo = 31 * (afterType + (gifVideo != null ? gifVideo.hashCode() : 0));
        Integer sequenceNo = this.sequenceNo;
        // sequenceNo is added last without a further multiply, which is why the 31 appears inside
        // each earlier step instead.
        if (sequenceNo != null) {
            sequenceNoHash = sequenceNo.hashCode();
        }
        return afterGifVideo + sequenceNoHash;
    }

    public String toString() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] arguments = new Object[0];
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return (String) patch.apply(joinPoint);
            }
            return super.toString();
        }
        // Null fields print as the word null, so a default-constructed item shows empty text where
        // a null-built one shows null.
        return "ConceptsItem(image=" + this.image + ", gifThumbnail=" + this.gifThumbnail + ", heading=" + this.heading + ", isBookmarked=" + this.isBookmarked + ", text=" + this.text + ", id=" + this.id + ", type=" + this.type + ", gifVideo=" + this.gifVideo + ", sequenceNo=" + this.sequenceNo + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = {parcel, new Integer(i)};
            io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            patch.apply(joinPoint);
            return;
        }
        // Rejects a null parcel before anything is written.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // writeString records null strings itself, so the string fields need no presence flag of
        // their own.
        parcel.writeString(this.image);
        parcel.writeString(this.gifThumbnail);
        parcel.writeString(this.heading);
        Boolean isBookmarked = this.isBookmarked;
        // A present value is written as 1 followed by its own int (1 or 0 for the Boolean); null
        // is a single 0, so the reader must test the flag before reading any value.
        if (isBookmarked != null) {
            parcel.writeInt(1);
            parcel.writeInt(isBookmarked.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.text);
        Integer id = this.id;
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeInt(id.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.type);
        parcel.writeString(this.gifVideo);
        Integer sequenceNo = this.sequenceNo;
        if (sequenceNo != null) {
            parcel.writeInt(1);
            parcel.writeInt(sequenceNo.intValue());
            // Returns early so the null marker below is written only when sequenceNo is absent.
            return;
        }
        parcel.writeInt(0);
    }

    @io.evdezo.pebbletracesdk.annotations.EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; any change to one side must
         * be mirrored here or later fields would be read from the wrong offsets.
         */
        public final Object createFromParcel(Parcel parcel) {
            Integer id;
            Integer sequenceNo;
            Boolean isBookmarked;
            io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = {parcel};
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return patch.apply(joinPoint);
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            String image = parcel.readString();
            String gifThumbnail = parcel.readString();
            String heading = parcel.readString();
            // Example: the ints 1 then 0 yield Boolean false, while a lone 0 yields null and the
            // next read is already the text string.
            if (parcel.readInt() != 0) {
                isBookmarked = Boolean.valueOf(parcel.readInt() != 0);
            } else {
                isBookmarked = null;
            }
            String text = parcel.readString();
            if (parcel.readInt() != 0) {
                id = Integer.valueOf(parcel.readInt());
            } else {
                id = null;
            }
            String type = parcel.readString();
            String gifVideo = parcel.readString();
            if (parcel.readInt() != 0) {
                sequenceNo = Integer.valueOf(parcel.readInt());
            } else {
                sequenceNo = null;
            }
            // Uses the nine-argument constructor, so nulls read from the parcel stay null instead
            // of being replaced by the defaults.
            return new ConceptsItem(image, gifThumbnail, heading, isBookmarked, text, id, type, gifVideo, sequenceNo);
        }

        public final Object[] newArray(int size) {
            io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ConceptsItem.Creator2.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = {new Integer(size)};
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return (Object[]) patch.apply(joinPoint);
            }
            // Returns an array of nulls of the requested size, which the Parcelable machinery
            // fills in.
            return new ConceptsItem[size];
        }
    }

    /**
     * Android locates a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
}
