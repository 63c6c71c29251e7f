package app.run

/** One GPS fix of a route; segmentStart marks the first fix after a start or a resume. */
class RoutePoint(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val segmentStart: Boolean)
