// Stands in for Color.copy-wmQWz5c (alpha only) and Color.Unspecified (value class, mangled).
package V

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField val g: Long = Color.Unspecified.value.toLong()
}
