/*
 * Carries exam statistics plus accuracy, speed, attempted and goals values, and rebuilds them from
 * a Parcel through the nested creator. writeToParcel lays out the list size, then each statistic
 * as a Parcelable, then accuracy, speed, attempted and goals. createFromParcel reads the same
 * sequence back, so the two must change together. Equality, hashing and toString work over all
 * five values, and the list is compared and hashed through its own equals and hashCode.
 */
package ixvirio.togyah.app.v3.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a profile's progress figures in final fields and travels between Android components as a
 * Parcelable. Each method first asks EvdezoCrashReporter for a patch; when one exists and
 * callSuper() is false, the patch result replaces the method body.
 */
@EvdezoInclude
public final class ProfileProgressModel implements Parcelable {
  /**
   * Android finds the creator through this public static field named CREATOR when unparcelling, so
   * its name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator CREATOR = new ProgressModelCreator();
  private final List<AllExamStats> examStats;
  private final int accuracy;
  private final String speed;
  private final int attempted;
  private final int goals;

  /**
   * Accepts a list of any AllExamStats subtype and casts it, unchecked, to List<AllExamStats>; the
   * reference is kept as given, not copied. A null examStats or speed makes Intrinsics throw.
   */
  public ProfileProgressModel(List<? extends AllExamStats> examStats, int accuracy, String speed,
      int attempted, int goals) {
    Intrinsics.checkParameterIsNotNull(examStats, "examStats");
    Intrinsics.checkParameterIsNotNull(speed, "speed");
    this.examStats = (List<AllExamStats>) examStats;
    this.accuracy = accuracy;
    this.speed = speed;
    this.attempted = attempted;
    this.goals = goals;
  }

  public final List<AllExamStats> getExamStats() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (List<AllExamStats>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return examStats;
  }

  public final int getAccuracy() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return accuracy;
  }

  public final String getSpeed() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return speed;
  }

  public final int getAttempted() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return attempted;
  }

  public final int getGoals() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return goals;
  }

  @Override
  public int describeContents() {

    // The body returns 0, the Parcelable value meaning the contents carry no file descriptors.
    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return 0;
  }

  @Override
  public boolean equals(Object other) {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {other}).toPatchJoinPoint()) : super.equals(other));
    }
    if (this != other) {
      if (other instanceof ProfileProgressModel) {
        ProfileProgressModel model = (ProfileProgressModel) other;
        // examStats compares through List.equals, which needs equal elements in the same order.
        // Speed compares as a string by value, and the three ints compare by ==.
        if (Intrinsics.areEqual(this.examStats, model.examStats) && this.accuracy==model.accuracy && Intrinsics.areEqual((Object) this.speed, (Object) model.speed)&&this.attempted==model.attempted&&this.goals==model.goals) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.hashCode());
    }
    // Uses the same multiply-by-31 fold in field order. For example, list hash 1, accuracy 2,
    // speed hash 3, attempted 4 and goals 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
    List<AllExamStats> stats = this.examStats;
    int result = ((stats != null ? stats.hashCode() : 0) * 31 + this.accuracy) * 31;
    String speedValue = this.speed;
    return ((result + (speedValue != null ? speedValue.hashCode() : 0)) * 31 + this.attempted) * 31 + this.goals;
  }

  @Override
  public String toString() {

    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "toString", null);
    if (patch != null) {
      return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.toString());
    }
    return "ProfileProgressModel(examStats=" + this.examStats + ", accuracy=" + this.accuracy+", speed=" + this.speed+", attempted=" + this.attempted+", goals=" + this.goals + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {

    // The patch key lists Parcel.class and int.class to match this two-argument method. A patch
    // that does not call super writes in place of the body, and its return value is dropped.
    Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressModel.class, "writeToParcel", Parcel.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                      .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {parcel, flags}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // The size goes first so that createFromParcel knows how many statistics to read before the
    // scalar fields.
    parcel.writeInt(this.examStats.size());
    Iterator iterator = this.examStats.iterator();

    while (iterator.hasNext()) {
      // Each AllExamStats is cast to Parcelable here, so an element that does not implement
      // Parcelable throws ClassCastException and leaves the parcel partly written.
      parcel.writeParcelable((Parcelable) iterator.next(), flags);
    }
    // The remaining fields follow in the order createFromParcel reads them: accuracy, speed,
    // attempted, goals.
    parcel.writeInt(this.accuracy);
    parcel.writeString(this.speed);
    parcel.writeInt(this.attempted);
    parcel.writeInt(this.goals);
  }

  /**
   * Rebuilds ProfileProgressModel instances from a Parcel and makes arrays of them for Android's
   * Parcelable machinery, with each step behind its own patch lookup.
   */
  @EvdezoInclude
  public static final class ProgressModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {

      Patch patch = EvdezoCrashReporter.getPatch(ProgressModelCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {in}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(in, "in");
      // Reads the statistic count that writeToParcel wrote first. The count also sizes the
      // ArrayList, and a negative count makes that constructor throw IllegalArgumentException.
      int count = in.readInt();
      Collection stats = (Collection) (new ArrayList(count));

      // Counts down to zero, reading one parcelable per pass with this class's class loader; a
      // count of 0 yields an empty list and no reads.
      while (count != 0) {
        stats.add((AllExamStats) in.readParcelable(ProfileProgressModel.class.getClassLoader()));
        --count;
      }

      // Java evaluates constructor arguments left to right, so the reads happen in the written
      // order: accuracy, speed, attempted, goals. For example, a parcel holding 2, stat, stat, 80,
      // "1.5", 10, 3 gives two statistics, accuracy 80, speed "1.5", attempted 10 and goals 3.
      return new ProfileProgressModel((List) stats, in.readInt(), in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public final Object[] newArray(int size) {

      Patch patch = EvdezoCrashReporter.getPatch(ProgressModelCreator.class, "newArray", int.class);
      if (patch != null && !patch.callSuper()) {
        return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {size}).toPatchJoinPoint());
      }
      // Returns a typed ProfileProgressModel array of the requested size, with every slot null.
      return (Object[]) (new ProfileProgressModel[size]);
    }
  }
}
