// Stands in for material3 SurfaceKt.Surface-o_FOJdg, the clickable Surface (Color/Dp parameters, mangled): same parameters and defaults.
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ClickableSurface {
    @JvmStatic
    @JvmName("surface")
    @Composable
    fun surface(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit,
    ) {
        // A null modifier or shape falls back to the default; the library's are non-null.
        Surface(onClick, modifier ?: Modifier, enabled, shape ?: RectangleShape, color, contentColor, tonalElevation,
            shadowElevation, border, interactionSource, content)
    }
}
