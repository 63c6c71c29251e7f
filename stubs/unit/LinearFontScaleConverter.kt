// Stands in for androidx.compose.ui.unit.LinearFontScaleConverter (private in ui-unit): sp and dp differ by the font scale alone.
package unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

data class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float) = sp * fontScale

    override fun convertDpToSp(dp: Float) = dp / fontScale
}
