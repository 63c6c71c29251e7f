// Stands in for Arrangement.spacedBy-0680j_4 / the SpacedAligned constructor (Dp parameter, mangled).
package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object SpacedArrangement {
    @JvmStatic fun of(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
