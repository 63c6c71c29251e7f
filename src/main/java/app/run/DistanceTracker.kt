package app.run

import android.location.Location

/** Adds up the distance between successive fixes; a null lastPoint starts a new segment. */
class DistanceTracker {
    var distanceMeters = 0.0
    var lastPoint: Location? = null

    fun add(location: Location) {
        lastPoint?.let { distanceMeters += it.distanceTo(location) }
        lastPoint = location
    }
}
