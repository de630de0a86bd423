/*
 * Class-change result that Gson fills from JSON and Android can pass through a Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: the flagged klass, the
 * subjects and exams lists, then the new class, board and previous class strings.
 */
package drarorex.library.onboarding.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FinishChangeClassData(
    @SerializedName("klass")
    val klass: Int? = 0,
    @SerializedName("subjects")
    val subjects: List<String>?,
    @SerializedName("exams")
    val exams: List<String>?,
    @SerializedName("new_klass")
    val newKlass: String? = "",
    @SerializedName("board")
    val board: String? = "",
    @SerializedName("previous_klass")
    val previousKlass: String? = ""
) : Parcelable {

    /**
     * If a field is added or reordered here, createFromParcel must change the same way, or reads
     * shift onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable klass value
        if (klass != null) {
            parcel.writeInt(1)
            parcel.writeInt(klass)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(subjects)
        parcel.writeStringList(exams)
        parcel.writeString(newKlass)
        parcel.writeString(board)
        parcel.writeString(previousKlass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishChangeClassData> {
            override fun createFromParcel(parcel: Parcel): FinishChangeClassData {
                // The first readInt consumes the presence flag. Only when it is nonzero is the
                // next int read as klass, so a null klass written as flag 0 reads back as null.
                return FinishChangeClassData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size for Android to fill.
            override fun newArray(size: Int): Array<FinishChangeClassData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
