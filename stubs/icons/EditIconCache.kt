// Stands in for the private cache field EditKt._edit of Icons.Filled.Edit.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object EditIconCache {
    @JvmField var editIcon: ImageVector? = null
}
