// Stands in for material3 SurfaceKt.Surface-T9BRK9s (Color/Dp parameters, mangled); shadow and border keep their defaults.
package widgets

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PlainSurface {
    @JvmStatic
    @JvmName("surface")
    @Composable
    fun surface(
        modifier: Modifier? = null,
        shape: Shape? = null,
        color: Color = Color.Unspecified,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) {
        // color defaults to Color.Unspecified here, where the library uses
        // MaterialTheme.colorScheme.surface.
        Surface(modifier ?: Modifier, shape ?: RectangleShape, color, contentColor, tonalElevation, content = content)
    }
}
