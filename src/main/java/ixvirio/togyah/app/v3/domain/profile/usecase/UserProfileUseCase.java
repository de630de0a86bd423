/*
 * Loads a user's profile by unpacking a Pair of user id and forceCached flag and passing them to
 * ProfileRepository.getUserProfile. execute casts its argument to that Pair and calls
 * fetchUserProfile. Both methods return an EvdezoCrashReporter patch result instead when a patch
 * is found whose callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.models.UserProfile;
import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class UserProfileUseCase implements UseCase {

  /**
   * Set once in the constructor, which throws if it is null.
   */
  private final ProfileRepository profileRepo;

  public UserProfileUseCase(ProfileRepository profileRepo) {
    Intrinsics.checkParameterIsNotNull(profileRepo, "profileRepo");
    this.profileRepo = profileRepo;
  }

  /**
   * obj must be a Pair, or the cast throws ClassCastException.
   */
  @Override
  public Single execute(Object obj) {
    Patch patch = EvdezoCrashReporter.getPatch(UserProfileUseCase.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{obj}).toPatchJoinPoint());
    }
    return fetchUserProfile((Pair<Long, Boolean>) obj);
  }

  public Single<UserProfile> fetchUserProfile(Pair<Long, Boolean> params) {
    Patch patch = EvdezoCrashReporter.getPatch(UserProfileUseCase.class, "a", Pair.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{params}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(params, "params");
    // Both components are unboxed, so a null id or flag throws NullPointerException. Example:
    // Pair(7L, true) requests user 7 with forceCached true.
    return profileRepo.getUserProfile(((Number) params.getFirst()).longValue(), params.getSecond().booleanValue());
  }
}
