/*
 * Carries the stats and attempted tests of a custom test. Gson fills it from JSON through the
 * serialized field names, and Android passes it between components as a Parcelable. writeToParcel
 * writes stats and then the typed test list, and the Parcel constructor, reached through CREATOR's
 * createFromParcel, reads them back in that same order. Apart from the constructors and the
 * private read helpers, each method first asks EvdezoCrashReporter for a patch; if one exists and
 * does not ask for the original behaviour, its result replaces the method body. Without a patch,
 * equals, hashCode and toString work on the values of both fields.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.testSeries.test.Test;
import ixvirio.togyah.app.v3.data.tests.models.Stats;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

/**
 * Model containing stats and attempted tests of Custom Test
 */
@EvdezoInclude
public final class CustomTestOverview implements Parcelable {
  /**
   * Android finds this public static field by name when rebuilding the object from a Parcel. The
   * null marker argument only routes to the private no-argument constructor.
   */
  public static final OverviewCreator CREATOR = new OverviewCreator(null);

  /**
   * Gson maps the JSON keys "stats" and "attemptedTests" onto these two fields.
   */
  @SerializedName("stats") private final Stats stats;
  @SerializedName("attemptedTests") private final ArrayList<Test> attemptedTests;

  /**
   * Throws on a null stats or attemptedTests before any field is set. The list is stored as given,
   * not copied.
   */
  public CustomTestOverview(Stats stats, ArrayList<Test> attemptedTests) {
    Intrinsics.checkParameterIsNotNull(stats, "stats");
    Intrinsics.checkParameterIsNotNull(attemptedTests, "attemptedTests");

    this.stats = stats;
    this.attemptedTests = attemptedTests;
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this object's
   * equals, hashCode and toString. A patch that does not ask for the original behaviour supplies
   * the returned list instead.
   */
  public final ArrayList<Test> getAttemptedTests() {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (ArrayList<Test>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint());
    }
    return attemptedTests;
  }

  public CustomTestOverview(Parcel parcel) {
    // Java evaluates these arguments left to right, so stats is read before the test list,
    // matching the order writeToParcel uses. Swapping the two calls would misread the parcel.
    this(readStats(parcel), readAttemptedTests(parcel));
  }

  // Runs before the delegating constructor call, so the parcel is checked before anything is read
  private static Stats readStats(Parcel parcel) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");

    // Uses the Stats class loader so that the Parcelable class name written by writeParcelable can
    // be resolved while unmarshalling.
    Parcelable stats = parcel.readParcelable(Stats.class.getClassLoader());

    // Throws if the parcel held null for stats, which keeps the non-null rule that the main
    // constructor enforces.
    Intrinsics.checkExpressionValueIsNotNull(stats, "parcel.readParcelable(St\u2026::class.java.classLoader)");

    return (Stats) stats;
  }

  private static ArrayList<Test> readAttemptedTests(Parcel parcel) {
    // Rebuilds the list with Test.CREATOR. A null list written to the parcel comes back as null,
    // and the next check then throws.
    ArrayList<Test> attemptedTests = parcel.createTypedArrayList(Test.CREATOR);

    Intrinsics.checkExpressionValueIsNotNull(attemptedTests, "parcel.createTypedArrayList(Test.CREATOR)");

    return attemptedTests;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // When a patch replaces this method, nothing below is written, so the patch alone decides a
    // layout that the Parcel constructor must still be able to read.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "writeToParcel", Parcel.class, Integer.TYPE);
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
    // flags pass through to the nested Stats. The order must stay stats first and tests second to
    // match readStats and readAttemptedTests.
    parcel.writeParcelable(stats, flags);
    parcel.writeTypedList(attemptedTests);
  }

  @Override
  public int describeContents() {
    // The value 0 reports no special contents such as file descriptors.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "describeContents", null);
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
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "equals", Object.class);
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
    // The same reference is equal. Otherwise the other object must be a CustomTestOverview and
    // both fields must pass Intrinsics.areEqual.
    if (this != o) {
      if (o instanceof CustomTestOverview) {
        CustomTestOverview customTestOverview = (CustomTestOverview) o;
        if (!(Intrinsics.areEqual(stats, customTestOverview.stats)
                && Intrinsics.areEqual(attemptedTests, customTestOverview.attemptedTests))) {
          return false;
        }
      } else return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // As in equals, a patch that asks for the original behaviour falls back to the identity hash
    // from Object, not the field hash.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "hashCode", null);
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
    Stats stats = this.stats;
    int i = 0;
    // Combines the field hashes as 31 * statsHash + testsHash, with a null field counting as 0.
    // For example, statsHash 2 and testsHash 5 give 62 + 5 = 67. Overflow wraps silently in int
    // arithmetic.
    int result = 31 * (stats == null ? 0 : stats.hashCode());
    ArrayList<Test> attemptedTests = this.attemptedTests;
    if (attemptedTests != null) i = attemptedTests.hashCode();
    return result + i;
  }

  @Override
  public String toString() {
    // A patch that asks for the original behaviour returns Object.toString (class name and
    // identity hash) instead of the field listing below.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestOverview.class, "toString", null);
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
    return "CustomTestOverview(stats=" + stats + ", attemptedTests=" + attemptedTests + ")";
  }

  /**
   * Parcelable creator of {@link CustomTestOverview}.
   */
  @EvdezoInclude
  public static final class OverviewCreator implements Creator {
    private OverviewCreator() {
    }

    public OverviewCreator(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Android calls this to rebuild an instance. It forwards to a(Parcel), which holds the actual
     * construction and can be patched on its own.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
      Patch patch = EvdezoCrashReporter.getPatch(OverviewCreator.class, "createFromParcel", Parcel.class);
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

    /**
     * Android uses this to allocate typed arrays when reading Parcelable arrays. It forwards to
     * a(int).
     */
    @Override
    public Object[] newArray(int size) {
      Patch patch = EvdezoCrashReporter.getPatch(OverviewCreator.class, "newArray", Integer.TYPE);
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

    public CustomTestOverview a(Parcel parcel) {
      Patch patch = EvdezoCrashReporter.getPatch(OverviewCreator.class, "a", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (CustomTestOverview) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{parcel})
                .toPatchJoinPoint());
      }
      // Throws on a null parcel before the constructor starts reading.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return new CustomTestOverview(parcel);
    }

    public CustomTestOverview[] a(int size) {
      Patch patch = EvdezoCrashReporter.getPatch(OverviewCreator.class, "a", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
        return (CustomTestOverview[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{Integer.valueOf(size)})
                .toPatchJoinPoint());
      }
      // Returns an array of the requested length with every slot null. A negative size throws
      // NegativeArraySizeException.
      return new CustomTestOverview[size];
    }
  }
}
