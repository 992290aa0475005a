/*
 * A center's media entry that passes between Android components as a Parcelable. writeToParcel
 * writes the id, the panorama id, the image count and then each CarouselImage through its own
 * writeToParcel. CREATOR reads the same sequence and rebuilds each image with
 * CarouselImage.createFromParcel, so this class and CarouselImage must keep the same layout.
 */
package dk.dorviren.entities.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.dorviren.entities.CarouselImage

/**
 * A media entry of a center. id says what it is: "carousel" carries the header images,
 * "panorama" the id of a 360-degree tour.
 */
data class Media(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("panorama_id")
    val panoramaId: String? = null,

    @SerializedName("images")
    val images: List<CarouselImage> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(panoramaId)
        // The count goes before the images so the reader knows how many to take; an empty list
        // writes 0 and reads back as an empty list, not null.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            val id = parcel.readString()
            val panoramaId = parcel.readString()
            val images = ArrayList<CarouselImage>()
            var count = parcel.readInt()
            // Counts down from the written size, so with 0 the loop never runs.
            while (count != 0) {
                images.add(CarouselImage.createFromParcel(parcel))
                count--
            }
            return Media(id, panoramaId, images)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
