/*
 * Holds the mood chances of one reply situation as five final ints. Gson fills them from the keys
 * positive, happy, sad, angry and other, or the constructor sets them directly.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

/** Chances, in percent, of the mood of the bot's reply in one chat situation. */
public final class ReplyRules {
    @SerializedName("positive")
    private final int positiveProb;
    @SerializedName("happy")
    private final int happyProb;
    @SerializedName("sad")
    private final int sadProb;
    @SerializedName("angry")
    private final int angryProb;
    @SerializedName("other")
    private final int otherProb;

    /**
     * Takes the values as given; nothing here checks that they lie in 0..100 or add up to 100.
     */
    public ReplyRules(int positiveProb, int happyProb, int sadProb, int angryProb, int otherProb) {
        this.positiveProb = positiveProb;
        this.happyProb = happyProb;
        this.sadProb = sadProb;
        this.angryProb = angryProb;
        this.otherProb = otherProb;
    }

    public int getPositiveProb() {
        return positiveProb;
    }

    public int getHappyProb() {
        return happyProb;
    }

    public int getSadProb() {
        return sadProb;
    }

    public int getAngryProb() {
        return angryProb;
    }

    public int getOtherProb() {
        return otherProb;
    }
}
