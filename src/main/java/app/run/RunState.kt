/*
 * The three lifecycle states a run session moves between.
 */
package app.run

enum class RunState { IDLE, RUNNING, PAUSED }
