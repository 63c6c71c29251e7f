// Stands in for the library lambda OneDimensionalFocusSearchKt$generateAndSearchChildren$1 (package-private): searches the children again once more content is laid out.
package focus;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import app.ui.timer.ComposeUtils;
import kotlin.jvm.functions.Function1;

public final class BeyondBoundsSearchLambda implements Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean> {
   private final FocusTargetNode parent;
   private final FocusTargetNode focused;
   private final int direction;
   private final Function1<FocusTargetNode, Boolean> onFound;

   // variant is the lambda id its caller passes; this class has only the one body.
   public BeyondBoundsSearchLambda(FocusTargetNode parent, FocusTargetNode focused, int direction, Function1<FocusTargetNode, Boolean> onFound, int variant) {
      this.parent = parent;
      this.focused = focused;
      this.direction = direction;
      this.onFound = onFound;
   }

   // null asks for more content; a result (found, or nothing left to lay out) ends the search.
   @Override
   public Boolean invoke(BeyondBoundsLayout.BeyondBoundsScope scope) {
      boolean found = ComposeUtils.searchBeyondFocusedChild(parent, focused, direction, onFound);
      return found || !scope.getHasMoreContent() ? Boolean.valueOf(found) : null;
   }
}
