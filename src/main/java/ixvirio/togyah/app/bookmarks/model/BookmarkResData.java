/*
 * Holds a bookmark API response as Gson reads it: the nested data object, a status string and a
 * message. equals, hashCode and toString use all three fields, but each first checks for a runtime
 * patch, and when one exists it returns either the patch result or Object's own behaviour.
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
public final class BookmarkResData implements Serializable {
  @SerializedName("data")
  private BookmarkResParamData data;
  @SerializedName("status")
  private String status;
  @SerializedName("message")
  private String message;

  /**
   * Only data has a getter; status and message are read only by equals, hashCode and toString.
   */
  public final ixvirio.togyah.app.bookmarks.model.BookmarkResParamData getData() {
    // A runtime patch registered for this method replaces its body
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResData.class, "a", null);
    if(patch != null && !patch.callSuper()) {
      return (ixvirio.togyah.app.bookmarks.model.BookmarkResParamData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.data;
  }

  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResData.class, "equals", Object.class);
    if(patch != null) {
      // Unlike getData, a patch that defers to super never reaches the field comparison; the
      // method returns Object.equals, which compares identity.
      return Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other)));
    }

    // The same instance is equal at once; otherwise the other object must be a BookmarkResData
    // with equal data, status and message, where two nulls count as equal.
    if(this != other) {
      if(other instanceof BookmarkResData) {
        BookmarkResData that = (BookmarkResData)other;
        // The Object casts select the equality overload of Intrinsics.areEqual
        if(Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual((Object)this.status, (Object)that.status) && Intrinsics.areEqual((Object)this.message, (Object)that.message)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResData.class, "hashCode", null);
    if(patch != null) {
      return Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
    }

    BookmarkResParamData dataValue = this.data;
    int messageHash = 0;
    // The result is (h(data) * 31 + h(status)) * 31 + h(message), with null counting as 0, so all
    // three fields null give 0.
    int result = (dataValue != null?dataValue.hashCode():0) * 31;
    String text = this.status;
    result = (result + (text != null?text.hashCode():0)) * 31;
    text = this.message;
    if(text != null) {
      messageHash = text.hashCode();
    }
    return result + messageHash;
  }

  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkResData.class, "toString", null);
    if(patch != null) {
      // A patch that defers to super yields Object.toString instead of the field listing below.
      return !patch.callSuper()?(String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString();
    } else {
      // The nested data prints through its own toString.
      return "BookmarkResData(data=" + this.data + ", status=" + this.status + ", message=" + this.message + ")";
    }
  }
}
