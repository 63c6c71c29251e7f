// Stands in for material3 ButtonDefaults.buttonColors-ro_MJ88 (Color parameters, mangled).
package widgets

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonStyles {
    @JvmStatic
    @Composable
    fun buttonColors(containerColor: Long, contentColor: Long): ButtonColors =
        ButtonDefaults.buttonColors(Color(containerColor.toULong()), Color(contentColor.toULong()))
}
