/*
 * Holds a game id and an arena id as an immutable value, and Gson maps the fields to the JSON keys
 * game_id and arena_id. Either field may be null, and the no-argument constructor leaves both
 * null. Equality, hashing and the text form are built from both fields. Each of these first
 * consults the crash reporter's patch lookup, and a patch that is found takes over the result
 * entirely.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class GameStateRequest {

  /* ===================================================================== */
  /* ============================== Members ============================== */
  /* ==================================================================== */

  @SerializedName("game_id") private final String gameId;
  @SerializedName("arena_id") private final String arenaId;

  public GameStateRequest(String gameId, String arenaId) {
    this.gameId = gameId;
    this.arenaId = arenaId;
  }

  /**
   * Kotlin default-argument constructor: bit 1 of mask replaces gameId with null and bit 2
   * replaces arenaId with null, and marker is ignored. Because the defaults are null, a set bit
   * gives the same object as passing null yourself.
   */
  public GameStateRequest(String gameId, String arenaId, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? (String) null : gameId, (mask & 2) != 0 ? (String) null : arenaId);
  }

  public GameStateRequest() {
    // Mask 3 sets both bits, so both fields start as null.
    this(null, null, 3, null);
  }

  /* ===================================================================== */
  /* ============================ Functions ============================== */
  /* ==================================================================== */

  @Override public boolean equals(Object o) {
    Patch patch = EvdezoCrashReporter.getPatch(GameStateRequest.class, "equals", Object.class);
    if (patch != null) {
      // When the patch asks for the super call, this returns Object.equals, which compares
      // identity rather than the fields below.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
    }
    if (this != o) {
      if (o instanceof GameStateRequest) {
        GameStateRequest gameStateRequest = (GameStateRequest) o;
        // Intrinsics.areEqual treats two nulls as equal, so two requests built with the
        // no-argument constructor compare equal.
        if (Intrinsics.areEqual((Object) this.gameId, (Object) gameStateRequest.gameId) && Intrinsics.areEqual((Object) this.arenaId, (Object) gameStateRequest.arenaId)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(GameStateRequest.class, "hashCode", null);
    int arenaIdHash = 0;
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    String gameId = this.gameId;
    // The hash is 31 * hash(gameId) + hash(arenaId), with a null field counting as 0, so two null
    // fields give 0.
    int gameIdHash = (gameId != null ? gameId.hashCode() : 0) * 31;
    String arenaId = this.arenaId;
    if (arenaId != null) {
      arenaIdHash = arenaId.hashCode();
    }
    return gameIdHash + arenaIdHash;
  }

  @Override public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(GameStateRequest.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Null fields print as the word null.
    return "GameStateRequest(gameId=" + this.gameId + ", arenaId=" + this.arenaId + ")";
  }

}
