/*
 * Holds one message from the center and moves it through a Parcel field by field. createFromParcel
 * reads the values in exactly the order writeToParcel writes them: three strings, the sent-time
 * flag with an optional long, then the two boolean ints.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A message from the center to the member, as listed by "my/messages".
 */
data class Message(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("message_sent_time")
    val messageSentTime: Date? = null,

    @SerializedName("is_read")
    val isRead: Boolean = false,

    @SerializedName("important")
    val important: Boolean = false
) : Parcelable {

    /**
     * The sent time goes as a presence flag and the epoch milliseconds; the booleans as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(text)
        // Copied into a local val so the null check and the read of time apply to the same value.
        val sentTime = messageSentTime
        if (sentTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(sentTime.time)
        } else {
            parcel.writeInt(0)
        }
        // A message that is read but not important is written as 1 then 0.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (important) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Kotlin evaluates arguments left to right, so the reads happen in parameter order.
            // The sent-time flag is read before its long, and the two trailing ints become isRead
            // and then important. Ints 0, 1 give unread and important.
            return Message(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Date(parcel.readLong()) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
