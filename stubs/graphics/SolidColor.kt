// Stands in for the SolidColor(Color) constructor (value-class parameter, mangled); ImageVectorBuilder.addPath makes the real brush.
package graphics

import androidx.compose.ui.graphics.Color

class SolidColor(packed: Long) {
    val color: Color = Color(packed.toULong())
}
