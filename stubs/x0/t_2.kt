// Stands in for TextFieldValue.getSelection-d9O1mEE (mangled), as a packed TextRange long.
package x0

import androidx.compose.ui.text.input.TextFieldValue

object t_2 {
    @JvmStatic fun b(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
}
