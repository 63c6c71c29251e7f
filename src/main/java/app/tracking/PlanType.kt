package app.tracking

/** A free run with optional goals, or run/walk intervals. */
enum class PlanType { FREE, INTERVALS }
