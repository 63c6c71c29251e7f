// Stands in for androidx.compose.ui.unit.DensityWithConverter (private in ui-unit): a Density whose sp/dp conversion goes through the converter.
package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

data class Density(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter,
) : androidx.compose.ui.unit.Density {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(value).dp
    }
}
