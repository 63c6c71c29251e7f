package app.tracking

/** The phase of an interval run. */
enum class IntervalPhase { RUN, WALK }
