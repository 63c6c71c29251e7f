// Stands in for material3 IconKt.Icon-ww6aTOc (Color parameter, mangled): same parameters and defaults.
package widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconRenderer {
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Color = LocalContentColor.current) {
        // A null modifier is taken as Modifier; the library's is non-null.
        Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
    }
}
