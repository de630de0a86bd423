/*
 * Holds the data part of a bookmark response, which is whether the item is bookmarked and its
 * bookmark id, both read by Gson from the named JSON keys. equals, hashCode and toString use both
 * fields, and each first gives way to a runtime patch or, when that patch defers to super, to
 * Object's own version.
 */
package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class BookmarkResParamData implements Serializable {
  /**
   * A missing is_bookmarked key leaves the field false.
   */
  @SerializedName("is_bookmarked")
  private boolean isBookmarked;
  @SerializedName("bookmark_id")
  private String bookmarkId;

  /**
   * A patched result comes back as an Object and is unboxed through Conversions.booleanValue.
   */
  public final boolean isBookmarked() {
    // A runtime patch registered for this method replaces its body
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResParamData.class, "a", null);
    if(patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.isBookmarked;
  }

  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResParamData.class, "equals", Object.class);
    if(patch != null) {
      // With a patch that defers to super, equality becomes identity and the field comparison is
      // skipped.
      return Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other)));
    }

    if(this != other) {
      if(other instanceof BookmarkResParamData) {
        BookmarkResParamData that = (BookmarkResParamData)other;
        // The Object casts select the equality overload of Intrinsics.areEqual
        if(this.isBookmarked == that.isBookmarked && Intrinsics.areEqual((Object)this.bookmarkId, (Object)that.bookmarkId)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResParamData.class, "hashCode", null);
    if(patch != null) {
      return Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
    }

    // The flag maps to 1 for true and 0 for false, and the check that follows leaves that value as
    // it is.
    int bookmarkedHash = this.isBookmarked?1:0;
    if(bookmarkedHash != 0) {
      bookmarkedHash = 1;
    }

    // The result is flag * 31 + id hash, with a null id counting as 0, so true with a null id
    // gives 31.
    int result = bookmarkedHash * 31;
    String id = this.bookmarkId;
    int idHash = 0;
    if(id != null) {
      idHash = id.hashCode();
    }

    return result + idHash;
  }

  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResParamData.class, "toString", null);
    if(patch != null) {
      // A patch that defers to super gives Object.toString instead of the field text below.
      return !patch.callSuper()?(String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString();
    } else {
      return "BookmarkResParamData(isBookmarked=" + this.isBookmarked + ", bookmarkId=" + this.bookmarkId + ")";
    }
  }
}
