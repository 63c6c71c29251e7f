/*
 * Checks, under Robolectric, the rules behind a run: plan clamping and goals, the stepper variants
 * that edit a plan, the phase of an interval workout at a given second, the sliding pace window
 * and display formats, storage of finished and interrupted runs, and split closing from GPS fixes.
 * Several tests drive the shared RunTracker object directly, setting its app, store, status and
 * elapsed time before feeding it input, so resetTracker clears that state around every test. The
 * record helper builds RunRecord values with fixed defaults so each case sets only the fields it
 * checks.
 */
package com.velveno.mari

import android.location.Location
import app.data.PaceWindow
import app.data.RunStore
import app.run.DistanceTracker
import app.run.IntervalPosition
import app.run.LocationTracker
import app.run.RoutePoint
import app.run.RunFormat
import app.run.RunPlan
import app.run.RunRecord
import app.run.RunState
import app.run.RunTracker
import app.run.SplitMetrics
import app.run2.TimeAdjuster
import app.tracking.IntervalPhase.RUN
import app.tracking.IntervalPhase.WALK
import app.tracking.PlanType.FREE
import app.tracking.PlanType.INTERVALS
import app.ui.timer.ComposeUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The rules that runs rest on, through the app's own run classes. */
@RunWith(RobolectricTestRunner::class)
class RunRulesTest {
    /**
     * The Robolectric application supplies the files directory and the "mari.run" preferences that
     * RunTracker and RunStore write to.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The end time is the start plus the duration in milliseconds, so record("old", 1234, ...)
     * with the default start of 1000 ends at 1235000.
     */
    private fun record(
        id: String, duration: Int, meters: Double, plan: RunPlan = RunPlan(), miles: Boolean = false, started: Long = 1000L,
        route: List<RoutePoint> = emptyList(), splits: List<SplitMetrics> = emptyList(), rating: Int? = null, goalAt: Double? = null,
    ) = RunRecord(id, started, started + duration * 1000L, duration, meters, plan, route, miles, splits, rating, false, goalAt)

    /**
     * Both annotations apply because RunTracker is one shared object: the reset before guards
     * against earlier tests, and the reset after leaves nothing for later ones.
     */
    @Before
    @After
    fun resetTracker() = with(RunTracker) {
        restored = false
        planFlow.value = RunPlan()
        historyFlow.value = emptyList()
        statusFlow.value = RunState.IDLE
        splitsFlow.value = emptyList()
        distanceFlow.value = 0.0
        // A new DistanceTracker drops any distance carried from a previous test, so the first fix
        // of a test starts from zero.
        distanceTracker = DistanceTracker()
        routePoints.clear()
        routeFlow.value = emptyList()
        recentPoints.samples.clear()
        gpsSignalFlow.value = false
        accumulatedMillis = 0L
        resumedAtElapsedRealtime = null
    }

    @Test
    fun planGoalsAndClampingRanges() {
        // The five numbers after the kind clamp to 0..600, 0..1000, 15..3600, 0..3600 and 1..99:
        // here -5 and -1 rise to 0, 5 rises to 15 and 0 rises to 1, while the next line pushes
        // each value one past its top back down.
        assertEquals(RunPlan(FREE, 0, 0, 15, 0, 1), RunPlan(FREE, -5, -1, 5, -1, 0).clamped())
        assertEquals(RunPlan(INTERVALS, 600, 1000, 3600, 3600, 99), RunPlan(INTERVALS, 601, 1001, 3601, 3601, 100).clamped())
        val free = RunPlan(FREE, timeGoalMinutes = 30, distanceGoalTenths = 50)
        // 30 minutes gives 1800 seconds; 50 tenths gives 5.0 units, which is 5000 m in kilometres
        // or 5 × 1609.344 = 8046.72 m in miles.
        assertEquals(1800, free.timeGoalSeconds())
        assertEquals(5000.0, free.distanceGoalMeters(false)!!, 1e-9)
        assertEquals(8046.72, free.distanceGoalMeters(true)!!, 1e-9)
        // Zero means no goal, and an interval plan has no goals at all.
        assertNull(RunPlan(FREE).timeGoalSeconds())
        assertNull(RunPlan(FREE).distanceGoalMeters(false))
        assertNull(free.copy(kind = INTERVALS).timeGoalSeconds())
        assertNull(free.copy(kind = INTERVALS).distanceGoalMeters(false))
    }

    @Test
    fun steppersChangeOneFieldStayInRangeAndPersist() {
        RunTracker.app = app
        val mid = RunPlan(INTERVALS, 30, 50, 60, 60, 8)
        val expected = listOf(
            mid.copy(rounds = 7), mid.copy(rounds = 9), mid.copy(timeGoalMinutes = 25), mid.copy(timeGoalMinutes = 35),
            mid.copy(distanceGoalTenths = 45), mid.copy(distanceGoalTenths = 55), mid.copy(runSeconds = 45),
            mid.copy(runSeconds = 75), mid.copy(walkSeconds = 45), mid.copy(walkSeconds = 75),
        )
        // Variants come in pairs, even lowering and odd raising one field: rounds by 1, one goal
        // by 5 minutes and the other by 5 tenths, then run and walk time by 15 seconds each, and
        // each result lands in planFlow.
        for (v in 0..9) {
            TimeAdjuster(v, mid).invoke()
            assertEquals("variant $v", expected[v], RunTracker.planFlow.value)
        }
        // At the bounds a step keeps the value in range.
        val low = RunPlan(FREE, 0, 0, 15, 0, 1)
        // The low plan sits on every lower bound, so each even variant must leave it unchanged;
        // the high plan does the same for the odd variants at the upper bounds.
        for (v in 0..8 step 2) {
            TimeAdjuster(v, low).invoke()
            assertEquals("variant $v", low, RunTracker.planFlow.value)
        }
        val high = RunPlan(FREE, 600, 1000, 3600, 3600, 99)
        for (v in 1..9 step 2) {
            TimeAdjuster(v, high).invoke()
            assertEquals("variant $v", high, RunTracker.planFlow.value)
        }
        // The last stepper call wrote the high plan under the "plan" key as JSON, so reading it
        // back through planFromJson shows the steppers persist the plan, not only publish it.
        val saved = app.getSharedPreferences("mari.run", 0).getString("plan", null)!!
        assertEquals(high, RunStore.planFromJson(JSONObject(saved)))
    }

    @Test
    fun intervalPositionsAcrossTheWorkout() {
        // One round is 60 s of run and 30 s of walk, so three rounds end at 270 s; each expected
        // position reads as phase, round, round count, phase start and end, then the next phase
        // and its length.
        val plan = RunPlan(INTERVALS, runSeconds = 60, walkSeconds = 30, rounds = 3)
        assertEquals(IntervalPosition(RUN, 1, 3, 0, 60, WALK, 30), ComposeUtils.positionAt(0, plan))
        assertEquals(IntervalPosition(RUN, 1, 3, 0, 60, WALK, 30), ComposeUtils.positionAt(59, plan))
        // At 60 s the first run ends, so the walk covers 60..90 and is followed by a 60 s run.
        assertEquals(IntervalPosition(WALK, 1, 3, 60, 90, RUN, 60), ComposeUtils.positionAt(60, plan))
        assertEquals(IntervalPosition(RUN, 2, 3, 90, 150, WALK, 30), ComposeUtils.positionAt(90, plan))
        // The last walk, 240..270, has no next phase, and at 269 s one second remains.
        val last = ComposeUtils.positionAt(269, plan)
        assertEquals(IntervalPosition(WALK, 3, 3, 240, 270, null, null), last)
        assertEquals(1, last.remainingSeconds(269))
        // Positions exist only from 0 up to the total: 270 and -1 fall outside, and a plan with
        // zero run and walk time has no length to place a second in.
        assertNull(ComposeUtils.positionAt(270, plan))
        assertNull(ComposeUtils.positionAt(-1, plan))
        assertNull(ComposeUtils.positionAt(0, plan.copy(runSeconds = 0, walkSeconds = 0)))
    }

    @Test
    fun paceOverTheWindowAndFormatting() {
        // The window spans 15 seconds; add takes a time and a running distance total, and
        // getAverage returns seconds per unit of the given metres.
        val window = PaceWindow(15)
        window.add(0.0, 0.0)
        // A single sample has no span to measure, so there is no pace.
        assertNull(window.getAverage(0.0, 1000.0))
        window.add(10.0, 100.0)
        // 100 m in 10 s is 100 s per 1000 m; per mile it is 160.9 s, truncated to 160.
        assertEquals(100, window.getAverage(10.0, 1000.0))
        assertEquals(160, window.getAverage(10.0, 1609.344))
        // The sample older than 15 s drops out: only the slower last 10 s count.
        window.add(20.0, 150.0)
        // At 20 s the sample at 0 is 20 s old and dropped, leaving 50 m in 10 s, or 200 s per 1000
        // m.
        assertEquals(200, window.getAverage(20.0, 1000.0))
        window.add(30.0, 150.0)
        window.add(40.0, 150.0)
        // By 40 s the samples still inside the window share one distance, and no movement gives no
        // pace rather than an endless one.
        assertNull(window.getAverage(40.0, 1000.0))

        // Distance shows two decimals in kilometres or miles; a negative value prints as is unless
        // the third argument is true, which floors it at zero.
        assertEquals("1.23", RunFormat.formatDistance(1234.0, false))
        assertEquals("1.00", RunFormat.formatDistance(1609.344, true))
        assertEquals("-0.05", RunFormat.formatDistance(-50.0, false))
        assertEquals("0.00", RunFormat.formatDistance(-50.0, false, true))
        // Negative durations show as 0:00, and from 3600 s an hours field appears, so 3725 s
        // becomes 1:02:05.
        assertEquals(listOf("0:00", "0:59", "1:01", "59:59", "1:00:00", "1:02:05"),
            listOf(-5, 59, 61, 3599, 3600, 3725).map { RunFormat.formatDuration(it) })
        // A missing pace shows dashes, 330 s shows 5:30, and tenths get one decimal, so 25 becomes
        // 2.5.
        assertEquals("--:--", RunFormat.formatPace(null))
        assertEquals("5:30", RunFormat.formatPace(330))
        assertEquals(listOf("2.5", "10.0"), listOf(25, 100).map { RunFormat.formatTenths(it) })
    }

    @Test
    fun storeRoundTripDeleteAndSnapshotRestart() {
        val dir = File(app.filesDir, "rules")
        val store = RunStore(dir)
        val plan = RunPlan(INTERVALS, 0, 0, 90, 30, 4)
        val route = listOf(RoutePoint(1.5, 2.5, true), RoutePoint(1.6, 2.6, false))
        val full = record("old", 1234, 5678.9, plan, miles = true, route = route,
            splits = listOf(SplitMetrics("1", 400, 400), SplitMetrics("2", null, 380)), rating = 4, goalAt = 321.5)
        val bare = record("new", 60, 0.0, started = 5000L)
        assertTrue(RunStore.writeRecord(store.historyDir, full))
        assertTrue(RunStore.writeRecord(store.historyDir, bare))
        // readHistory lists the newest start first, so the record started at 5000 comes before the
        // one at 1000, and its missing rating and goal time read back as null.
        val (newest, read) = store.readHistory()
        assertEquals("new", newest.id)
        assertNull(newest.rating)
        assertNull(newest.goalReachedSeconds)
        with(read) {
            assertEquals(listOf("old", 1000L, 1234, 5678.9, plan, true, 4, 321.5),
                listOf(id, startedAtMillis, durationSeconds, distanceMeters, this.plan, usesMiles, rating, goalReachedSeconds))
            // Route points keep their segment-start flags, and splits keep a null pace.
            assertEquals(listOf("1.5 2.5 true", "1.6 2.6 false"), routePoints.map { "${it.latitude} ${it.longitude} ${it.segmentStart}" })
            assertEquals(listOf("1 400 400", "2 null 380"), splits.map { "${it.label} ${it.pace} ${it.durationSeconds}" })
        }
        store.delete("old")
        assertEquals(listOf("new"), store.readHistory().map { it.id })
        // A history folder that cannot be made reports a failed write.
        File(dir, "blocked").writeText("")
        assertFalse(RunStore.writeRecord(File(dir, "blocked"), bare))

        // A restart moves the snapshot of an interrupted run into the history and clamps the saved plan.
        val snapshot = record("cut", 300, 800.0)
        // saveCurrent stores the snapshot of a run in progress, which readCurrent returns.
        store.saveCurrent(snapshot)
        assertEquals("cut", store.readCurrent()!!.id)
        // The saved plan holds 999 and 1, both outside the clamping ranges, and is built through
        // toJson so it has the stored shape.
        app.getSharedPreferences("mari.run", 0).edit().putString("plan", RunStore.toJson(record("p", 0, 0.0, RunPlan(FREE, 999, 0, 1, 60, 8)))
            .getJSONObject("plan").toString()).apply()
        RunTracker.app = app
        RunTracker.store = store
        RunTracker.restored = false
        // restored is reset so restore() does its work again; waiting on an empty task submitted
        // afterwards lets the work already queued on the executor finish first, as long as the
        // executor runs tasks in submission order.
        RunTracker.restore()
        RunTracker.executor.submit(Runnable {}).get()
        // The snapshot leaves the current slot and joins the history after "new", since it started
        // at 1000; the plan comes back with 999 cut to 600 and 1 raised to 15.
        assertNull(store.readCurrent())
        assertEquals(listOf("new", "cut"), RunTracker.historyFlow.value.map { it.id })
        assertEquals(RunPlan(FREE, 600, 0, 15, 60, 8), RunTracker.planFlow.value)
    }

    @Test
    fun splitsCloseAtWholeUnitsAndPaceAndCompletion() {
        // Splits close at whole kilometres or miles, depending on RunTracker.isImperialLocale.
        val unit = if (RunTracker.isImperialLocale) 1609.344 else 1000.0
        val tracker = LocationTracker()
        // Fixes count toward distance while the status is RUNNING.
        RunTracker.statusFlow.value = RunState.RUNNING
        // Fixes north along a meridian at the given units and elapsed seconds.
        fun fix(units: Double, seconds: Long) {
            RunTracker.accumulatedMillis = seconds * 1000
            tracker.onLocationChanged(Location("gps").apply { latitude = units * unit / 110574.0; longitude = 0.0 })
        }
        // The fix at 1.2 units passes the first unit at 400 s, so split 1 closes there with
        // duration 400 and pace 400, at the crossing fix rather than at an interpolated 1.0.
        fix(0.0, 0); fix(0.6, 200); fix(1.2, 400)
        assertEquals(listOf("1 400 400"), RunTracker.splitsFlow.value.map { "${it.label} ${it.pace} ${it.durationSeconds}" })
        // The fix at 2.1 units passes the second unit at 700 s, so split 2 takes 700 − 400 = 300
        // s.
        fix(2.1, 700)
        assertEquals(listOf("1 400 400", "2 300 300"), RunTracker.splitsFlow.value.map { "${it.label} ${it.pace} ${it.durationSeconds}" })
        // Four fixes give four route points, and only the first starts a segment.
        assertEquals(listOf(true, false, false, false), RunTracker.routeFlow.value.map { it.segmentStart })
        // While paused a fix only keeps the GPS badge.
        RunTracker.statusFlow.value = RunState.PAUSED
        val meters = RunTracker.distanceFlow.value
        fix(3.5, 900)
        assertEquals(meters, RunTracker.distanceFlow.value, 0.0)
        assertEquals(2.1 * unit, meters, unit * 0.01)
        assertTrue(RunTracker.hasGpsSignal.value)

        // Average pace is seconds per unit of the record's own unit: 1500 s over 5 km is 300, 960
        // s over 2 miles is 480, and zero distance has none.
        assertEquals(300, record("a", 1500, 5000.0).averagePace())
        assertEquals(480, record("b", 960, 2 * 1609.344, miles = true).averagePace())
        assertNull(record("c", 960, 0.0).averagePace())
        // An interval record is completed once its duration reaches the full 270 s workout, while
        // a free plan with no goals is never completed.
        val intervals = RunPlan(INTERVALS, runSeconds = 60, walkSeconds = 30, rounds = 3)
        assertTrue(record("d", 270, 0.0, intervals).completed)
        assertFalse(record("e", 269, 0.0, intervals).completed)
        assertFalse(record("f", 9999, 99999.0).completed)
        // With both a time and a distance goal, completion needs both, and one second or one metre
        // short fails.
        val goals = RunPlan(FREE, timeGoalMinutes = 30, distanceGoalTenths = 50)
        assertTrue(record("g", 1800, 5000.0, goals).completed)
        assertFalse(record("h", 1800, 4999.0, goals).completed)
        assertFalse(record("i", 1799, 5000.0, goals).completed)
    }
}
