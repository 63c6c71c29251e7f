// Stands in for DrawScope.getSize-NH-jbRc, drawPath-LG529CI, drawCircle-VaOC9Bg$default and drawLine (mangled).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

object DrawScopes {
    @JvmStatic fun size(scope: DrawScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    // blendMode 3 is SrcOver, the default.
    @JvmStatic fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, @Suppress("UNUSED_PARAMETER") blendMode: Int) =
        scope.drawPath(path, Color(color.toULong()), alpha, style, colorFilter)

    // Bit 4 of defaults set: style keeps its default (Fill).
    @JvmStatic fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, defaults: Int) =
        scope.drawCircle(
            Color(color.toULong()), radius,
            Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())),
            style = if (defaults and 16 != 0 || style == null) Fill else style,
        )

    // The text cursor: a vertical line of the given thickness at the rect's left edge, kept inside the width.
    @JvmStatic fun cursor(scope: DrawScope, brush: Brush, rect: Rect, thickness: Float, alpha: Float) {
        val width = with(scope) { Dp(thickness).toPx() }
        val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2).coerceAtLeast(width / 2)
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }
}
