/*
 * Hosts the app's single activity: onCreate wires shared singletons, then shows either the
 * interval timer or the run screens inside SheetTheme. It sets Telemetry's context, fills
 * RunTracker's app, store and speech engine and restores it unless already restored, then
 * publishes the TimerViewModel through TimerHolder before composing. A saveable runMode flag picks
 * the branch, and each branch gets a callback that changes it. RunScreens and TimerScreen collect
 * flows and render them, and TimerScreen drives the view model through its buttons, seek slider
 * and setting steppers.
 */
package com.velveno.mari

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.data.RunStore
import app.run.RunState
import app.run.RunTracker
import app.run2.PlayPauseIcon
import app.run2.RemoveItemAction
import app.run2.SheetTheme
import app.run2.showActivityDetails
import app.run2.showHomeScreen
import app.run2.showRunScreen
import app.run2.showSegmentedSwitch
import app.run2.showTripDetails
import app.run2.showVoiceSwitch
import app.timer.Segment
import app.timer.SpeechHelper
import app.timer.Telemetry
import app.timer.TimerPhase
import app.timer.TimerSettings
import app.timer.TimerViewModel
import app.timer.UrlParam
import app.ui.timer.ComposeUtils
import compose.ActionHandler
import app.timer.PresetStore
import state.TimerHolder

/** The start: the timer screen or the run screens, switched by the mode switch. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Telemetry.appContext = applicationContext
        // Once RunTracker reports it is restored, setup is skipped, so recreating the activity
        // leaves its store and speech engine in place.
        if (!RunTracker.restored) {
            RunTracker.app = applicationContext
            RunTracker.store = RunStore(filesDir)
            // Built on the application context, so the engine does not hold on to an activity that
            // may be destroyed.
            RunTracker.voiceAnnouncer = SpeechHelper(applicationContext)
            RunTracker.restore()
        }
        // ViewModelProvider hands back the same TimerViewModel across configuration changes, so
        // the timer state survives recreation.
        val vm = ViewModelProvider(this)[TimerViewModel::class.java]
        TimerHolder.viewModel = vm
        // A new PresetStore on each onCreate, which reloads the presets from preferences.
        val presets = PresetStore(this)
        setContent {
            // Starts in run mode when a run is already active; rememberSaveable keeps the choice
            // across recreation.
            var runMode by rememberSaveable { mutableStateOf(RunTracker.isActive) }
            val body: @Composable () -> Unit = { if (runMode) RunScreens { runMode = it } else TimerScreen(vm, presets) { runMode = it } }
            // A composable lambda runs as a Function2 of composer and changed flags, so it is
            // passed to showSheet in that form with flags 0.
            @Suppress("UNCHECKED_CAST")
            SheetTheme.showSheet(body as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
    }
}

/** Home, the live run while a run is active, the finished run while it waits for save or discard. */
@Composable
fun RunScreens(onModeChange: (Boolean) -> Unit) {
    val status by RunTracker.status.collectAsState()
    val last by RunTracker.lastRun.collectAsState()
    // last is copied to a local so the non-null check can smart-cast it inside the branches.
    val record = last
    when {
        // A finished run awaiting save or discard comes before the live and home screens. Closing
        // clears lastRunFlow so the when falls through; discarding first runs RemoveItemAction on
        // the record with a fresh null state and mode 0, then clears it.
        record != null -> showTripDetails(record, false, { RunTracker.lastRunFlow.value = null },
            { RemoveItemAction(record, mutableStateOf(null), 0).invoke(); RunTracker.lastRunFlow.value = null }, {}, {})
        // Any status other than IDLE, paused included, shows the live run screen.
        status != RunState.IDLE -> showRunScreen()
        else -> showHomeScreen(onModeChange)
    }
}

/**
 * Collects the timer flows so a change in any of them recomposes the screen, then lays out name,
 * phase, remaining time, counters, seek slider, controls and one stepper per setting, with the
 * presets dialog on top when asked for.
 */
@Composable
fun TimerScreen(vm: TimerViewModel, presets: PresetStore, onModeChange: (Boolean) -> Unit) {
    // The flows are untyped, so each value is cast; a value of another type throws here.
    val settings = vm.settings.collectAsState().value as TimerSettings
    val phase = vm.phase.collectAsState().value as TimerPhase
    val remaining = vm.remaining.collectAsState().value as Int
    val running = vm.running.collectAsState().value as Boolean
    val name = vm.presetName.collectAsState().value as String?
    val cycle = vm.cycle.collectAsState().value
    val block = vm.block.collectAsState().value
    // Its value is unused, but collecting subscribes, so a change of phase duration still
    // recomposes the screen.
    vm.phaseDuration.collectAsState()
    var showPresets by remember { mutableStateOf(false) }
    // Segments are rebuilt only when settings change; the same list gives the total and serves
    // seeking.
    val segments = remember(settings) { vm.buildSegments() }
    val total = segments.sumOf { (it as Segment).duration }
    // At DONE elapsed is pinned to the total so the slider sits at its end; otherwise a null from
    // elapsedWorkoutSeconds counts as 0.
    val elapsed = if (phase == TimerPhase.DONE) total else vm.elapsedWorkoutSeconds(segments) ?: 0
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            showSegmentedSwitch(false, true, onModeChange)
            Text(name ?: "")
            // READY is the only phase left for the else branch, so it shows the ready label.
            Text(when (phase) {
                TimerPhase.PREPARE -> stringResource(R.string.phase_prepare)
                TimerPhase.WORK -> stringResource(R.string.phase_work)
                TimerPhase.REST -> stringResource(R.string.phase_rest)
                TimerPhase.BLOCK_REST -> stringResource(R.string.phase_block_rest)
                TimerPhase.DONE -> stringResource(R.string.phase_done_name)
                else -> stringResource(R.string.ready_label)
            }, fontSize = 28.sp)
            Text(TimerHolder.formatMillis(remaining), fontSize = 64.sp)
            Text("${stringResource(R.string.cycles)} $cycle/${settings.cycles} · ${stringResource(R.string.of_label)} $block/${settings.blocks}")
            // The range is at least 0..1, so a total of 0 still gives a valid slider; the dragged
            // float is truncated to an Int before seeking.
            Slider(elapsed.toFloat(), { vm.seekTo(it.toInt(), segments) }, Modifier.semantics { contentDescription = "seek" },
                valueRange = 0f..total.toFloat().coerceAtLeast(1f))
            // Shows elapsed time and time left: with a total of 100 and elapsed 30, the second
            // part formats 70.
            Text(TimerHolder.formatMillis(elapsed) + " / -" + TimerHolder.formatMillis(total - elapsed))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton({ vm.resetTimer() }) { Text(stringResource(R.string.ctrl_reset)) }
                Button({ vm.togglePlayPause() }) { PlayPauseIcon(1, running).invoke(currentComposer, 0) }
                TextButton({ showPresets = true }) { Text(stringResource(R.string.presets_title)) }
            }
            // Indexed by UrlParam ordinal, so the order must match the enum: PREPARE, WORK, REST,
            // CYCLES, BLOCKS, BLOCK_REST.
            val labels = listOf(R.string.phase_prepare, R.string.phase_work, R.string.phase_rest, R.string.cycles, R.string.of_label, R.string.phase_block_rest)
            for (p in UrlParam.values()) {
                // Counts move by 1 and durations by 5: plus on WORK asks adjustSetting for +5,
                // minus on CYCLES for -1.
                val step = if (p == UrlParam.CYCLES || p == UrlParam.BLOCKS) 1 else 5
                showActivityDetails(stringResource(labels[p.ordinal]), p.get(settings).toString(), SheetTheme.sheetTheme.primary,
                    { vm.adjustSetting(p, -step) }, { vm.adjustSetting(p, step) })
            }
            showVoiceSwitch()
        }
    }
    // The dialog is composed after the Surface, outside the scrolling column, and its dismiss
    // callback clears showPresets.
    if (showPresets) ComposeUtils.ShowSettingsDialog(presets, settings, ActionHandler(vm), { showPresets = false }, currentComposer, 0)
}
