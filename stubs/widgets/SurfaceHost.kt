// Stands in for material3 ModalBottomSheet-dYc4hso and SwitchDefaults.colors-V1nXRL4 (Color/Dp parameters, mangled).
package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object SurfaceHost {
    // Same parameters and defaults as the 1.2 ModalBottomSheet (windowInsets as a value).
    @JvmStatic
    @JvmName("bottomSheet")
    @Composable
    fun bottomSheet(
        onDismissRequest: () -> Unit,
        modifier: Modifier? = null,
        sheetState: SheetState? = null,
        sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
        shape: Shape? = null,
        containerColor: Color = BottomSheetDefaults.ContainerColor,
        contentColor: Color = contentColorFor(containerColor),
        tonalElevation: Dp = 0.dp,
        scrimColor: Color = BottomSheetDefaults.ScrimColor,
        dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
        windowInsets: WindowInsets? = null,
        properties: ModalBottomSheetProperties? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val insets = windowInsets ?: BottomSheetDefaults.windowInsets
        // A null modifier, sheetState, shape or properties falls back to a default; the library's
        // are non-null.
        ModalBottomSheet(onDismissRequest, modifier ?: Modifier, sheetState ?: rememberModalBottomSheetState(), sheetMaxWidth,
            shape ?: BottomSheetDefaults.ExpandedShape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
            { insets }, properties ?: ModalBottomSheetProperties(), content)
    }

    // The switch colours with the accent as the checked track colour.
    @JvmStatic
    @JvmName("switchColors")
    @Composable
    fun switchColors(accent: Color): SwitchColors = SwitchDefaults.colors(checkedTrackColor = accent)
}
