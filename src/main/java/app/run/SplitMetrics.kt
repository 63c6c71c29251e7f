package app.run

/** One whole kilometre or mile of a run: its number, pace (seconds per unit) and duration. */
class SplitMetrics(val label: String, val pace: Int?, val durationSeconds: Int)
