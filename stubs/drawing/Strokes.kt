// Stands in for the drawscope.Stroke constructor (StrokeCap/StrokeJoin parameters, mangled).
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object Strokes {
    // defaults bits: 2 miter, 4 cap, 8 join keep their defaults. cap 0/1/2 = Butt/Round/Square, join 0/1/2 = Miter/Round/Bevel.
    @JvmStatic fun of(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(
        width,
        if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
        if (defaults and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        if (defaults and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )
}
