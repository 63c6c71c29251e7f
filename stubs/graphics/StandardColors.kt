// Stands in for Color.Companion.Black / White / Transparent (getters mangled), as packed Color longs.
package graphics

import androidx.compose.ui.graphics.Color

object StandardColors {
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}
