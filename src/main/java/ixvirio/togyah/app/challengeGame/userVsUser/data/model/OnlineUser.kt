/*
 * Holds one user record parsed from JSON by Gson, with each private nullable field bound to its
 * key through @SerializedName, while only the photo sizes, name and id can be read from outside.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class OnlineUser(@SerializedName("photo_url_sizes") private var photoUrlSizes: PhotoUrlSizes ?,
                      @SerializedName("school") private var school: School ?,
                      @SerializedName("phone") private var phone: String ?,
                      @SerializedName("klass") private var klass: String ?,
                      @SerializedName("name") private var name: String ?,
                      @SerializedName("state") private var state: State ?,
                      @SerializedName("id") private var id: Int ?,
                      @SerializedName("email") private var email: String ?) {

    fun getPhotoUrlSizes() = photoUrlSizes

    fun getName() = name

    fun getId() = id

    // Users are compared by id only
    override fun equals(other: Any?): Boolean {
        return other is OnlineUser && other.id == this.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals, since any two users whose ids are both null
        // count as equal whatever their other fields hold.
        return id?.hashCode() ?: 0
    }
}
