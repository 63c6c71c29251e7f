// Stands in for PaddingKt.padding-3ABfNKs / padding-VpY3zN4 / padding-qDBjuR0 (Dp parameters, mangled); defaults are 0.dp.
package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Here and below, parameters marked in defaults keep their passed value, not 0.dp.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
