// Stands in for SolidColor.getValue-0d7_KjU (mangled).
package V

import androidx.compose.ui.graphics.SolidColor

object G_2 {
    @JvmStatic fun a(brush: SolidColor): Long = brush.value.value.toLong()
}
