package app.data

/** Pace over the last windowSeconds of a run, from (elapsed seconds, total metres) samples. */
class PaceWindow(private val windowSeconds: Int) {
    val samples = ArrayDeque<Pair<Double, Double>>()

    fun add(elapsed: Double, meters: Double) {
        samples.addLast(elapsed to meters)
    }

    /** Seconds per unitMeters from the oldest sample in the window up to elapsed; null without movement. */
    fun getAverage(elapsed: Double, unitMeters: Double): Int? {
        while (samples.isNotEmpty() && samples.first().first < elapsed - windowSeconds) samples.removeFirst()
        if (samples.size < 2) return null
        val meters = samples.last().second - samples.first().second
        if (meters <= 0.0) return null
        return ((elapsed - samples.first().first) / meters * unitMeters).toInt()
    }
}
