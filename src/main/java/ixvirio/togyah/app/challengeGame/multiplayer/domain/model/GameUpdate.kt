/*
 * Bundles one update for a multiplayer game: the game, the current question, a countdown timer and
 * whether all players answered, each optional. Gson fills it from the JSON keys given in
 * @SerializedName, and Parcelable lets it cross Android component boundaries. writeToParcel writes
 * the four fields in order, each behind a 1/0 presence flag, and CREATOR reads them back in that
 * same order. equals and hashCode both leave out the countdown timer.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class GameUpdate(
    @SerializedName("game") private val game: Game?,
    @SerializedName("question") private val question: Question?,
    @SerializedName("countdown_timer") private val countdownTimer: CountdownTimer?,
    @SerializedName("is_all_answered") private val isAllAnswered: Boolean?
) : Parcelable {
    fun getGame(): Game? {
        return game
    }

    fun getQuestion(): Question? {
        return question
    }

    fun getCountdownTimer(): CountdownTimer? {
        return countdownTimer
    }

    // The countdown timer is left out; between distinct updates, a missing game, question or flag never counts as equal.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        val that = o as? GameUpdate ?: return false
        // The test game?.equals(...) != true rejects both a null game and games that differ.
        if (game?.equals(that.game) != true) return false
        if (question?.equals(that.question) != true) return false
        return isAllAnswered?.equals(that.isAllAnswered) ?: false
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, with 0 for each null.
        var result = if (game != null) game.hashCode() else 0
        result = 31 * result + if (question != null) question.hashCode() else 0
        result = 31 * result + if (isAllAnswered != null) isAllAnswered.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "GameUpdate(game=$game, question=$question, countdownTimer=$countdownTimer, isAllAnswered=$isAllAnswered)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (game != null) {
            dest.writeInt(1)
            game.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (question != null) {
            dest.writeInt(1)
            question.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (countdownTimer != null) {
            dest.writeInt(1)
            countdownTimer.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The nullable Boolean takes two ints, a flag and then the value, so null is written as 0,
        // false as 1,0 and true as 1,1.
        if (isAllAnswered != null) {
            dest.writeInt(1)
            dest.writeInt(if (isAllAnswered) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameUpdate> = object : Parcelable.Creator<GameUpdate> {
            override fun createFromParcel(source: Parcel): GameUpdate {
                // Kotlin evaluates arguments left to right, which keeps the reads in the order
                // writeToParcel wrote them; reordering the constructor parameters here would
                // misread the parcel.
                return GameUpdate(
                    if (source.readInt() != 0) Game.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) Question.CREATOR.createFromParcel(source) as Question else null,
                    if (source.readInt() != 0) CountdownTimer.CREATOR.createFromParcel(source) as CountdownTimer else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<GameUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
