// Stands in for material3 ButtonDefaults.buttonColors-ro_MJ88 (Color parameters, mangled).
package B

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object N_2 {
    @JvmStatic
    @Composable
    fun a(containerColor: Long, contentColor: Long): ButtonColors =
        ButtonDefaults.buttonColors(Color(containerColor.toULong()), Color(contentColor.toULong()))
}
