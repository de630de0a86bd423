/*
 * Holds the title, description texts, icon and info flag for one step of a custom test, and passes
 * it between Android components as a Parcelable. writeToParcel writes title, descriptionPrefix,
 * description, icon, showInfo and info in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. A second constructor fills defaults picked by a bit
 * mask. Apart from the constructors and the private read helpers, each method first asks
 * EvdezoCrashReporter for a patch that can replace its body; without one, equals, hashCode and
 * toString work on all six fields.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Model to show details of a step
 */
@EvdezoInclude
public final class CustomTestStep implements Parcelable {
  /**
   * Android locates this public static field by name to rebuild steps from a Parcel. The null
   * marker only routes to the private constructor.
   */
  public static final StepCreator CREATOR = new StepCreator(null);

  /**
   * Only title, description and icon have getters. descriptionPrefix, showInfo and info are
   * reached only through equals, hashCode, toString and the parcel. A patch that does not ask for
   * the original behaviour supplies the returned title instead.
   */
  public final String getTitle() {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint());
    }
    return title;
  }

  public final String getDescription() {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint());
    }
    return description;
  }

  /**
   * A patched result comes back as an Object and is unboxed through Conversions.intValue.
   * Otherwise the stored int is returned unchanged.
   */
  public final int getIcon() {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint()));
    }
    return icon;
  }

  /**
   * All three constructors end in the main one, which rejects null for the four strings, so every
   * instance holds non-null text.
   */
  private final String title;
  private final String descriptionPrefix;
  private final String description;
  private final int icon;
  private final boolean showInfo;
  private final String info;

  /**
   * Throws if any of the four strings is null. icon and showInfo are primitives and accept any
   * value.
   */
  public CustomTestStep(String title, String descriptionPrefix, String description, int icon, boolean showInfo,
                        String info) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(descriptionPrefix, "descriptionPrefix");
    Intrinsics.checkParameterIsNotNull(description, "description");
    Intrinsics.checkParameterIsNotNull(info, "info");

    this.title = title;
    this.descriptionPrefix = descriptionPrefix;
    this.description = description;
    this.icon = icon;
    this.showInfo = showInfo;
    this.info = info;
  }

  // Kotlin default-arguments constructor: set bits of defaultsMask pick the default values
  public CustomTestStep(String title, String descriptionPrefix, String description, int icon, boolean showInfo,
                        String info, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 0x2 replaces descriptionPrefix with "", bit 0x10 forces showInfo to false and bit 0x20
    // replaces info with "". No other bit is tested, so title, description and icon always come
    // from the arguments. For example, a mask of 0x22 gives an empty descriptionPrefix and info
    // but keeps the given showInfo.
    this(title, (defaultsMask & 2) != 0 ? "" : descriptionPrefix, description, icon,
            (defaultsMask & 0x10) != 0 ? false : showInfo, (defaultsMask & 0x20) != 0 ? "" : info);
  }

  public CustomTestStep(Parcel parcel) {
    // Java evaluates these arguments left to right, so the reads run in exactly the order
    // writeToParcel writes: three strings, an int, a byte, then a string. Any nonzero byte reads
    // as true for showInfo.
    this(readString(checkParcel(parcel)), readString(parcel), readString(parcel), parcel.readInt(),
            parcel.readByte() != (byte) 0, readString(parcel));
  }

  // Runs before the delegating constructor call, so the parcel is checked before anything is read
  private static Parcel checkParcel(Parcel parcel) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");

    return parcel;
  }

  private static String readString(Parcel parcel) {
    // Throws when the parcel held a null string, so a step read back never carries null text.
    String value = parcel.readString();

    Intrinsics.checkExpressionValueIsNotNull((Object) value, "parcel.readString()");

    return value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // When a patch replaces this method, none of the fields below are written.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "writeToParcel", Parcel.class, Integer.TYPE);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{parcel, Integer.valueOf(flags)})
              .toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // This write order must mirror the Parcel constructor exactly. Moving or adding a field on
    // only one side would shift every later read.
    parcel.writeString(title);
    parcel.writeString(descriptionPrefix);
    parcel.writeString(description);
    parcel.writeInt(icon);
    // showInfo travels as a single byte: 1 for true, 0 for false.
    parcel.writeByte(showInfo ? (byte) 1 : (byte) 0);
    parcel.writeString(info);
  }

  @Override
  public int describeContents() {
    // The value 0 reports no special contents such as file descriptors.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint()));
    }
    return 0;
  }

  //region - Equals, Hashcode, toString
  @Override
  public boolean equals(Object o) {
    // A patch that asks for the original behaviour gets Object.equals, which compares references,
    // instead of the field comparison below.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper()
              ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                      .setClassOfMethod(patch.getClassForPatch())
                      .setMethod(patch.getMethodForPatch())
                      .setTarget(this)
                      .setArguments(new Object[]{o})
                      .toPatchJoinPoint())
              : Boolean.valueOf(super.equals(o)));
    }
    // The same reference goes straight to true. A null or any other type fails the instanceof
    // check and returns false.
    if (this != o) {
      if (o instanceof CustomTestStep) {
        CustomTestStep customTestStep = (CustomTestStep) o;
        // All six fields must match. The strings go through Intrinsics.areEqual, while icon and showInfo are
        // compared by value.
        if (Intrinsics.areEqual((Object) title, (Object) customTestStep.title)
                && Intrinsics.areEqual((Object) descriptionPrefix, (Object) customTestStep.descriptionPrefix)
                && Intrinsics.areEqual((Object) description, (Object) customTestStep.description)
                && icon == customTestStep.icon
                && showInfo == customTestStep.showInfo
                && Intrinsics.areEqual((Object) info, (Object) customTestStep.info)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A patch that asks for the original behaviour falls back to Object's identity hash rather
    // than the field hash below.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
              ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                      .setClassOfMethod(patch.getClassForPatch())
                      .setMethod(patch.getMethodForPatch())
                      .setTarget(this)
                      .setArguments(new Object[0])
                      .toPatchJoinPoint())
              : Integer.valueOf(super.hashCode()));
    }
    String title = this.title;
    // Each step multiplies the running value by 31 before adding the next field. icon is added as
    // is, showInfo as 1 or 0, and info is added last with no final multiply. For example, empty
    // strings (hash 0), icon 1 and showInfo true give 0, 0, then 31 * (31 * 0 + 1) = 31, then 31 *
    // (31 + 1) = 992, and a final 992. Overflow wraps silently.
    int result = 31 * (title != null ? title.hashCode() : 0);
    String descriptionPrefix = this.descriptionPrefix;
    result = 31 * (result + (descriptionPrefix != null ? descriptionPrefix.hashCode() : 0));
    String description = this.description;
    result = 31 * (31 * (result + (description != null ? description.hashCode() : 0)) + this.icon);
    boolean showInfo = this.showInfo;
    if (showInfo) {
      showInfo = true;
    }
    result = 31 * (result + (showInfo ? 1 : 0));
    String info = this.info;

    return result + (info != null ? info.hashCode() : 0);
  }

  @Override
  public String toString() {
    // A patch that asks for the original behaviour returns Object.toString instead of the field
    // listing.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestStep.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
      }
      return super.toString();
    }
    // Lists all six fields, including descriptionPrefix, showInfo and info, which have no getters.
    return "CustomTestStep(title=" + title + ", descriptionPrefix=" + descriptionPrefix + ", description="
            + description + ", icon=" + icon + ", showInfo=" + showInfo + ", info=" + info + ")";
  }

  /**
   * Parcelable creator of {@link CustomTestStep}.
   */
  @EvdezoInclude
  public static final class StepCreator implements Creator {
    private StepCreator() {
    }

    public StepCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      // Android calls this to rebuild a step. It forwards to a(Parcel), which can be patched
      // separately.
      Patch patch = EvdezoCrashReporter.getPatch(StepCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{parcel})
                .toPatchJoinPoint());
      }
      return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      // Android uses this to allocate typed arrays of steps. It forwards to a(int).
      Patch patch = EvdezoCrashReporter.getPatch(StepCreator.class, "newArray", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{Integer.valueOf(size)})
                .toPatchJoinPoint());
      }
      return a(size);
    }

    public CustomTestStep a(Parcel parcel) {
      Patch patch = EvdezoCrashReporter.getPatch(StepCreator.class, "a", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (CustomTestStep) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{parcel})
                .toPatchJoinPoint());
      }
      // Throws on a null parcel before any field is read.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return new CustomTestStep(parcel);
    }

    public CustomTestStep[] a(int size) {
      Patch patch = EvdezoCrashReporter.getPatch(StepCreator.class, "a", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (CustomTestStep[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{Integer.valueOf(size)})
                .toPatchJoinPoint());
      }
      // Returns an array of the requested length with every slot null. A negative size throws
      // NegativeArraySizeException.
      return new CustomTestStep[size];
    }
  }
}
