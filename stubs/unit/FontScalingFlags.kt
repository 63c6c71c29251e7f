// Stands in for ui-unit 1.6's DisableNonLinearFontScalingInCompose flag (FontScalingKt, gone in 1.7.5): off by default.
package unit

import androidx.compose.runtime.mutableStateOf

object FontScalingFlags {
    @JvmField
    val linearScalingEnabled = mutableStateOf(false)
}
