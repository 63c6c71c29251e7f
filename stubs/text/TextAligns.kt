// Stands in for TextAlign.box-impl (value class, mangled): 1..6 = Left, Right, Center, Justify, Start, End.
package text

import androidx.compose.ui.text.style.TextAlign

object TextAligns {
    @JvmStatic @JvmName("of") fun of(value: Int): TextAlign? = TextAlign.values()[value - 1]
}
