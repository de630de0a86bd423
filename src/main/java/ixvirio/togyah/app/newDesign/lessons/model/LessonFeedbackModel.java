/*
 * Models a lesson's feedback payload: a nullable list of RatingOption entries and a nullable
 * feature string, both fixed at construction. Gson fills them from the keys "feedback_suggestions"
 * and "feature". Through a Parcel, writeToParcel writes the list and then the string. CREATOR
 * rebuilds an object by passing the Parcel to the Parcel constructor, which reads them back in the
 * same order. Equality, hashing and toString all cover both fields, so two models with equal lists
 * and equal features compare equal.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Holds the feedback suggestion list and the feature string read from JSON, and carries them
 * between Android components through a Parcel. Every non-trivial method first asks
 * EvdezoCrashReporter for a patch; when one exists and callSuper is false, the patch's result
 * replaces the method body.
 */
@EvdezoInclude
public final class LessonFeedbackModel
  implements Parcelable
{
  /**
   * Android looks up this public static CREATOR field by name when it rebuilds instances from a
   * Parcel.
   */
  public static final LessonFeedbackModel.LessonFeedbackModelCreator CREATOR = new LessonFeedbackModel.LessonFeedbackModelCreator(null);
  /**
   * The no-argument constructor sets both fields to null, so an object built without this key
   * holds a null list and getSuggestions can return null.
   */
  @SerializedName("feedback_suggestions")
  private final List<RatingOption> suggestions;
  @SerializedName("feature")
  private final String feature;
  
  public LessonFeedbackModel(List<RatingOption> suggestions, String feature)
  {
    this.suggestions = suggestions;
    this.feature = feature;
  }

  // Substitutes null for every argument whose bit is set in mask
  public LessonFeedbackModel(List list, String feature, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker)
  {
    // For example, mask 3 (the no-argument constructor) makes both fields null, mask 1 drops only
    // the list, and mask 2 keeps the list and drops the feature.
    this((mask & 1) != 0 ? (List) null : list, (mask & 2) != 0 ? (String) null : feature);
  }
  
  public final List<RatingOption> getSuggestions()
  {
    // The lookup key is "a" with no parameter types, not the getter's own name.
    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "a", null);
    // A patch whose callSuper is true falls through to the stored field below.
    if (patch != null && !patch.callSuper()) {
      return (List<RatingOption>)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Returns the field's own reference, so changes made through it are seen by this model.
    return suggestions;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "writeToParcel", Parcel.class, Integer.TYPE);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel, Integer.valueOf(flags) }).toPatchJoinPoint());

    }
    else
    {
      // With a null parcel nothing is written and no exception is thrown.
      if (parcel != null) {
        // writeList matches the readArrayList call in the Parcel constructor
        parcel.writeList(this.suggestions);
        // The string must follow the list because the Parcel constructor reads the list first and
        // the string second.
        parcel.writeString(this.feature);
      }
    }
  }

  public LessonFeedbackModel(Parcel parcel)
  {
    // Java evaluates these arguments left to right, so readArrayList runs before readString, as
    // writeToParcel expects. RatingOption's class loader lets readArrayList rebuild the nested
    // elements.
    this((List)parcel.readArrayList(RatingOption.class.getClassLoader()), parcel.readString());
  }

  @Override
  public int describeContents()
  {
    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // Zero means no special contents, such as file descriptors, are flattened into the Parcel.
    return 0;
  }

  public LessonFeedbackModel()
  {
    // Mask 3 sets both bits, so both fields start null; the final null is only the marker.
    this(null, null, 3, null);
  }
  
  @Override
  public boolean equals(Object o)
  {

    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "equals", Object.class);
    if (patch != null) {
      // When callSuper is true the result comes from Object.equals, which is reference identity,
      // not the field comparison below.
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
    }


    if (this != o)
    {
      if ((o instanceof LessonFeedbackModel))
      {
        LessonFeedbackModel other = (LessonFeedbackModel)o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
        // compare element by element through RatingOption.equals; XOR with true negates the
        // result.
        if ((kotlin.jvm.internal.Intrinsics.areEqual(this.suggestions, other.suggestions) ^ true)) {
          return false;
        }
        if ((kotlin.jvm.internal.Intrinsics.areEqual(this.feature, other.feature) ^ true)) {
          return false;
        }
        return true;
      }
    }
    else
    {
      return true;
    }
    // Reached only when o is another type or null, since instanceof is false for null.
    return false;
  }
  
  @Override
  public int hashCode()
  {
    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "hashCode", null);
    if (patch != null) {
      // With callSuper true this is Object's identity hash rather than the field-based hash.
      return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
    }

    
    Object value = this.suggestions;
    int j = 0;
    int i;
    if (value != null) {
      i = value.hashCode();
    } else {
      i = 0;
    }
    // The list's hash is scaled by 31 before the feature's hash is added; a null list with a
    // feature hashing to 5 gives 0 * 31 + 5 = 5, and both null gives 0.
    i *= 31;
    value = this.feature;
    if (value != null) {
      j = value.hashCode();
    }
    return i + j;
  }
  
  @Override
  public String toString()
  {

    Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModel.class, "toString", null);
    String result;
     if (patch != null) {
       if (!patch.callSuper()) {
         result = (String)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
       } else {
         result = super.toString();
       }
     } else {
       // Null fields print as "null" in this text.
       result = "LessonFeedbackModel(suggestions=" + this.suggestions + ", feature=" + this.feature + ")";
     }

    return result;
  }
  
  @EvdezoInclude
  public static final class LessonFeedbackModelCreator
    implements Creator
  {
    private LessonFeedbackModelCreator() {}

    // The marker argument is never used; it only selects this constructor
    public LessonFeedbackModelCreator(kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
      this();
    }
    
    @Override
    public Object createFromParcel(Parcel parcel)
    {

      Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModelCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (Object)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel }).toPatchJoinPoint());
      }
      // The unpatched path goes through the typed a(Parcel), which can be patched separately.
      return a(parcel);

    }
    
    @Override
    public Object[] newArray(int size)
    {
      
      Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModelCreator.class, "newArray", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (Object[])patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { Integer.valueOf(size) }).toPatchJoinPoint());
      }
     // Delegates to a(int), which returns an array of the requested size.
     return a(size);
    }

    public LessonFeedbackModel a(Parcel parcel)
    {
      Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModelCreator.class, "a", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (LessonFeedbackModel)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel }).toPatchJoinPoint());
      }
      // Builds through the Parcel constructor, which reads the list and then the string.
      return new LessonFeedbackModel(parcel);


    }

    public LessonFeedbackModel[] a(int size)
    {
      Patch patch = EvdezoCrashReporter.getPatch(LessonFeedbackModelCreator.class, "a", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (LessonFeedbackModel[])patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { Integer.valueOf(size) }).toPatchJoinPoint());
      }
      // Every slot of the new array starts null.
      return new LessonFeedbackModel[size];
    }
  }
}
