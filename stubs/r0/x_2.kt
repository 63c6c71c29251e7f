// Stands in for TextRange.box-impl / getCollapsed-impl (value class, mangled): start in the high 32 bits, end in the low.
package r0

import androidx.compose.ui.text.TextRange

object x_2 {
    @JvmStatic fun box(range: Long): Any = TextRange((range shr 32).toInt(), range.toInt())

    @JvmStatic fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
