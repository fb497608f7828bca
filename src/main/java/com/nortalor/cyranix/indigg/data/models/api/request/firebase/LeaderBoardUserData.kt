/*
 * Lets one leaderboard entry pass between Android components: writeToParcel flattens its five
 * fields and the Creator rebuilds them, so both sides must keep the same field order.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.firebase

import android.os.Parcel
import android.os.Parcelable

data class LeaderBoardUserData(
    val userId: String,
    val userName: String,
    val userImage: String,
    val score: Int,
    val reward: Int
) : Parcelable {

    /**
     * The order of these writes is the parcel format, so reordering them without changing
     * createFromParcel scrambles the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userImage)
        parcel.writeInt(score)
        parcel.writeInt(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeaderBoardUserData> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardUserData {
            // Each !! throws if the parcel yields a null string at that position.
            return LeaderBoardUserData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LeaderBoardUserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardUserData> = Creator()
    }
}
