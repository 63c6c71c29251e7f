// Stands in for TextFieldValue.getSelection-d9O1mEE (mangled), as a packed TextRange long.
package text

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValues {
    @JvmStatic fun selection(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
}
