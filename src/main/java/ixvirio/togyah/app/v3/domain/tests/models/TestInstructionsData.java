/*
 * Holds one test's instruction and series details in 25 fields that the constructors set and the
 * getters expose, and carries them across Android Parcels. Most getters and the Parcelable methods
 * first ask EvdezoCrashReporter for a patch under a lookup key. When one exists whose callSuper()
 * is false, the patch's result is returned instead of the normal body; three getters skip that
 * lookup. writeToParcel and Creator.createFromParcel share one binary layout: primitives go bare,
 * nullable boxed values and collections get a leading 1/0 presence int, and strings, the Date and
 * the tag list rely on Parcel's own null handling. Any change to one side's field order or
 * encoding must be mirrored on the other, or every later read shifts and picks up the wrong
 * values.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import ixvirio.togyah.app.v3.data.tests.models.Syllabus;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This is a Parcelable value holder. Every method first asks EvdezoCrashReporter for a patch keyed
 * by class, method name and parameter types. When a patch exists and callSuper() is false, the
 * patch's result replaces the method body. Only instructionsId and sortOrder are primitives; every
 * other field may be null.
 */
@EvdezoInclude()
public final class TestInstructionsData
        implements Parcelable {
    /**
     * Primitive, so it goes into the parcel as a bare long with no presence flag; both
     * getInstructionsId and getSeriesInstanceId read it.
     */
    private long instructionsId;
    private Long parentId;
    /**
     * Written as a bare int like instructionsId, and read back through getSortOrder or, with no
     * patch lookup, getTestSeriesType.
     */
    private int sortOrder;
    private Integer questionCount;

    public final long getInstructionsId() {
        // A null parameter-type argument is the lookup for a method with no parameters. The
        // getters pass short string keys rather than their own method names, while
        // describeContents and writeToParcel pass their real names.
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "a", null);
        // When callSuper() is true the code falls through to the field read below, so only a patch
        // that returns false there changes what callers see.
        if (localPatch != null && !localPatch.callSuper()) {
            // The join point hands the patch this instance and an empty argument array;
            // Conversions turns the Object the patch returns into the primitive long the signature
            // needs.
            return Conversions.longValue(localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.instructionsId;
    }

    public final Long getParentId() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "b", null);
        if (localPatch != null && !localPatch.callSuper()) {
            // The patch result is cast, so a patch returning anything other than a Long or null
            // throws ClassCastException here; null passes the cast.
            return (Long) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.parentId;
    }

    public final int getSortOrder() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "c", null);
        if (localPatch != null && !localPatch.callSuper()) {
            // Same conversion as getInstructionsId, but to the primitive int that sortOrder needs.
            return Conversions.intValue(localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sortOrder;
    }

    public final Integer getQuestionCount() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "d", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Integer) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionCount;
    }

    public final Integer getTotalMarks() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "e", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Integer) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.totalMarks;
    }

    public final Integer getNegativeMarks() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "f", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Integer) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.negativeMarks;
    }

    public final Integer getTimeLimit() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "g", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Integer) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.timeLimit;
    }

    public final Integer getAttempts() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "h", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Integer) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attempts;
    }

    public final String getExamName() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "i", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (String) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns title, the ninth constructor argument, whereas getSeriesTitle returns
        // description, the tenth, so the two getters are not interchangeable.
        return this.title;
    }

    /**
     * The test-series callers' names for three constructor slots: the first (instructionsId) is
     * the series instance id, the third (sortOrder) the test series type and the tenth
     * (description) the series title.
     */
    public final long getSeriesInstanceId() {
        // Reads the field directly with no patch lookup, so a patch registered for
        // getInstructionsId does not change what this returns.
        return this.instructionsId;
    }

    public final int getTestSeriesType() {
        // Same sortOrder value that getSortOrder returns, but unaffected by any patch for that
        // getter.
        return this.sortOrder;
    }

    public final String getSeriesTitle() {
        // No patch lookup here either; the result is null whenever description was built or
        // unparcelled as null.
        return this.description;
    }

    public final String getSeriesPath() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "j", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (String) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Holds the constructor's testSeriesPath argument, the eleventh.
        return this.seriesPath;
    }

    public final String getInstructions() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "k", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (String) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.instructions;
    }

    public final String getLanguage() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "l", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (String) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.language;
    }

    public final Date getStartDate() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "m", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Date) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored Date itself; since Date is mutable, changing it through this
        // reference changes the value this object later writes to a parcel.
        return this.startDate;
    }

    public final List<String> getTags() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "n", null);
        if (localPatch != null && !localPatch.callSuper()) {
            // Raw unchecked cast: element types are not checked here, so a patch returning a list
            // of other objects fails only when an element is later used as a String.
            return (List) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored list itself, so callers that modify it change this object's state.
        return this.tags;
    }

    public final List<Syllabus> getSyllabus() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "o", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (List) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.syllabus;
    }

    public final Boolean getShowResults() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "p", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Boolean) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.showResults;
    }

    public final Boolean getPremium() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "q", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Boolean) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.premium;
    }

    public final String getThumbnailUrl() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "r", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (String) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.thumbnailUrl;
    }

    public final Boolean getActive() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "s", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (Boolean) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.active;
    }

    public final TestSeriesStatus getType() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "t", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return (TestSeriesStatus) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.type;
    }

    public final HashMap<Long, String> getMetadata() {
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "u", null);
        if (localPatch != null && !localPatch.callSuper()) {
            // Returns the live map, so entries a caller adds are written by writeToParcel the next
            // time it runs.
            return (HashMap) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.metadata;
    }

    /**
     * Declaration order differs from constructor order; the parcel layout follows the sequence in
     * writeToParcel, so moving these declarations does not change the byte format.
     */
    private String description;
    private Integer totalMarks;
    private Integer negativeMarks;
    private Integer timeLimit;
    private Integer attempts;
    private String title;

    /**
     * Stores each argument as given, with no null checks and no copying of the lists, Date or map;
     * the default-argument constructor routes through here.
     */
    public TestInstructionsData(long instructionsId, Long parentId, int sortOrder, Integer questionCount, Integer totalMarks, Integer negativeMarks, Integer timeLimit, Integer attempts, String title, String description, String testSeriesPath, String instructions, String language, Date startDate, List<String> tags, List<Syllabus> syllabus, Boolean showResults, Boolean allowReview, Boolean randomOrder, Boolean premium, String thumbnailUrl, Boolean active, TestSeriesStatus type, Long categoryId, HashMap<Long, String> metadata) {
        this.instructionsId = instructionsId;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.questionCount = questionCount;
        this.totalMarks = totalMarks;
        this.negativeMarks = negativeMarks;
        this.timeLimit = timeLimit;
        this.attempts = attempts;
        this.title = title;
        this.description = description;
        // The parameter testSeriesPath is stored under the field name seriesPath.
        this.seriesPath = testSeriesPath;
        this.instructions = instructions;
        this.language = language;
        this.startDate = startDate;
        this.tags = tags;
        this.syllabus = syllabus;
        this.showResults = showResults;
        // allowReview, randomOrder and categoryId are still written and read by the parcel code,
        // so they survive a round trip.
        this.allowReview = allowReview;
        this.randomOrder = randomOrder;
        this.premium = premium;
        this.thumbnailUrl = thumbnailUrl;
        this.active = active;
        this.type = type;
        this.categoryId = categoryId;
        this.metadata = metadata;
    }

    private String seriesPath;
    private String instructions;
    private String language;
    private Date startDate;
    private java.util.List<String> tags;
    private java.util.List<Syllabus> syllabus;
    private Boolean showResults;
    private Boolean allowReview;
    private Boolean randomOrder;
    private Boolean premium;
    private String thumbnailUrl;
    private Boolean active;
    private TestSeriesStatus type;
    private Long categoryId;
    private HashMap<Long, String> metadata;

    /**
     * Android finds this static field by name when it unparcels, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator
            CREATOR = new Creator();

    @Override
    public int describeContents() {
        // Unlike the getters, this lookup uses the method's own name as its key.
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "describeContents", null);
        if (localPatch != null && !localPatch.callSuper()) {
            return Conversions.intValue(localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 sets none of the Parcelable content flags, meaning no file descriptors are written.
        return 0;
    }

    @EvdezoInclude()
    public static final class Creator
            implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Names Parcel.class as the single parameter type, matching this method's signature.
            Patch localPatch = EvdezoCrashReporter.getPatch(Creator.class, "createFromParcel", Parcel.class);
            if (localPatch != null && !localPatch.callSuper()) {
                return (Object) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // Reads must follow writeToParcel's exact sequence, because each read advances the
            // parcel position; one missing or extra read shifts every field after it.
            long instructionsId = parcel.readLong();
            // Presence-flag pattern: for parentId 42 the parcel holds int 1 then long 42, and the
            // long is read. For null it holds only int 0, the long read is skipped, and the next
            // int goes to sortOrder.
            Long parentId = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            int sortOrder = parcel.readInt();
            Integer questionCount = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer totalMarks = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer negativeMarks = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer timeLimit = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer attempts = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            // No separate flag for strings: Parcel encodes a null string itself, so readString
            // returns null where writeString wrote null.
            String title = parcel.readString();
            String description = parcel.readString();
            String seriesPath = parcel.readString();
            String instructions = parcel.readString();
            String language = parcel.readString();
            // Read back through Java serialization to match writeSerializable; a null Date comes
            // back as null.
            Date startDate = (Date) parcel.readSerializable();
            // writeStringList and createStringArrayList encode null and empty lists themselves, so
            // no presence flag comes before tags.
            List<String> tags = parcel.createStringArrayList();
            ArrayList<Syllabus> syllabus;
            // Flag 0 gives a null list, while flag 1 with count 0 gives an empty ArrayList, so
            // null and empty stay distinct after a round trip.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                syllabus = new ArrayList<>(count);
                while (count != 0) {
                    // Each element is rebuilt by Syllabus's own CREATOR, which must consume
                    // exactly the bytes that Syllabus.writeToParcel wrote.
                    syllabus.add((Syllabus) Syllabus.CREATOR.createFromParcel(parcel));
                    count--;
                }
            } else {
                syllabus = null;
            }
            // Two ints per Boolean: the presence flag, then 1 for true or 0 for false. A written
            // true is 1,1, a false is 1,0 and a null is a single 0.
            Boolean showResults = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            Boolean allowReview = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            Boolean randomOrder = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            Boolean premium = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            String thumbnailUrl = parcel.readString();
            Boolean active = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            // The constant is stored by name. Renaming a TestSeriesStatus constant makes parcels
            // written with the old name fail here, because Enum.valueOf throws
            // IllegalArgumentException for an unknown name.
            TestSeriesStatus type = parcel.readInt() != 0 ? Enum.valueOf(TestSeriesStatus.class, parcel.readString()) : null;
            Long categoryId = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            HashMap<Long, String> metadata;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                metadata = new HashMap<>(count);
                while (count != 0) {
                    // Keys and values alternate, a long then a string, for the count written just
                    // before the entries; a flag of 1 with count 0 yields an empty map.
                    metadata.put(parcel.readLong(), parcel.readString());
                    count--;
                }
            } else {
                metadata = null;
            }
            // Argument order must match the 25-parameter constructor exactly; swapping two
            // arguments of the same type, such as title and description, would compile but mix up
            // the fields.
            return new TestInstructionsData(instructionsId, parentId, sortOrder, questionCount, totalMarks, negativeMarks, timeLimit, attempts, title, description, seriesPath, instructions, language, startDate, tags, syllabus, showResults, allowReview, randomOrder, premium, thumbnailUrl, active, type, categoryId, metadata);
        }

        @Override
        public final Object[] newArray(int size) {
            // Integer.TYPE is the lookup type for the primitive int parameter, and the size is
            // boxed to pass it as a join point argument.
            Patch localPatch = EvdezoCrashReporter.getPatch(Creator.class, "newArray", Integer.TYPE);
            if (localPatch != null && !localPatch.callSuper()) {
                return (Object[]) localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint());
            }
            // Builds a TestInstructionsData array even though the declared return type is
            // Object[], so callers can cast it to TestInstructionsData[].
            return new TestInstructionsData[size];
        }
    }

    // Default-argument constructor: bit 0x1000000 of the mask leaves metadata null.
    public TestInstructionsData(long instructionsId, Long parentId, int sortOrder, Integer questionCount, Integer totalMarks, Integer negativeMarks, Integer timeLimit, Integer attempts, String title, String description, String seriesPath, String instructions, String language, Date startDate, java.util.List list, java.util.List list1, Boolean showResults, Boolean allowReview, Boolean randomOrder, Boolean premium, String thumbnailUrl, Boolean active, TestSeriesStatus type, Long categoryId, HashMap map, int mask, DefaultConstructorMarker marker) {
        // Only this one bit is tested. It is 1 << 24, matching metadata's zero-based position 24
        // among the value parameters. With mask 0x1000000 the map argument is dropped, with mask 0
        // it passes through, and the other arguments always pass unchanged.
        this(instructionsId, parentId, sortOrder, questionCount, totalMarks, negativeMarks, timeLimit, attempts, title, description, seriesPath, instructions, language, startDate, list, list1, showResults, allowReview, randomOrder, premium, thumbnailUrl, active, type, categoryId, (mask & 0x1000000) != 0 ? (HashMap) null : map);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The two parameter types go in a Class array, matching writeToParcel(Parcel, int).
        Patch localPatch = EvdezoCrashReporter.getPatch(TestInstructionsData.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
        if (localPatch != null && !localPatch.callSuper()) {
            // A patch that takes over writes the entire parcel itself, and the method returns at
            // once, so the bytes it writes must still be what createFromParcel reads.
            localPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
            return;
        }
        // instructionsId and sortOrder are written bare. Each other field gets either a 1/0
        // presence int or relies on Parcel's own null encoding, in the order createFromParcel
        // reads them.
        parcel.writeLong(this.instructionsId);
        Long localParentId = this.parentId;
        if (localParentId != null) {
            parcel.writeInt(1);
            parcel.writeLong(localParentId.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.sortOrder);
        Integer localQuestionCount = this.questionCount;
        if (localQuestionCount != null) {
            parcel.writeInt(1);
            parcel.writeInt(localQuestionCount.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer localTotalMarks = this.totalMarks;
        if (localTotalMarks != null) {
            parcel.writeInt(1);
            parcel.writeInt(localTotalMarks.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer localNegativeMarks = this.negativeMarks;
        if (localNegativeMarks != null) {
            parcel.writeInt(1);
            parcel.writeInt(localNegativeMarks.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer localTimeLimit = this.timeLimit;
        if (localTimeLimit != null) {
            parcel.writeInt(1);
            parcel.writeInt(localTimeLimit.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer localAttempts = this.attempts;
        if (localAttempts != null) {
            parcel.writeInt(1);
            parcel.writeInt(localAttempts.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.seriesPath);
        parcel.writeString(this.instructions);
        parcel.writeString(this.language);
        // Java serialization is used for the Date; the reading side casts the result of
        // readSerializable back to Date.
        parcel.writeSerializable(this.startDate);
        parcel.writeStringList(this.tags);
        java.util.List<Syllabus> localSyllabus = this.syllabus;
        if (localSyllabus != null) {
            parcel.writeInt(1);
            // The size goes before the items so the reader can size its ArrayList and knows how
            // many Syllabus records follow.
            parcel.writeInt(localSyllabus.size());
            for (Syllabus item : localSyllabus) {
                // Each Syllabus writes its own fields, with flags 0.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        Boolean localShowResults = this.showResults;
        if (localShowResults != null) {
            parcel.writeInt(1);
            parcel.writeInt(localShowResults.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Boolean localAllowReview = this.allowReview;
        if (localAllowReview != null) {
            parcel.writeInt(1);
            parcel.writeInt(localAllowReview.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Boolean localRandomOrder = this.randomOrder;
        if (localRandomOrder != null) {
            parcel.writeInt(1);
            parcel.writeInt(localRandomOrder.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Boolean localPremium = this.premium;
        if (localPremium != null) {
            parcel.writeInt(1);
            parcel.writeInt(localPremium.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.thumbnailUrl);
        Boolean localActive = this.active;
        if (localActive != null) {
            parcel.writeInt(1);
            parcel.writeInt(localActive.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        TestSeriesStatus localType = this.type;
        if (localType != null) {
            parcel.writeInt(1);
            // name() pairs with Enum.valueOf on the reading side, so the constant's name, not its
            // ordinal, is what is stored.
            parcel.writeString(localType.name());
        } else {
            parcel.writeInt(0);
        }
        Long localCategoryId = this.categoryId;
        if (localCategoryId != null) {
            parcel.writeInt(1);
            parcel.writeLong(localCategoryId.longValue());
        } else {
            parcel.writeInt(0);
        }
        HashMap<Long, String> localMetadata = this.metadata;
        if (localMetadata != null) {
            parcel.writeInt(1);
            parcel.writeInt(localMetadata.size());
            // Entries go out in the HashMap's iteration order; the reader does not depend on that
            // order because it rebuilds a new map.
            for (Map.Entry<Long, String> entry : localMetadata.entrySet()) {
                // Keys must be non-null because they are unboxed for writeLong; values may be
                // null, since writeString encodes null.
                parcel.writeLong(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
    }
}
