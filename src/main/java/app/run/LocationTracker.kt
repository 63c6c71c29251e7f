package app.run

import android.location.Location
import android.location.LocationListener

/** Feeds each GPS fix of a running run into distance, route, pace window, splits and the GPS badge. */
class LocationTracker : LocationListener {
    override fun onLocationChanged(location: Location) {
        with(RunTracker) {
            gpsSignalFlow.value = true
            // While paused the fixes only keep the GPS badge current.
            if (statusFlow.value != RunState.RUNNING) return
            val segmentStart = distanceTracker.lastPoint == null
            distanceTracker.add(location)
            distanceFlow.value = distanceTracker.distanceMeters
            routePoints += RoutePoint(location.latitude, location.longitude, segmentStart)
            routeFlow.value = routePoints.toList()
            val elapsed = elapsedSeconds()
            recentPoints.add(elapsed, distanceTracker.distanceMeters)
            // A split closes at each whole kilometre or mile.
            val unit = if (isImperialLocale) 1609.344 else 1000.0
            val done = splitsFlow.value
            if (distanceTracker.distanceMeters >= (done.size + 1) * unit) {
                val seconds = elapsed.toInt() - done.sumOf { it.durationSeconds }
                splitsFlow.value = done + SplitMetrics((done.size + 1).toString(), seconds, seconds)
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
        RunTracker.gpsSignalFlow.value = false
    }

    override fun onProviderEnabled(provider: String) {}
}
