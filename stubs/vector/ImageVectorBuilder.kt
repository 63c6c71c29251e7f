// Stands in for ImageVector.Builder's constructor and addPath-oIyEayM (Dp/value-class parameters, mangled), as materialIcon/materialPath call them.
package vector

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(name: String, width: Float, height: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    val builder = ImageVector.Builder(name, width.dp, height.dp, width, height)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, name: String, fill: graphics.SolidColor, fillAlpha: Float,
                    strokeAlpha: Float, strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) {
            // Any value but 0 or 1 becomes Bevel here; the library's StrokeJoin keeps the int.
            val join = when (strokeLineJoin) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel }
            builder.builder.addPath(nodes, name = name, fill = SolidColor(fill.color), fillAlpha = fillAlpha, strokeAlpha = strokeAlpha,
                strokeLineWidth = strokeLineWidth, strokeLineJoin = join, strokeLineMiter = strokeLineMiter)
        }
    }
}
