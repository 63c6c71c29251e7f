// Stands in for SizeKt.height-3ABfNKs / size-3ABfNKs / width-3ABfNKs / heightIn-VpY3zN4 (Dp parameters, mangled).
package modifiers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimensions {
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    // Modifier.size(x.dp) on Modifier itself.
    @JvmStatic fun size(size: Float): Modifier = Modifier.size(size.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    // Bit 0 of defaults set: min keeps its default (Dp.Unspecified).
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, max.dp)
}
