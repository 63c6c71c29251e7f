// Stands in for the BitmapPainter constructor (IntOffset/IntSize parameters, mangled), with FilterQuality.Low.
package graphics

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object BitmapPainters {
    @JvmStatic fun of(image: ImageBitmap, srcOffset: Long, srcSize: Long): BitmapPainter = BitmapPainter(
        image,
        IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()),
        IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
        FilterQuality.Low,
    )
}
