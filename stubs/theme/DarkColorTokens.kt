// Stands in for material3's internal ColorDarkTokens (the darkColorScheme() defaults), as packed Color longs.
package theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object DarkColorTokens {
    private val defaults = darkColorScheme()
    private fun packed(color: Color): Long = color.value.toLong()

    @JvmField val error = packed(defaults.error)
    @JvmField val errorContainer = packed(defaults.errorContainer)
    @JvmField val inverseOnSurface = packed(defaults.inverseOnSurface)
    @JvmField val inversePrimary = packed(defaults.inversePrimary)
    @JvmField val inverseSurface = packed(defaults.inverseSurface)
    @JvmField val onError = packed(defaults.onError)
    @JvmField val onErrorContainer = packed(defaults.onErrorContainer)
    @JvmField val onPrimary = packed(defaults.onPrimary)
    @JvmField val onPrimaryContainer = packed(defaults.onPrimaryContainer)
    @JvmField val onSecondary = packed(defaults.onSecondary)
    @JvmField val onSecondaryContainer = packed(defaults.onSecondaryContainer)
    @JvmField val onSurfaceVariant = packed(defaults.onSurfaceVariant)
    @JvmField val onTertiary = packed(defaults.onTertiary)
    @JvmField val onTertiaryContainer = packed(defaults.onTertiaryContainer)
    @JvmField val outline = packed(defaults.outline)
    @JvmField val outlineVariant = packed(defaults.outlineVariant)
    @JvmField val primaryContainer = packed(defaults.primaryContainer)
    @JvmField val scrim = packed(defaults.scrim)
    @JvmField val secondary = packed(defaults.secondary)
    @JvmField val secondaryContainer = packed(defaults.secondaryContainer)
    @JvmField val surfaceBright = packed(defaults.surfaceBright)
    @JvmField val surfaceContainer = packed(defaults.surfaceContainer)
    @JvmField val surfaceContainerHigh = packed(defaults.surfaceContainerHigh)
    @JvmField val surfaceContainerHighest = packed(defaults.surfaceContainerHighest)
    @JvmField val surfaceContainerLow = packed(defaults.surfaceContainerLow)
    @JvmField val surfaceContainerLowest = packed(defaults.surfaceContainerLowest)
    @JvmField val surfaceDim = packed(defaults.surfaceDim)
    @JvmField val surfaceVariant = packed(defaults.surfaceVariant)
    @JvmField val tertiary = packed(defaults.tertiary)
    @JvmField val tertiaryContainer = packed(defaults.tertiaryContainer)
}
