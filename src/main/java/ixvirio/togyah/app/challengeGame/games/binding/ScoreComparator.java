/*
 * Orders GameMessageLocalModel items by their sequence numbers. GameViewModel uses it to sort chat
 * messages before the bot starts. A patch, when registered, supplies the int result instead.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import kotlin.comparisons.ComparisonsKt;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;

import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;

@EvdezoInclude
public final class ScoreComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Patch p = EvdezoCrashReporter.getPatch(ScoreComparator.class, "compare", Object.class, Object.class);
        if (p != null && !p.callSuper()) {
            return Conversions.intValue(p.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{t, t2}).toPatchJoinPoint()));
        }
        // Kotlin's compareValues places null before any value and treats two nulls as equal. For
        // example, sequence numbers null, 2 and 1 sort as null, 1, 2.
        return ComparisonsKt.compareValues((Comparable) ((GameMessageLocalModel) t).getSequenceNumber(), (Comparable) ((GameMessageLocalModel) t2).getSequenceNumber());
    }
}
