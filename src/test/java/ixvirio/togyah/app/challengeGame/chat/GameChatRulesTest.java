/*
 * Checks that bot rules parsed from JSON and saved through one GameChatRules instance, together
 * with the chat flag, can be read back through an instance obtained again from the same
 * application context. It also checks that clear() drops them both.
 */
package ixvirio.togyah.app.challengeGame.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;

@RunWith(RobolectricTestRunner.class)
public class GameChatRulesTest {

    @Test
    public void botRulesFromTheChallengesHomeAreKeptForLaterGamesUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        // The JSON sets only first_resp under reply_after_seconds, so the other-response delay
        // stays unset (null at 40). r_c sits under bot_initiated and sad_r_c under user_initiated,
        // yet both are read by key alone; w_c is in neither, so it reads as null.
        BotRules rules = new Gson().fromJson("{\"bot_response_prob\":{\"from\":10,\"to\":30},"
                + "\"reply_after_seconds\":{\"first_resp\":{\"from\":1,\"to\":2}},"
                + "\"opponent_reply_context\":{"
                + "\"bot_initiated\":{\"r_c\":{\"positive\":50,\"happy\":10,\"sad\":10,\"angry\":10,\"other\":20}},"
                + "\"user_initiated\":{\"sad_r_c\":{\"positive\":5,\"happy\":5,\"sad\":80,\"angry\":5,\"other\":5}}}}",
                BotRules.class);
        GameChatRules saved = GameChatRules.getInstance(context);
        saved.setChatEnabled(true);
        saved.saveBotRules(rules);

        GameChatRules read = GameChatRules.getInstance(context);
        assertTrue(read.isChatEnabled());
        assertEquals(30, read.getReplyProb().getMax());
        assertEquals(2, read.getFirstResponseDelay().getMax());
        assertNull(read.getOtherResponseDelay());
        assertEquals(50, read.getReplyRules("r_c").getPositiveProb());
        assertEquals(80, read.getReplyRules("sad_r_c").getSadProb());
        assertNull(read.getReplyRules("w_c"));

        // After clear() the flag reads false and the reply probability reads null, the same as for
        // rules that were never saved.
        read.clear();
        assertFalse(read.isChatEnabled());
        assertNull(read.getReplyProb());
    }
}
