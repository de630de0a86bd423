/*
 * Models one participant in a multiplayer challenge game. It is filled from JSON through the Gson
 * field names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: fields are written and read in one fixed order, and
 * each nullable field is preceded by an int flag, 1 when present and 0 when absent. Enum fields
 * travel as their constant names and are rebuilt with valueOf.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption
import ixvirio.togyah.app.challengeGame.multiplayer.PlayerState
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import drarorex.library.MyPlan.c.PhotoUrlSizes2 as PhotoUrlSizes

@EvdezoInclude
data class Player(
        @SerializedName("name") var name: String,
        @SerializedName("id") val id: Int?,
        @SerializedName("user_state") var state: PlayerState?,
        @SerializedName("user_result_status") var userStatus: GameResult?,
        var self: Boolean,
        @SerializedName("photo_url_sizes") var photoUrls: PhotoUrlSizes,
        @SerializedName("selected_option") var selectedOption: Long,
        @SerializedName("recorded_question") val recordedQuestion: RecordedQuestion?,
        @SerializedName("game_creator") var gameCreator: Boolean?
) : Parcelable {

    // Only id, state and result status take part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is Player) return false
        return this.id == other.id && this.state == other.state && this.userStatus == other.userStatus
    }

    /**
     * avatar is declared outside the constructor, so it is not parcelled, compared or printed by
     * toString. A Player recreated from a parcel always has it null.
     */
    var avatar: ChoiceOption? = null

    /**
     * Combines id, state and result status, the fields equals compares, with the usual
     * multiply-by-31 scheme, using 0 for null values.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The presence flag comes first so the reader knows whether an int follows. For example,
        // id 42 writes 1 then 42, and a null id writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else parcel.writeInt(0)
        // Copied into a local so the smart cast to non-null holds for the var property.
        val state = this.state
        if (state != null) {
            parcel.writeInt(1)
            // Stored as the enum constant name, which the reader maps back with valueOf, so the
            // string must match a PlayerState constant.
            parcel.writeString(state.name)
        } else parcel.writeInt(0)
        val userStatus = this.userStatus
        if (userStatus != null) {
            parcel.writeInt(1)
            parcel.writeString(userStatus.name)
        } else parcel.writeInt(0)
        parcel.writeInt(if (self) 1 else 0)
        // Written by Java serialization; the reader casts the result back to PhotoUrlSizes.
        parcel.writeSerializable(photoUrls)
        parcel.writeLong(selectedOption)
        if (recordedQuestion != null) {
            parcel.writeInt(1)
            // RecordedQuestion writes its own fields inline in this parcel, and the reader hands
            // the same parcel to RecordedQuestion.createFromParcel at this point.
            recordedQuestion.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (gameCreator != null) {
            parcel.writeInt(1)
            // gameCreator takes two ints: the presence flag, then 1 for true or 0 for false.
            parcel.writeInt(if (gameCreator!!) 1 else 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    @EvdezoInclude
    companion object CREATOR : Parcelable.Creator<Player> {
        /**
         * Arguments are read in exactly the write order. Kotlin evaluates them left to right, so
         * each flag is consumed just before the value it guards.
         */
        override fun createFromParcel(parcel: Parcel): Player = Player(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) PlayerState.valueOf(parcel.readString()) else null,
                if (parcel.readInt() != 0) GameResult.valueOf(parcel.readString()) else null,
                parcel.readInt() != 0,
                parcel.readSerializable() as PhotoUrlSizes,
                parcel.readLong(),
                if (parcel.readInt() != 0) RecordedQuestion.CREATOR.createFromParcel(parcel) as RecordedQuestion else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "Player(name=$name, id=$id, state=$state, user_status=$userStatus, isSelf=$self, photoUrls=$photoUrls, selectedOption=$selectedOption, recordedQuestion=$recordedQuestion, game_creator=$gameCreator)"
    }
}
