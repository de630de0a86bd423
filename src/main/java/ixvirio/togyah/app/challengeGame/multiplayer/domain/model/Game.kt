/*
 * Holds one multiplayer game, filled by Gson from the JSON keys named in @SerializedName, and
 * passes it between Android components as a Parcelable. Only state can change after construction,
 * through setState; the other fields are read through getters or appear only in toString. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order with the same presence flags. equals and hashCode use the same three fields
 * (state, id and participants), which keeps them consistent.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2
import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class Game(
    @SerializedName("winner") private val winner: Player?,
    @SerializedName("n_total_questions") private val totalQuestions: Int,
    @SerializedName("created_on") private val createdOn: String,
    @SerializedName("is_tied") private val isTied: Boolean,
    @SerializedName("started_on") private val startedOn: String?,
    @SerializedName("state") private var state: GameStatus,
    @SerializedName("game_type") private val gameType: String,
    @SerializedName("id") private val id: Int,
    @SerializedName("users") private val participants: List<Player>?,
    @SerializedName("status") private val status: String,
    @SerializedName("subject") private var subject: Subject2?
) : Parcelable {
    fun getState(): GameStatus {
        return state
    }

    fun setState(state: GameStatus) {
        this.state = state
    }

    fun getId(): Int {
        return id
    }

    fun getParticipants(): List<Player>? {
        return participants
    }

    // Only state, id and participants take part; a game without participants never equals another game.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        val game = o as? Game ?: return false
        // state holds enum constants (it is written by name and read with valueOf), and each
        // constant is a single instance, so comparing references gives the same result as equals.
        if (state !== game.state) return false
        if (id != game.id) return false
        return participants?.equals(game.participants) ?: false
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the fields equals reads. Null participants
        // hash as 0: with a state hash of h, id 5 and no participants, the result is 31*(31*h+5).
        var result = state.hashCode()
        result = 31 * result + id
        result = 31 * result + (participants?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Game(winner=$winner, nTotalQuestions=$totalQuestions, createdOn=$createdOn, isTied=$isTied, " +
                "startedOn=$startedOn, state=$state, gameType=$gameType, id=$id, participants=$participants, " +
                "status=$status, subject=$subject)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable object is preceded by an int flag, 1 if present and 0 if null, so the
        // reader knows whether to parse it.
        if (winner != null) {
            dest.writeInt(1)
            winner.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(totalQuestions)
        dest.writeString(createdOn)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isTied) 1 else 0)
        dest.writeString(startedOn)
        // state goes out as its constant name; on read the name must still match a GameStatus
        // constant.
        dest.writeString(state.name)
        dest.writeString(gameType)
        dest.writeInt(id)
        // participants is written as a flag, then a count, then each Player in list order. A null
        // list writes only the 0 flag, while an empty list writes 1 then 0, so the two stay
        // distinct.
        if (participants != null) {
            dest.writeInt(1)
            dest.writeInt(participants.size)
            for (player in participants) {
                player.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(status)
        // Subject2 goes through Java serialization via writeSerializable and comes back through
        // readSerializable.
        dest.writeSerializable(subject)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {
            override fun createFromParcel(source: Parcel): Game {
                // Reads mirror writeToParcel field for field; one int read too many or too few
                // shifts every later field.
                val winner = if (source.readInt() != 0) Player.CREATOR.createFromParcel(source) else null
                val totalQuestions = source.readInt()
                val createdOn = source.readString()
                val isTied = source.readInt() != 0
                val startedOn = source.readString()
                // The !! and valueOf throw if the stored name is null or matches no GameStatus
                // constant.
                val state = GameStatus.valueOf(source.readString()!!)
                val gameType = source.readString()
                val id = source.readInt()
                val participants: ArrayList<Player>? =
                    if (source.readInt() != 0) {
                        // The count read after the flag pre-sizes the list, and the Players are
                        // read back in the order they were written.
                        val size = source.readInt()
                        ArrayList<Player>(size).apply {
                            repeat(size) {
                                add(Player.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                    else null
                val status = source.readString()
                // readSerializable returns a Serializable or null, which is cast back to
                // Subject2?.
                val subject = source.readSerializable() as Subject2?
                return Game(
                    winner, totalQuestions, createdOn!!, isTied, startedOn, state,
                    gameType!!, id,
                    participants, status!!, subject
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }
}
