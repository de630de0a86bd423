/*
 * Singleton RxJava Consumer that prints the stack trace of each error it receives. accept casts
 * its argument to Throwable and passes it to a, which calls printStackTrace. A registered patch
 * can replace either step. StoryViewModel hands INSTANCE to its countdown timer as the error
 * consumer.
 */
package ixvirio.togyah.app.v3.stories.di;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ErrorPrinter<T extends Object>
        implements Consumer<T> {
    /**
     * Created once in the static block. The class holds no state, so one object can serve every
     * subscription.
     */
    public static final ErrorPrinter INSTANCE;

    public final void a(Throwable e) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ErrorPrinter.class, "a", Throwable.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e}).toPatchJoinPoint());
        } else {
            e.printStackTrace();
        }
    }

    public void accept(T t) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ErrorPrinter.class, "accept", Object.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
        } else {
            // Any argument that is not a Throwable makes this cast throw ClassCastException.
            a((Throwable) t);
        }
    }

    static {
        ErrorPrinter instance = new ErrorPrinter();
        INSTANCE = instance;
    }
}
