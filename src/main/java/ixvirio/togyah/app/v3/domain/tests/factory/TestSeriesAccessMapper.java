/*
 * Turns a User into the test-series setting of its access flags, serving as an RxJava Function
 * through one shared INSTANCE. apply casts its argument to User and calls a, which reads the
 * flags. apply and a each look for a patch first, keyed by their own name and parameter type.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.onboarding.models.AccessFlags;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
final class TestSeriesAccessMapper<T, R>
  implements Function<T, R>
{
  /**
   * The mapper holds no state, so this one instance can serve every subscription that maps with
   * it.
   */
  public static final TestSeriesAccessMapper INSTANCE = new TestSeriesAccessMapper<>();
  
  @Override
  public Object apply(Object o)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSeriesAccessMapper.class, "apply", new Class[] { Object.class });
    if ((patch != null) && (!patch.callSuper())) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint());
    }
    // The boolean from a is boxed to Boolean as apply's Object result; a non-User argument makes
    // the cast throw ClassCastException.
    return a((User)o);
  }
  
  public final boolean a(User user)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSeriesAccessMapper.class, "a", new Class[] { User.class });
    if ((patch != null) && (!patch.callSuper())) {
      // Conversions.booleanValue turns the patch's Object result into the primitive this method
      // returns.
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { user }).toPatchJoinPoint()));
    }
    // A user whose access flags are null makes the next line throw NullPointerException; inside an
    // RxJava map, that reaches the subscriber as an error on the Single.
    AccessFlags accessFlags = user.getAccessFlags();
    return accessFlags.isTestSeriesAccessible();
  }
}
