package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * How often a recurring booking repeats: every interval days, weeks or months. The JSON "type"
 * picks the subclass (DailyFrequency, WeeklyFrequency, MonthlyFrequency) and is kept in it.
 */
abstract class BookingFrequency {
    abstract val type: Type
    abstract val interval: Int

    enum class Type {
        @SerializedName("daily")
        DAILY,

        @SerializedName("weekly")
        WEEKLY,

        @SerializedName("monthly")
        MONTHLY
    }
}
