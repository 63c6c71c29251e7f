@file:JvmName("c_2")

package c0

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The app's text button (label, onClick, enabled) that ComposableAdapter kind 0 restarts. */
@Composable
fun l(text: String, onClick: () -> Unit, enabled: Boolean) {
    TextButton(onClick = onClick, enabled = enabled) { Text(text) }
}
