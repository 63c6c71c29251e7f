// Stands in for PaddingKt.padding-3ABfNKs / padding-VpY3zN4 / padding-qDBjuR0 (Dp parameters, mangled); defaults are 0.dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
