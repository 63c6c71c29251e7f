package app.run2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velveno.mari.R

/** Labels of IconContent's TextButtons: kind 0 the confirm label, the other kind the dismiss label. */
object IconSets {
    @JvmField val iconOn: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
    @JvmField val iconOff: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
}
