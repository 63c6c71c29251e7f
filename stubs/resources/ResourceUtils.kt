// Stands in for the private cache fields ShareKt._share and KeyboardArrowDownKt._keyboardArrowDown of Icons.Filled.
package resources

import androidx.compose.ui.graphics.vector.ImageVector

object ResourceUtils {
    @JvmField var shareIcon: ImageVector? = null
    @JvmField var arrowDownIcon: ImageVector? = null
}
