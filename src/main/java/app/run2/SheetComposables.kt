package app.run2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velveno.mari.R

object SheetComposables {
    /** Label of the presets sheet's white button, which saves the current settings as a new preset. */
    @JvmField val buttonContent: @Composable () -> Unit = {
        Box(Modifier.padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.save_preset), color = Color.Black, fontSize = 16.sp)
        }
    }
}
