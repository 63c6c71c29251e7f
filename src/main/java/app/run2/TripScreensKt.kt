/*
 * Builds the Compose screens for a run tracker: a home screen that sets up the plan and starts a
 * run after a location-permission request, a live run screen, a finished or saved run details
 * screen, and a saved-runs dialog, along with small shared widgets. Each screen reads RunTracker's
 * flows through collectAsState and recomposes when they change. User actions go back to RunTracker
 * through calls such as savePlan, togglePause and stopRun. Dialog, sheet and confirmation
 * visibility lives in remembered MutableState flags that are local to each screen and cleared by
 * that dialog's own buttons or dismiss callback.
 */
@file:JvmName("TripScreensKt")

package app.run2

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import android.Manifest
import android.content.Context
import android.content.Intent
import app.run.RoutePoint
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import app.tracking.IntervalPhase
import app.tracking.PlanType
import app.run.RunFormat
import app.run.RunPlan
import app.run.RunRecord
import app.run.RunState
import app.run.RunTracker
import app.ui.timer.ComposeUtils
import com.velveno.mari.R
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date

/**
 * White at alpha 0x8C, about 55% opacity. Used for secondary labels, units, goal text and the text
 * of unselected option segments on every screen here.
 */
val LABEL_COLOR = Color(0x8CFFFFFF)
/**
 * White at alpha 0x59, about 35% opacity, so dimmer than LABEL_COLOR. Used only for the header
 * subtitle and the home dial's goal or unit line.
 */
val TITLE_COLOR = Color(0x59FFFFFF)

// ── Progress bar ─────────────────────────────────────────────────────────────

@Composable
@JvmName("showProgressBar")
fun showProgressBar(progress: Float, color: Color) {
    // Draws a 6dp track with a faint white fill and an inner bar whose width is the given fraction
    // of the track. Callers coerce progress into 0..1 first; for example, 0.25 fills a quarter of
    // the width and 1 fills it all.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(Color(0x14FFFFFF))
    ) {
        // fillMaxWidth(progress) reads progress as a fraction of the parent's width. Clipping
        // before background rounds the bar's ends so they match the 3dp corners of the track.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .clip(RoundedCornerShape(3.dp))
                .background(color)
        )
    }
}

// ── App bar ──────────────────────────────────────────────────────────────────

@Composable
fun showAppHeader() {
    // Stacks the letter-spaced title, a 168dp hairline rule and the subtitle. The 24dp bottom
    // padding on the subtitle separates the header from the dial that follows it on the home
    // screen.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "P A C E R",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
        )
        Box(
            Modifier
                .padding(top = 3.dp)
                .width(168.dp)
                .height(1.dp)
                .background(Color(0xD9FFFFFF))
        )
        Text(
            text = stringResource(R.string.app_subtitle),
            modifier = Modifier.padding(top = 6.dp, bottom = 24.dp),
            color = TITLE_COLOR,
            fontSize = 9.sp,
        )
    }
}

// ── Mode switch (LIVE / FREE) ────────────────────────────────────────────────

@Composable
fun showSegmentedSwitch(
    checked: Boolean,
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
) {
    // Index 0 is the live label and index 1 the free label. checked maps to index 1 both when
    // picking the highlighted segment and when reporting a tap back as onChange(it == 1).
    val labels = listOf(
        stringResource(R.string.run_mode_live),
        stringResource(R.string.run_mode_free),
    )
    // Only when checked does the selected segment's text use the accent color; otherwise it is
    // plain white.
    val selectedColor = if (checked) RunColors.accent else Color.White
    // showOptionRow disables clicks on the segment that is already selected, so onChange can only
    // ever report the opposite of checked. On the home screen checked is true, so a tap can only
    // report false.
    showOptionRow(
        labels = labels,
        selectedIndex = if (checked) 1 else 0,
        enabled = enabled,
        selectedColor = selectedColor,
        background = RunColors.cardBackground,
        onSelect = { onChange(it == 1) },
    )
}

// ── Wide rounded button ──────────────────────────────────────────────────────

@Composable
fun showActionButton(text: String, primary: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // A 52dp height with 26dp corners gives a full pill shape. Primary buttons are white with
    // screen-background text; the others use the button background with white text.
    Surface(
        onClick = onClick,
        modifier = modifier.height(52.dp),
        shape = RoundedCornerShape(26.dp),
        color = if (primary) Color.White else RunColors.buttonBackground,
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = if (primary) RunColors.screenBackground else Color.White,
            )
        }
    }
}

/** The app's text button (label, onClick, enabled) that ComposableAdapter kind 0 restarts. */
@Composable
fun showTextButton(text: String, onClick: () -> Unit, enabled: Boolean) {
    // Wraps Material's TextButton around a single Text label. enabled = false greys the button out
    // and blocks its clicks.
    TextButton(onClick = onClick, enabled = enabled) { Text(text) }
}

// ── Route map ────────────────────────────────────────────────────────────────

@Composable
fun showRouteMap(route: List<RoutePoint>, live: Boolean, modifier: Modifier) {
    // A dark rounded card. The clip comes before background so the fill follows the 18dp corners,
    // and the border is drawn on the same shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFF0F1116))
            .border(1.dp, RunColors.cardBorder, RoundedCornerShape(18.dp))
    ) {
        // The canvas draw block is a ChartCanvas built from the route and the live flag; the run
        // screen passes true and the details screen false. The 16dp padding keeps the drawing
        // inside the card's rounded border.
        Canvas(Modifier.fillMaxSize().padding(16.dp), ChartCanvas(route, live) as DrawScope.() -> Unit)
    }
}

// ── Running screen ───────────────────────────────────────────────────────────

@Composable
fun showRunScreen() {
    // Each RunTracker flow is collected as Compose state, so a change in status, time, distance,
    // pace, route, interval, GPS or goal flags recomposes this screen. elapsedSeconds is read
    // through a delegate; the others are read through .value.
    val runState = RunTracker.status.collectAsState()
    val elapsedSeconds by RunTracker.elapsed.collectAsState()
    val distance = RunTracker.distance.collectAsState()
    val pace = RunTracker.pace.collectAsState()
    val route = RunTracker.route.collectAsState()
    val currentInterval = RunTracker.intervalFlow.collectAsState()
    val hasGpsSignal = RunTracker.hasGpsSignal.collectAsState()
    val hideLocation = RunTracker.gpsDisabled.collectAsState()
    val plan = RunTracker.plan.collectAsState()
    val distanceGoalReached = RunTracker.distanceGoalReached.collectAsState()
    val timeGoalReached = RunTracker.goalReached.collectAsState()
    // isImperialLocale is read directly rather than collected. It picks the unit for labels and
    // RunFormat calls but does not itself trigger recomposition.
    val miles = RunTracker.isImperialLocale
    val unit = if (miles) "MI" else "KM"
    // Remembered across recompositions. It is true while the stop confirmation dialog is open.
    val showStopDialog = remember { mutableStateOf(false) }
    val paused = runState.value == RunState.PAUSED
    val stopLabel = stringResource(R.string.stop_run)
    // The pause button's spoken label follows the run state: the resume text while paused and the
    // pause text otherwise.
    val pauseLabel = stringResource(if (paused) R.string.resume_run else R.string.pause_run)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RunColors.screenBackground)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Paused takes priority over plan type, so a paused interval run shows the paused
            // status rather than the intervals status.
            val status = if (paused) {
                stringResource(R.string.status_paused)
            } else if (plan.value.kind == PlanType.INTERVALS) {
                stringResource(R.string.status_intervals)
            } else {
                stringResource(R.string.phase_run)
            }
            Text(
                text = status,
                color = if (paused) LABEL_COLOR else RunColors.highlight,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The GPS chip appears only when location is not hidden. It reads GPS in the highlight
            // color once a signal exists, and otherwise shows the searching text in the warning
            // color.
            if (!hideLocation.value) {
                Spacer(Modifier.width(8.dp))
                val gpsText = if (hasGpsSignal.value) "GPS" else stringResource(R.string.gps_searching)
                val gpsColor = if (hasGpsSignal.value) RunColors.highlight else RunColors.warning
                Text(
                    text = gpsText,
                    modifier = Modifier
                        .border(1.dp, gpsColor.copy(alpha = 0.4f), RoundedCornerShape(5.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = gpsColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // A non-null current interval switches to the interval layout: phase name, countdown,
        // round, next phase, phase progress and three stat cards. A null interval gives the
        // distance-first layout with optional goal progress.
        val interval = currentInterval.value
        if (interval != null) {
            // The highlight color marks RUN and the walk color marks any other phase. The same
            // color is reused for the phase progress bar below.
            val phaseColor = if (interval.phase == IntervalPhase.RUN) RunColors.highlight else RunColors.walkColor
            Text(
                text = stringResource(if (interval.phase == IntervalPhase.RUN) R.string.phase_run else R.string.phase_walk),
                color = phaseColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The large countdown is the seconds left in the current phase, as computed by
            // interval.remainingSeconds(elapsedSeconds).
            Text(
                text = RunFormat.formatDuration(interval.remainingSeconds(elapsedSeconds)),
                color = RunColors.numerals,
                fontSize = 72.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = FontFamily.SansSerif,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Builds the round line by string concatenation: the round label, a space, then
                // round/total, such as 3/8.
                Text(
                    text = stringResource(R.string.round_label) + " " + interval.round + "/" + interval.total,
                    color = LABEL_COLOR,
                    fontSize = 12.sp,
                )
                val nextPhase = interval.nextPhase
                val nextDuration = interval.nextDuration
                // The next-phase hint needs both nextPhase and nextDuration. If either is null,
                // only the round count shows in this row.
                if (nextPhase != null && nextDuration != null) {
                    Text(
                        text = stringResource(R.string.next_label),
                        color = LABEL_COLOR,
                        fontSize = 12.sp,
                    )
                    Text(
                        text = stringResource(if (nextPhase == IntervalPhase.RUN) R.string.phase_run else R.string.phase_walk),
                        color = if (nextPhase == IntervalPhase.RUN) RunColors.highlight else RunColors.walkColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = RunFormat.formatDuration(nextDuration),
                        color = RunColors.numerals,
                        fontSize = 12.sp,
                    )
                }
            }
            // Phase progress is (elapsed − start) / (end − start). For example, start 60, end 120
            // and elapsed 90 give 30/60 = 0.5. maxOf(1, …) keeps a zero-length phase from dividing
            // by zero, and coerceIn clamps values before the start or past the end.
            val start = interval.startSecond
            showProgressBar(
                ((elapsedSeconds - start).toFloat() / maxOf(1, interval.endSecond - start)).coerceIn(0f, 1f),
                phaseColor,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // In interval mode the three cards share the row equally through weight(1f). The
                // pace card here gets no per-unit suffix, unlike the one in the free layout.
                showStatCard(unit, RunFormat.formatDistance(distance.value, miles), null, Modifier.weight(1f))
                showStatCard(stringResource(R.string.time_label), RunFormat.formatDuration(elapsedSeconds), null, Modifier.weight(1f))
                showStatCard(stringResource(R.string.pace_label), RunFormat.formatPace(pace.value), null, Modifier.weight(1f))
            }
        } else {
            // Free layout: the distance in large thin numerals, with the unit bottom-aligned
            // beside it and raised 16dp.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = RunFormat.formatDistance(distance.value, miles),
                    color = RunColors.numerals,
                    fontSize = 80.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = unit,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = LABEL_COLOR,
                    fontSize = 16.sp,
                )
            }
            // The distance goal is checked first. When a plan has both a distance goal and a time
            // goal, only the distance bar and its text appear here.
            val goalDistance = plan.value.distanceGoalMeters(miles)
            val goalSeconds = plan.value.timeGoalSeconds()
            if (goalDistance != null) {
                // The fraction of the distance goal covered. For example, 2500 m of 5000 m gives
                // 0.5, and coerceIn caps the value at 1 once the goal is passed.
                showProgressBar((distance.value / goalDistance).toFloat().coerceIn(0f, 1f), RunColors.highlight)
                Row(Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(
                            R.string.goal_format,
                            RunFormat.formatTenths(plan.value.distanceGoalTenths) + " " + unit.lowercase(),
                        ),
                        modifier = Modifier.weight(1f),
                        color = LABEL_COLOR,
                        fontSize = 12.sp,
                    )
                    // distanceGoalReached is nullable. Any non-null value shows a check mark in
                    // the highlight color. Null shows the remaining distance, goal minus covered,
                    // formatted with RunFormat's third flag set.
                    val remainingText = if (distanceGoalReached.value != null) {
                        "\u2713"
                    } else {
                        stringResource(
                            R.string.to_go_format,
                            RunFormat.formatDistance(goalDistance - distance.value, miles, true) + " " + unit.lowercase(),
                        )
                    }
                    Text(
                        text = remainingText,
                        color = if (distanceGoalReached.value != null) RunColors.highlight else LABEL_COLOR,
                        fontSize = 12.sp,
                    )
                }
            } else if (goalSeconds != null) {
                // The fraction of the time goal elapsed. For example, 600 s of 1800 s gives about
                // 0.33, capped at 1.
                showProgressBar((elapsedSeconds.toFloat() / goalSeconds).coerceIn(0f, 1f), RunColors.highlight)
                Row(Modifier.fillMaxWidth()) {
                    // goalSeconds / 60 is integer division, so 1800 s is shown as 30 minutes and
                    // any leftover seconds are dropped from the label.
                    Text(
                        text = stringResource(R.string.goal_format, stringResource(R.string.minutes_format, goalSeconds / 60)),
                        modifier = Modifier.weight(1f),
                        color = LABEL_COLOR,
                        fontSize = 12.sp,
                    )
                    // Unlike the distance flag, goalReached is a plain Boolean. True shows the
                    // check mark; false shows goalSeconds − elapsedSeconds as a duration.
                    val remainingText = if (timeGoalReached.value) {
                        "\u2713"
                    } else {
                        stringResource(R.string.to_go_format, RunFormat.formatDuration(goalSeconds - elapsedSeconds))
                    }
                    Text(
                        text = remainingText,
                        color = if (timeGoalReached.value) RunColors.highlight else LABEL_COLOR,
                        fontSize = 12.sp,
                    )
                }
            }
            // The free layout has only two cards, time and pace. The pace card carries /mi or /km,
            // following the same unit choice as the distance.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                showStatCard(stringResource(R.string.time_label), RunFormat.formatDuration(elapsedSeconds), null, Modifier.weight(1f))
                showStatCard(
                    stringResource(R.string.pace_label),
                    RunFormat.formatPace(pace.value),
                    if (miles) "/mi" else "/km",
                    Modifier.weight(1f),
                )
            }
        }

        // weight(1f) gives the map area all the vertical space left between the stats and the
        // controls, so the map grows or shrinks with the content above it.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // While gpsDisabled is true no route is drawn, and a centered notice takes the map's
            // place.
            if (hideLocation.value) {
                Text(
                    text = stringResource(R.string.location_hidden),
                    modifier = Modifier.align(Alignment.Center),
                    color = LABEL_COLOR,
                    fontSize = 13.sp,
                )
            } else {
                showRouteMap(route.value, true, Modifier.fillMaxSize())
            }
        }

        // Controls row: stop at 56dp, pause/resume at 84dp, then an empty 56dp spacer.
        Row(
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping stop only opens the confirmation dialog. RunTracker.stopRun() runs only on OK.
            Surface(
                onClick = { showStopDialog.value = true },
                modifier = Modifier.size(56.dp).semantics { contentDescription = stopLabel },
                shape = CircleShape,
                color = RunColors.buttonBackground,
            ) {
                // The small white square is the stop glyph. Its spoken label comes from the
                // semantics on the surrounding Surface.
                Box(contentAlignment = Alignment.Center) {
                    Box(Modifier.size(18.dp).background(Color.White))
                }
            }
            // Each tap calls RunTracker.togglePause(). The paused value, read from the collected
            // status, then flips the glyph and the label on the next recomposition.
            Surface(
                onClick = { RunTracker.togglePause() },
                modifier = Modifier.size(84.dp).semantics { contentDescription = pauseLabel },
                shape = CircleShape,
                color = RunColors.numerals,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = if (paused) "\u25B6" else "II",
                        color = RunColors.screenBackground,
                        fontSize = 20.sp,
                    )
                }
            }
            // An empty box the same size as the stop button balances the row, so the larger pause
            // button stays centered.
            Spacer(Modifier.size(56.dp))
        }
    }

    // Confirming clears the flag before calling RunTracker.stopRun(). Cancel, back or a tap
    // outside only clears the flag, and the run keeps going.
    if (showStopDialog.value) {
        AlertDialog(
            onDismissRequest = { showStopDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showStopDialog.value = false
                    RunTracker.stopRun()
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showStopDialog.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.stop_run)) },
        )
    }
}

// ── Plan editor ──────────────────────────────────────────────────────────────

@Composable
fun showTripStats(plan: RunPlan, miles: Boolean) {
    // Plan editor card: a FREE/INTERVALS option row, followed by stepper rows for whichever plan
    // kind is current.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(RunColors.cardBackground)
            .border(1.dp, RunColors.cardBorder, RoundedCornerShape(22.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Label order fixes the mapping: index 0 is FREE and index 1 is INTERVALS, in both
        // selectedIndex and onSelect.
        val labels = listOf(stringResource(R.string.plan_free), stringResource(R.string.plan_intervals))
        // Selecting a segment saves a copy of the plan with only kind changed, through
        // RunTracker.savePlan. The selected segment is not clickable, so tapping the current kind
        // again saves nothing.
        showOptionRow(
            labels = labels,
            selectedIndex = if (plan.kind == PlanType.FREE) 0 else 1,
            height = 32,
            onSelect = { RunTracker.savePlan(plan.copy(kind = if (it == 0) PlanType.FREE else PlanType.INTERVALS)) },
        )
        Spacer(Modifier.height(4.dp))
        val offLabel = stringResource(R.string.off_label)
        // FREE plans get time-goal and distance-goal steppers. INTERVALS plans get run time, walk
        // time and repeats steppers.
        if (plan.kind == PlanType.FREE) {
            // A time goal of 0 minutes shows the off label instead of a minute count.
            val minutes = plan.timeGoalMinutes
            val timeValue = if (minutes == 0) offLabel else stringResource(R.string.minutes_format, minutes)
            // Each stepper row gets two TimeAdjuster callbacks, each built from a number and the
            // current plan. The first goes to the minus button and the second to the plus button.
            showActivityDetails(
                stringResource(R.string.time_goal),
                timeValue,
                RunColors.warning,
                { TimeAdjuster(2, plan).invoke() },
                { TimeAdjuster(3, plan).invoke() },
            )
            // The distance goal is stored in tenths, and 0 means off. Otherwise it is shown with
            // exactly one decimal in the default locale's number format: 52 tenths gives 5.2, or
            // 5,2 where the decimal separator is a comma, followed by the lowercase unit.
            var distanceValue = offLabel
            val tenths = plan.distanceGoalTenths
            if (tenths != 0) {
                val numberInstance = NumberFormat.getNumberInstance()
                numberInstance.minimumFractionDigits = 1
                numberInstance.maximumFractionDigits = 1
                distanceValue = numberInstance.format(tenths / 10.0) + " " + (if (miles) "MI" else "KM").lowercase()
            }
            showActivityDetails(
                stringResource(R.string.distance_goal),
                distanceValue,
                RunColors.accent,
                { TimeAdjuster(4, plan).invoke() },
                { TimeAdjuster(5, plan).invoke() },
            )
        } else {
            // Run and walk times are stored in seconds and shown through RunFormat.formatDuration.
            showActivityDetails(
                stringResource(R.string.run_time_label),
                RunFormat.formatDuration(plan.runSeconds),
                RunColors.accent,
                { TimeAdjuster(6, plan).invoke() },
                { TimeAdjuster(7, plan).invoke() },
            )
            showActivityDetails(
                stringResource(R.string.walk_time_label),
                RunFormat.formatDuration(plan.walkSeconds),
                RunColors.walkColor,
                { TimeAdjuster(8, plan).invoke() },
                { TimeAdjuster(9, plan).invoke() },
            )
            // The repeats row shows the raw round count, with no formatting.
            showActivityDetails(
                stringResource(R.string.repeats_label),
                plan.rounds.toString(),
                RunColors.repeatColor,
                { TimeAdjuster(0, plan).invoke() },
                { TimeAdjuster(1, plan).invoke() },
            )
        }
    }
}

// ── Saved runs dialog ────────────────────────────────────────────────────────

@Composable
fun showRecordsDialog(onDismiss: () -> Unit) {
    // History is collected as state, so the list follows RunTracker.history. selected starts null,
    // which shows the list rather than a single record.
    val records = RunTracker.history.collectAsState()
    val selected = remember { mutableStateOf<RunRecord?>(null) }
    val miles = RunTracker.isImperialLocale
    // usePlatformDefaultWidth = false lets the content choose its own width instead of the
    // platform's default dialog width. Both back press and an outside tap call onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        ),
    ) {
        // The history with this month's totals; a selected record replaces it with its details.
        HistoryMonthContent(selected, onDismiss, records as MutableState<*>, miles, 1).invoke(currentComposer, 0)
    }
}

// ── Home screen ──────────────────────────────────────────────────────────────

@Composable
fun showHomeScreen(onModeChange: (Boolean) -> Unit) {
    // The context is shared by the permission result handler, the content-description setters and
    // the GPS settings action.
    val context = LocalContext.current
    val plan = RunTracker.plan.collectAsState()
    val miles = RunTracker.isImperialLocale
    // Two local flags drive the saved-runs dialog and the GPS-off prompt. Both are declared after
    // the main column.
    val showRecords = remember { mutableStateOf(false) }
    val showGpsDialog = remember { mutableStateOf(false) }
    // If permission is denied or GPS is off, the settings prompt is shown instead of starting the
    // run. When the permission is already held, the callback still runs with granted = true and no
    // system prompt appears.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(context, showGpsDialog, 0) as (Map<String, Boolean>) -> Unit)

    // The column scrolls so the header, dial, controls, summary and plan editor remain reachable
    // on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showAppHeader()
        Box(
            modifier = Modifier.size(280.dp).padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // drawCircle without a center or radius uses the canvas center and half its smaller
            // side, so the faint ring fills the padded 280dp box. 2.dp.toPx() converts the stroke
            // width to pixels for the current density.
            Canvas(Modifier.fillMaxSize()) {
                drawCircle(color = Color(0x14FFFFFF), style = Stroke(width = 2.dp.toPx()))
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.ready_label),
                    color = RunColors.accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(8.dp))
                // The dial always shows a zero distance, formatted as RunFormat formats any
                // distance, because no run is active on this screen.
                Text(
                    text = RunFormat.formatDistance(0.0, miles, false),
                    color = Color.White,
                    fontSize = 56.sp,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(Modifier.height(8.dp))
                val unit = if (miles) "MI" else "KM"
                // The dial mentions the distance goal only for FREE plans with a positive goal in
                // tenths, using the uppercase unit. Any other plan shows only the unit.
                val goalText = if (plan.value.kind == PlanType.FREE && plan.value.distanceGoalTenths > 0) {
                    stringResource(R.string.dial_goal, RunFormat.formatTenths(plan.value.distanceGoalTenths) + " " + unit)
                } else {
                    unit
                }
                Text(
                    text = goalText,
                    color = TITLE_COLOR,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 48dp spacer mirrors the 48dp records button, so the play button stays centered in
            // the row.
            Spacer(Modifier.size(48.dp))
            // Only ACCESS_FINE_LOCATION is requested, and the run is not started here directly.
            // The launcher's result handler decides what happens next.
            Surface(
                onClick = { permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) },
                modifier = Modifier.size(84.dp).semantics(properties = ContentDescriptionSetter(context, 0) as SemanticsPropertyReceiver.() -> Unit),
                shape = CircleShape,
                color = Color.White,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = RunColors.screenBackground)
                }
            }
            // Opens the saved-runs dialog by setting showRecords. The dialog's onDismiss clears
            // the flag again.
            Surface(
                onClick = { showRecords.value = true },
                modifier = Modifier.size(48.dp).semantics(properties = ContentDescriptionSetter(context, 1) as SemanticsPropertyReceiver.() -> Unit),
                shape = CircleShape,
                color = RunColors.buttonBackground,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Menu, contentDescription = null, tint = Color.White)
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        // The summary line reads the plan label, a bar, then details. FREE lists whichever goals
        // are set; INTERVALS lists the rounds with run and walk durations.
        val planValue = plan.value
        val planLabel = stringResource(R.string.plan_label)
        // Resolved before the when and used only in the FREE branch, where it is added only if
        // timeGoalMinutes > 0.
        val minutesText = stringResource(R.string.minutes_format, planValue.timeGoalMinutes)
        val summary = when (planValue.kind) {
            PlanType.FREE -> {
                // Goals appear in a fixed order, distance then minutes, joined with a middle dot.
                // For example, 50 tenths and 30 minutes give the one-decimal distance, a dot, then
                // the minutes text. With neither set, the no-goal text shows instead.
                val goals = buildList {
                    val tenths = planValue.distanceGoalTenths
                    if (tenths > 0) {
                        // The same one-decimal, default-locale formatting as the distance row in
                        // the plan editor.
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.minimumFractionDigits = 1
                        numberInstance.maximumFractionDigits = 1
                        add(numberInstance.format(tenths / 10.0) + " " + (if (miles) "MI" else "KM").lowercase())
                    }
                    if (planValue.timeGoalMinutes > 0) {
                        add(minutesText)
                    }
                }
                if (goals.isEmpty()) {
                    planLabel + "  |  " + stringResource(R.string.no_goal)
                } else {
                    planLabel + "  |  " + stringResource(R.string.goals_format, goals.joinToString(" \u00b7 "))
                }
            }
            PlanType.INTERVALS -> planLabel + "  |  " + stringResource(
                R.string.intervals_format,
                planValue.rounds,
                RunFormat.formatDuration(planValue.runSeconds),
                RunFormat.formatDuration(planValue.walkSeconds),
            )
        }
        Text(
            text = summary,
            color = LABEL_COLOR,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // Always passes checked = true and enabled = true. The second segment shows as selected,
        // and a tap can only report false to onModeChange.
        showSegmentedSwitch(true, true, onModeChange)
        Spacer(Modifier.height(10.dp))
        // The editor reads the same collected plan as the summary above, so a change to
        // RunTracker.plan redraws both together.
        showTripStats(plan.value, miles)
        Spacer(Modifier.height(16.dp))
        showVoiceSwitch()
        if ("".length > 0) {
            Spacer(Modifier.height(16.dp))
            ComposeUtils.ShowToggleSection(0, currentComposer)
        }
    }

    // The dialogs are declared after the Column, so they overlay the screen while their flags are
    // true.
    if (showRecords.value) {
        showRecordsDialog(onDismiss = { showRecords.value = false })
    }
    if (showGpsDialog.value) {
        // OK only closes the prompt. The other button runs a ShareOrSettingsAction built from the
        // context and this same flag.
        AlertDialog(
            onDismissRequest = { showGpsDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showGpsDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = ShareOrSettingsAction(context, showGpsDialog, 0) as () -> Unit) { Text(stringResource(R.string.gps_settings)) }
            },
            title = { Text(stringResource(R.string.gps_off_title)) },
            text = { Text(stringResource(R.string.gps_off_message)) },
        )
    }
}

// Whether the device has a GPS provider and it is switched on.
fun isGpsEnabled(context: Context): Boolean {
    // "location" is the value of Context.LOCATION_SERVICE. Because && short-circuits,
    // isProviderEnabled is asked only when "gps" appears in the provider list.
    val manager = context.getSystemService("location") as LocationManager
    return manager.allProviders.contains("gps") && manager.isProviderEnabled("gps")
}

// ── Plan value stepper row ───────────────────────────────────────────────────

@Composable
@JvmName("showActivityDetails")
fun showActivityDetails(
    label: String,
    value: String,
    color: Color,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    // A 1dp divider sits above every stepper row. Consecutive rows are separated this way, and the
    // first row is separated from the option row above it.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(RunColors.divider)
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An 8dp dot in the color the caller passes for this row's value type.
        Box(
            Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(color)
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
        )
        // Each step button's spoken description is the row label followed by − or +, so the two
        // buttons in a row, and the buttons across rows, can be told apart by screen readers.
        showStepButton("\u2212", "$label \u2212", onDecrease)
        // widthIn(min = 80.dp) keeps the value column at least 80dp wide. Values narrower than
        // that do not move the + button as they change.
        Text(
            text = value,
            modifier = Modifier.widthIn(min = 80.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
        showStepButton("+", "$label +", onIncrease)
    }
}

// ── Finished / saved run details ─────────────────────────────────────────────

/** The details' goal line: a check mark, the distance goal in the record's unit and the time it was met (toInt for formatDuration). */
fun goalLine(context: Context, record: RunRecord, reached: Double): String = "\u2713 " + context.getString(
    R.string.goal_reached_in,
    RunFormat.formatTenths(record.plan.distanceGoalTenths) + " " + (if (record.usesMiles) "mi" else "km"),
    RunFormat.formatDuration(reached.toInt()),
)

/** Offers text to share through the chooser. */
fun shareText(context: Context, text: String) {
    // Builds an ACTION_SEND intent carrying plain text in EXTRA_TEXT. createChooser is given no
    // title of its own.
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // The chooser is started from whatever context the caller passes; the details screen passes
    // its LocalContext.
    context.startActivity(Intent.createChooser(send, null))
}

/**
 * Shows one RunRecord in one of two modes. Right after a run (fromHistory false), it shows a
 * status title, a save hint, and Discard and Save buttons. From history, it shows a close button,
 * the start date, and Delete, Share and Share image buttons. Discard and delete both go through a
 * confirmation dialog, and the photo picker feeds the share-image sheet.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun showTripDetails(
    record: RunRecord,
    fromHistory: Boolean,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onDelete: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // The unit comes from the record itself, not the current locale, so a saved run keeps the unit
    // it was recorded in.
    val miles = record.usesMiles
    val unit = if (miles) "MI" else "KM"
    val showConfirm = remember { mutableStateOf(false) }
    // A picked photo (decoded and downscaled) opens the run-image share sheet.
    val photo = remember { mutableStateOf<Bitmap?>(null) }
    // The picker result goes to a PermissionResultHandler that holds the context and the photo
    // state. A non-null photo opens the bottom sheet further down.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), PermissionResultHandler(context, photo, 1) as (Uri?) -> Unit)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RunColors.screenBackground)
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // The inner column takes weight(1f) and scrolls, so the row of action buttons below it
        // stays pinned to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (fromHistory) {
                Row(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
                // The run's start time as a full date with a short time, from startedAtMillis, in
                // the device locale.
                Text(
                    text = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(Date(record.startedAtMillis)),
                    color = LABEL_COLOR,
                    fontSize = 13.sp,
                )
            } else {
                // A completed record gets the goal-completed title; any other record gets the
                // run-finished title.
                Text(
                    text = stringResource(if (record.completed) R.string.goal_completed else R.string.run_finished),
                    modifier = Modifier.padding(top = 16.dp),
                    color = RunColors.accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = RunFormat.formatDistance(record.distanceMeters, miles, false),
                    color = Color.White,
                    fontSize = 68.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = unit,
                    modifier = Modifier.padding(bottom = 14.dp),
                    color = LABEL_COLOR,
                    fontSize = 16.sp,
                )
            }
            val plan = record.plan
            val goalReached = record.goalReachedSeconds
            // The goal line appears only when goalReachedSeconds is set.
            if (goalReached != null) {
                Text(
                    text = goalLine(context, record, goalReached),
                    color = RunColors.accent,
                    fontSize = 13.sp,
                )
            }
            // Interval runs also show their plan, as rounds with run and walk durations, under the
            // distance.
            if (plan.kind == PlanType.INTERVALS) {
                Text(
                    text = stringResource(R.string.intervals_format, plan.rounds, RunFormat.formatDuration(plan.runSeconds), RunFormat.formatDuration(plan.walkSeconds)),
                    color = LABEL_COLOR,
                    fontSize = 13.sp,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                showStatCard(stringResource(R.string.time_label), RunFormat.formatDuration(record.durationSeconds), null, Modifier.weight(1f))
                showStatCard(
                    stringResource(R.string.avg_pace),
                    RunFormat.formatPace(record.averagePace()),
                    if (miles) "/mi" else "/km",
                    Modifier.weight(1f),
                )
            }
            // A path needs at least two points, so routes with fewer points hide the map entirely.
            val route = record.routePoints
            if (route.size >= 2) {
                showRouteMap(route, false, Modifier.fillMaxWidth().height(220.dp))
            }
            val splits = record.splits
            if (splits.isNotEmpty()) {
                // Bar widths are relative to the fastest split, which gets 90dp.
                val fastestPace = splits.mapNotNull { it.pace }.minOrNull() ?: 1
                Column(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth().padding(bottom = 6.dp)) {
                        Text(
                            text = unit,
                            modifier = Modifier.width(60.dp),
                            color = LABEL_COLOR,
                            fontSize = 11.sp,
                        )
                        Text(
                            text = stringResource(R.string.pace_label),
                            modifier = Modifier.weight(1f),
                            color = LABEL_COLOR,
                            fontSize = 11.sp,
                        )
                        Text(
                            text = stringResource(R.string.time_label),
                            color = LABEL_COLOR,
                            fontSize = 11.sp,
                        )
                    }
                    // Each split gets a divider and a 30dp row: the split label, a pace bar with
                    // its pace text, then the split's duration.
                    for (split in splits) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(RunColors.divider)
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().height(30.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = split.label,
                                modifier = Modifier.width(60.dp),
                                color = LABEL_COLOR,
                                fontSize = 14.sp,
                                fontFamily = FontFamily.SansSerif,
                            )
                            Row(
                                modifier = Modifier.weight(1f),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                val splitPace = split.pace
                                // Faster splits get longer bars. With the fastest pace at 300 and
                                // a split at 360, the bar is 300 × 90 / 360 = 75dp; the fastest
                                // split itself gets 90dp, and a null pace gets no bar.
                                val barWidth = if (splitPace != null) fastestPace * 90.0f / splitPace else 0.0f
                                Box(
                                    Modifier
                                        .width(barWidth.dp)
                                        .height(5.dp)
                                        .clip(RoundedCornerShape(3.dp))
                                        .background(RunColors.highlight)
                                )
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = RunFormat.formatPace(splitPace),
                                    color = RunColors.numerals,
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily.SansSerif,
                                )
                            }
                            Text(
                                text = RunFormat.formatDuration(split.durationSeconds),
                                color = LABEL_COLOR,
                                fontSize = 14.sp,
                                fontFamily = FontFamily.SansSerif,
                            )
                        }
                    }
                }
            }
            // The save hint appears only right after a run, never when a record is opened from
            // history.
            if (!fromHistory) {
                Text(
                    text = stringResource(R.string.save_hint),
                    color = LABEL_COLOR,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The buttons share the row through weight(1f): two of them after a run, three when opened
        // from history.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Delete or discard never acts directly. It only opens the confirmation dialog at the
            // end of this function.
            showActionButton(
                stringResource(if (fromHistory) R.string.delete_run else R.string.discard_run),
                false,
                Modifier.weight(1f),
                onClick = { showConfirm.value = true },
            )
            if (fromHistory) {
                // Shares a short text of the distance, the lowercase unit, a middle dot and the
                // duration, through shareText's chooser.
                showActionButton(
                    stringResource(R.string.share_run),
                    true,
                    Modifier.weight(1f),
                    onClick = {
                        val text = RunFormat.formatDistance(record.distanceMeters, miles, false) + " " + unit.lowercase() +
                            " \u00b7 " + RunFormat.formatDuration(record.durationSeconds)
                        shareText(context, text)
                    },
                )
                // The share-image button's action is a PickPhotoAction that holds the photo picker
                // launcher.
                showActionButton(stringResource(R.string.share_image_title), true, Modifier.weight(1f), PickPhotoAction(17, photoPicker) as () -> Unit)
            } else {
                showActionButton(
                    stringResource(R.string.save_run),
                    true,
                    Modifier.weight(1f),
                    onClick = onSave,
                )
            }
        }
    }

    // The sheet stays open while photo holds a bitmap, and dismissing it sets photo back to null.
    // Its content is a BottomSheetLambda built from the context, the record, the photo state and
    // the picker.
    if (photo.value != null) {
        ModalBottomSheet({ photo.value = null }, containerColor = RunColors.screenBackground) {
            BottomSheetLambda(context, record, photo, photoPicker, 0).invoke(this, currentComposer, 0)
        }
    }

    if (showConfirm.value) {
        // The confirm button's content comes from HistoryMonthContent, given fromHistory, both
        // callbacks and the dialog flag. Cancel and an outside tap only clear the flag.
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                HistoryMonthContent(fromHistory, onDelete, onDiscard, showConfirm).invoke(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(if (fromHistory) R.string.delete_run else R.string.discard_run)) },
        )
    }
}

// ── Segmented selector ───────────────────────────────────────────────────────

@Composable
@JvmName("showOptionRow")
fun showOptionRow(
    labels: List<String>,
    selectedIndex: Int,
    enabled: Boolean = true,
    selectedColor: Color = Color.White,
    background: Color = RunColors.screenBackground,
    height: Int = 36,
    onSelect: (Int) -> Unit,
) {
    // Segments sit in a rounded row with 4dp padding and 4dp gaps. Each segment takes weight(1f),
    // so all of them get equal widths whatever their label length.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // The selected segment gets a faint white fill and cannot be clicked. The other
            // segments are clickable only when enabled is true.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(height.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(if (selected) Color(0x1FFFFFFF) else Color.Transparent)
                    .clickable(enabled = enabled && !selected, onClick = { onSelect(index) }),
                contentAlignment = Alignment.Center,
            ) {
                // Selected text uses selectedColor and the rest use LABEL_COLOR. maxLines = 1
                // keeps a long label from making the row taller.
                Text(
                    text = label,
                    color = if (selected) selectedColor else LABEL_COLOR,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            }
        }
    }
}

// ── Small +/- button ─────────────────────────────────────────────────────────

@Composable
fun showStepButton(symbol: String, description: String, onClick: () -> Unit) {
    // A 36×32dp button whose semantics carry the description passed in, so screen readers announce
    // more than the bare symbol.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(36.dp, 32.dp)
            .semantics { contentDescription = description },
        shape = RoundedCornerShape(9.dp),
        color = RunColors.buttonBackground,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(text = symbol, color = Color.White)
        }
    }
}

// ── Stat card ────────────────────────────────────────────────────────────────

@Composable
fun showStatCard(label: String, value: String, unit: String?, modifier: Modifier) {
    // A rounded card with a small label above a single-line value, plus an optional unit.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(RunColors.cardBackground)
            .border(1.dp, RunColors.cardBorder, RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Text(
            text = label,
            color = LABEL_COLOR,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
        // Bottom alignment, together with the unit's 3dp bottom padding, sets the smaller unit
        // text low beside the value. A null unit leaves the value alone.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = value,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = FontFamily.SansSerif,
                maxLines = 1,
            )
            if (unit != null) {
                Spacer(Modifier.width(4.dp))
                Text(
                    text = unit,
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = LABEL_COLOR,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

// ── Label over value ─────────────────────────────────────────────────────────

@Composable
fun showLabeledValue(label: String, value: String, modifier: Modifier) {
    // A plain label-over-value column with no card styling. The label is limited to one line; the
    // value is not.
    Column(modifier = modifier) {
        Text(
            text = label,
            color = LABEL_COLOR,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
        Text(
            text = value,
            color = Color.White,
            fontSize = 22.sp,
            fontFamily = FontFamily.SansSerif,
        )
    }
}
