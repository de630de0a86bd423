/*
 * Maps an emoticon code string to an Android drawable resource id and falls back to the
 * smiling-face drawable for any code it does not know. A registered patch can replace the mapping,
 * and its result is converted to an int.
 */
package ixvirio.togyah.app.challengeGame.model;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class EmoticonMapper
{
    public static final int getEmoticonDrawable(String emoticon) {
        // Evdezo hot patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(EmoticonMapper.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(EmoticonMapper.class).setArguments(new Object[]{emoticon}).toPatchJoinPoint()));
        }
        // A null code throws here, before the switch is reached.
        Intrinsics.checkParameterIsNotNull(emoticon, "emoticon");
        int defaultIndex = R.drawable.ic_game_message_smiling_face;
        switch ((emoticon)) {
            // The smiling face and every unmatched code share this branch. Matching is exact and
            // case-sensitive, so ":Wink" or ":angry_face" both return the smiling-face drawable.
            case ":Smiling_face":
            default:
                return defaultIndex;
            case ":Angry_face":
                return R.drawable.ic_game_message_angry;
            case ":Sad_face":
                return R.drawable.ic_game_message_sad;
            case ":Thumbs_up":
                return R.drawable.ic_game_message_thumbs_up;
        }
    }
}
