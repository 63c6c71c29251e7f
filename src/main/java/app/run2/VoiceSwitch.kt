/*
 * Draws a full-width row with a voice-cues label and a switch, starting from the "voice" key of
 * the "mari" preferences with true as default. A tap anywhere on the row goes to a
 * PermissionResultHandler built with the context, the shared state and mode 2.
 */
package app.run2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.velveno.mari.R

/**
 * The voice-cues switch (on by default), bound to the "voice" setting that the timer and runs read;
 * PermissionResultHandler mode 2 stores each change.
 */
@Composable
fun showVoiceSwitch() {
    val context = LocalContext.current
    // remember reads the preference only on first composition, so later changes show up only
    // through this state.
    val voice = remember { mutableStateOf(context.getSharedPreferences("mari", 0).getBoolean("voice", true)) }
    val onToggle = remember { PermissionResultHandler(context, voice, 2) }
    Row(
        Modifier.fillMaxWidth().toggleable(voice.value) { onToggle.invoke(it) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.voice_cues), Modifier.weight(1f), color = Color.White)
        // A null onCheckedChange makes the switch itself inert, leaving the row's toggleable as
        // the single click target.
        Switch(checked = voice.value, onCheckedChange = null)
    }
}
