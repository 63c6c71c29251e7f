// Stands in for material3's internal ColorDarkTokens (the darkColorScheme() defaults), as packed Color longs.
package C

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object a_2 {
    private val t0 = darkColorScheme()
    private fun packed(color: Color): Long = color.value.toLong()

    @JvmField val a = packed(t0.error)
    @JvmField val b = packed(t0.errorContainer)
    @JvmField val c = packed(t0.inverseOnSurface)
    @JvmField val d = packed(t0.inversePrimary)
    @JvmField val e = packed(t0.inverseSurface)
    @JvmField val f = packed(t0.onError)
    @JvmField val g = packed(t0.onErrorContainer)
    @JvmField val h = packed(t0.onPrimary)
    @JvmField val i = packed(t0.onPrimaryContainer)
    @JvmField val j = packed(t0.onSecondary)
    @JvmField val k = packed(t0.onSecondaryContainer)
    @JvmField val l = packed(t0.onSurfaceVariant)
    @JvmField val m = packed(t0.onTertiary)
    @JvmField val n = packed(t0.onTertiaryContainer)
    @JvmField val o = packed(t0.outline)
    @JvmField val p = packed(t0.outlineVariant)
    @JvmField val q = packed(t0.primaryContainer)
    @JvmField val r = packed(t0.scrim)
    @JvmField val s = packed(t0.secondary)
    @JvmField val t = packed(t0.secondaryContainer)
    @JvmField val u = packed(t0.surfaceBright)
    @JvmField val v = packed(t0.surfaceContainer)
    @JvmField val w = packed(t0.surfaceContainerHigh)
    @JvmField val x = packed(t0.surfaceContainerHighest)
    @JvmField val y = packed(t0.surfaceContainerLow)
    @JvmField val z = packed(t0.surfaceContainerLowest)
    @JvmField val A = packed(t0.surfaceDim)
    @JvmField val B = packed(t0.surfaceVariant)
    @JvmField val C_3 = packed(t0.tertiary)
    @JvmField val D = packed(t0.tertiaryContainer)
}
