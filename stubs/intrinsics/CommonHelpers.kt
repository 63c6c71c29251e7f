// Stands in for BorderKt.border-xT4_qwU (Dp/Color parameters, mangled) and the private icon cache fields KeyboardArrowUpKt._keyboardArrowUp, CloseKt._close.
package intrinsics

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object CommonHelpers {
    @JvmField var arrowUpIcon: ImageVector? = null
    @JvmField var closeIcon: ImageVector? = null

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
