// Stands in for SolidColor.getValue-0d7_KjU (mangled).
package graphics

import androidx.compose.ui.graphics.SolidColor

object SolidColorValue {
    @JvmStatic fun of(brush: SolidColor): Long = brush.value.value.toLong()
}
