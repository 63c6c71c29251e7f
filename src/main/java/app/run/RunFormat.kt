package app.run

import java.util.Locale

/** Text for run distances, durations and paces. */
object RunFormat {
    /** Metres as kilometres or miles with two decimals; atLeastZero shows a negative remainder as 0. */
    @JvmStatic
    @JvmOverloads
    fun formatDistance(meters: Double, miles: Boolean, atLeastZero: Boolean = false): String {
        val value = (if (atLeastZero) maxOf(0.0, meters) else meters) / if (miles) 1609.344 else 1000.0
        return String.format(Locale.getDefault(), "%.2f", value)
    }

    /** Seconds as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val s = maxOf(0, seconds)
        return if (s >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60)
    }

    /** Seconds per unit as m:ss; no pace shows as --:--. */
    @JvmStatic
    fun formatPace(pace: Int?): String = if (pace == null) "--:--" else formatDuration(pace)

    /** Tenths as one decimal: 25 gives "2.5". */
    @JvmStatic
    fun formatTenths(tenths: Int): String = "${tenths / 10}.${tenths % 10}"
}
