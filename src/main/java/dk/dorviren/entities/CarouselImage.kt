/*
 * Holds a single image URL and moves it through a Parcel as one nullable string, so
 * createFromParcel rebuilds exactly what writeToParcel wrote, null included.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One image of a center's "carousel" media.
 */
data class CarouselImage(
    @SerializedName("url")
    val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselImage> {
        override fun createFromParcel(parcel: Parcel): CarouselImage {
            // Reads the one string writeToParcel wrote, so a null url comes back as null.
            return CarouselImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<CarouselImage?> {
            return arrayOfNulls(size)
        }
    }
}
