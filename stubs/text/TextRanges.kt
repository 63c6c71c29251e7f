// Stands in for TextRange.box-impl / getCollapsed-impl (value class, mangled): start in the high 32 bits, end in the low.
package text

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic fun box(range: Long): Any = TextRange((range shr 32).toInt(), range.toInt())

    @JvmStatic fun collapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
