// Stands in for BackgroundKt.background-bw27NRU and ClickableKt.clickable-XHw0xAI (Color/Role parameters, mangled).
package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object FoundationModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    // Bit 0 of defaults set: enabled keeps its default (true).
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick)
}
