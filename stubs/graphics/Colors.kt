// Stands in for Color.copy-wmQWz5c (alpha only) and Color.Unspecified (value class, mangled).
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
}
