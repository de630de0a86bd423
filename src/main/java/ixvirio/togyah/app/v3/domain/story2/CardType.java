/*
 * Turns a card-type key from story JSON into a CardType through Companion.fromKey. That method
 * first defers to any patch EvdezoCrashReporter has registered for it and otherwise runs a string
 * switch. Only four keys give a specific constant, and every other key gives UNKNOWN.
 */
package ixvirio.togyah.app.v3.domain.story2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum CardType {
    INTRO,
    SECTION_INTRO,
    CARD_STACK,
    TEXT,
    IMAGE,
    TEXT_IMAGE,
    DETAIL,
    DERIVATIVE,
    COMPLETED,
    UNKNOWN;

    public static final CardType.Companion Companion = new CardType.Companion((DefaultConstructorMarker) null);

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public final CardType fromKey(String key) {
            // The key and the single String parameter type identify this method to the crash
            // reporter. A patch that does not call super replaces the switch below entirely.
            Patch patch = EvdezoCrashReporter.getPatch(CardType.Companion.class, "a", new Class[]{String.class});
            if(patch != null && !patch.callSuper()) {
                return (CardType)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{key}).toPatchJoinPoint());
            } else {
                // A null key is rejected with an exception here, before the switch is reached.
                Intrinsics.checkParameterIsNotNull(key, "key");
                // Matching is exact and case-sensitive, so "media-url" gives IMAGE while "Text"
                // falls through to UNKNOWN. INTRO, SECTION_INTRO, CARD_STACK, DETAIL and COMPLETED
                // are never returned by this method.
                switch(key) {
                    case "derivative":
                        return CardType.DERIVATIVE;
                    case "text":
                        return CardType.TEXT;
                    case "text-media":
                        return CardType.TEXT_IMAGE;
                    case "media-url":
                        return CardType.IMAGE;
                    default:
                        break;
                }

                return CardType.UNKNOWN;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
