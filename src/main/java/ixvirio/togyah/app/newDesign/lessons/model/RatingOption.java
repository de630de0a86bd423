/*
 * Represents one rating level: a nullable Integer rating paired with a nullable list of
 * RatingItemSuggestion entries, both set once. Gson fills them, or the constructors do.
 * LessonFeedbackModel holds a list of these and parcels it with writeList, so each element is
 * flattened through this class. Here the rating goes out with writeValue, so a null rating
 * survives the round trip, and the suggestions follow with writeList. The Parcel constructor reads
 * both back in that order, and the nested creator calls it. Equality and hashing cover both
 * fields.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Pairs a rating value with its list of RatingItemSuggestion entries, mapped from the JSON keys
 * "rating" and "suggestions", and carries them through a Parcel. Methods defer to a
 * EvdezoCrashReporter patch when one exists and callSuper is false.
 */
@EvdezoInclude
public final class RatingOption
  implements Parcelable
{
  /**
   * Android looks up this public static CREATOR field by name when it rebuilds instances from a
   * Parcel.
   */
  public static final RatingOption.RatingOptionCreator CREATOR = new RatingOption.RatingOptionCreator(null);
  @SerializedName("rating")
  private final Integer rating;
  @SerializedName("suggestions")
  private final List<RatingItemSuggestion> suggestions;
  
  public RatingOption(Integer rating, List<RatingItemSuggestion> suggestions)
  {
    this.rating = rating;
    this.suggestions = suggestions;
  }
  
  // Substitutes null for every argument whose bit is set in mask
  public RatingOption(Integer rating, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker)
  {
    // For example, mask 1 drops only the rating, mask 2 only the list, and mask 3 both.
    this((mask & 1) != 0 ? (Integer) null : rating, (mask & 2) != 0 ? (List) null : list);
  }
  
  public final Integer getRating()
  {
    // The lookup key is "a" with no parameter types, not the getter's own name.
    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Integer)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // May be null, so callers that unbox it must check first.
    return rating;
  }
  
  public final List<RatingItemSuggestion> getSuggestions()
  {
    
    // The lookup key is "b" with no parameter types.
    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (List<RatingItemSuggestion>)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Returns the field's own reference, so changes made through it are seen by this object.
    return suggestions;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {

    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "writeToParcel", Parcel.class, Integer.TYPE);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel, Integer.valueOf(flags) }).toPatchJoinPoint());
    }
    else
    {
      // With a null parcel nothing is written and no exception is thrown.
      if (parcel != null) {
        // writeValue stores a type tag along with the value, which lets a null rating be written
        // and read back as null; it must come before the list.
        parcel.writeValue(this.rating);
        // The Parcel constructor reads the suggestions back with readArrayList
        parcel.writeList(this.suggestions);
      }
    }
  }

  public RatingOption(Parcel parcel)
  {
    // Java evaluates arguments left to right, so the rating is read before the list, matching
    // writeToParcel. Integer.TYPE is the primitive int class, whose getClassLoader returns null.
    // RatingItemSuggestion's loader lets readArrayList rebuild the suggestion elements.
    this(toInteger(parcel.readValue(Integer.TYPE.getClassLoader())), (List)parcel.readArrayList(RatingItemSuggestion.class.getClassLoader()));
  }

  // Yields null for any value read from the parcel that is not an Integer
  private static Integer toInteger(Object value)
  {
    // A null read from the parcel also yields null, because instanceof is false for null.
    return value instanceof Integer ? (Integer) value : null;
  }

  @Override
  public int describeContents()
  {
    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // Zero means no special contents, such as file descriptors, are flattened into the Parcel.
    return 0;
  }

  public RatingOption()
  {
    // Mask 3 sets both bits, so rating and suggestions both start null; the final null is only the
    // marker.
    this(null, null, 3, null);
  }

  @Override
  public boolean equals( Object object)
  {
    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "equals", Object.class);
    if (patch != null) {
      // With callSuper true the result comes from Object.equals, which is reference identity.
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply( new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object}).toPatchJoinPoint()):Boolean.valueOf(super.equals(object)));
    }
    if (this != object)
    {
      if (!(object instanceof RatingOption)) {
        // Null and objects of other types are unequal.
        return false;
      }
      RatingOption other = (RatingOption)object;
      // Intrinsics.areEqual compares by value and treats two nulls as equal, so two separate
      // Integer objects holding 5 match.
      if ((kotlin.jvm.internal.Intrinsics.areEqual(this.rating, other.rating) ^ true)) {
        return false;
      }
      // The lists compare element by element through RatingItemSuggestion.equals.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.suggestions, other.suggestions)) {
        return false;
      }

    }
    // Reached for the same reference, or when both fields matched.
    return true;
  }


  @Override
  public int hashCode()
  {

    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "hashCode", null);
    if (patch != null) {
      int j;
      if (!patch.callSuper()) {
        j = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()));

      } else {
        // With callSuper true this is Object's identity hash.
        j = super.hashCode();
      }
      return Integer.valueOf(j);
    }
    Integer ratingValue = this.rating;
    int k;
    if (ratingValue != null) {
      k = ratingValue.hashCode();
    } else {
      k = 0;
    }

    // Integer's hash is its value, so rating 4 with a null list gives 4 * 31 + 0 = 124, and both
    // fields null give 0.
    k *= 31;
    List suggestionList = this.suggestions;
    int m;
    if (suggestionList != null) {
      m = suggestionList.hashCode();
    } else {
      m = 0;
    }

    return k + m;
  }


  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(RatingOption.class, "toString", null);
    String str;
    if (patch != null)
    {
      if (!patch.callSuper())
      {
        str = (String)patch.apply( new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
      }
      else {
        str = super.toString();
      }
    } else {
      // Null fields print as "null", so the no-argument constructor yields
      // RatingOption(rating=null, suggestions=null).
      str = "RatingOption(rating=" + this.rating + ", suggestions=" + this.suggestions + ")";
    }

    return str;
  }

  @EvdezoInclude
  public static final class RatingOptionCreator implements Parcelable.Creator
  {
    private RatingOptionCreator() {}

    // The marker argument is never used; it only selects this constructor
    public RatingOptionCreator(kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
      this();
    }
    
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      Patch patch = EvdezoCrashReporter.getPatch(RatingOption.RatingOptionCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (Object)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel }).toPatchJoinPoint());
      }
      // The unpatched path goes through the typed a(Parcel), which can be patched on its own.
      return a(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      Patch patch = EvdezoCrashReporter.getPatch(RatingOptionCreator.class, "newArray", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (Object[])patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { Integer.valueOf(size) }).toPatchJoinPoint());
      }
      // Delegates to a(int), which returns a typed array of the requested size.
      return a(size);
    }

    public RatingOption a(Parcel parcel)
    {
      Patch patch = EvdezoCrashReporter.getPatch(RatingOptionCreator.class, "a", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (RatingOption)patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel }).toPatchJoinPoint());
      }
      // Builds through the Parcel constructor, which reads the rating value and then the list.
      return new RatingOption(parcel);
    }
    
    public RatingOption[] a(int size)
    {
      Patch patch = EvdezoCrashReporter.getPatch(RatingOptionCreator.class, "a", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (RatingOption[])patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { Integer.valueOf(size) }).toPatchJoinPoint());
      }
      // Every slot of the new array starts null.
      return new RatingOption[size];
    }
  }
}
