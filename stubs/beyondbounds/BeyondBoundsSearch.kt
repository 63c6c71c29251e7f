// Stands in for androidx.compose.ui.focus.searchBeyondBounds (Kotlin-internal, mangled searchBeyondBounds--OM-vw8).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package beyondbounds

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchBeyondBounds
import androidx.compose.ui.layout.BeyondBoundsLayout

object BeyondBoundsSearch {
    @JvmStatic
    fun <T> searchBeyondBounds(node: FocusTargetNode, direction: Int, block: (BeyondBoundsLayout.BeyondBoundsScope) -> T?): T? =
        node.searchBeyondBounds(FocusDirection(direction), block)
}
