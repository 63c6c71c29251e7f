package app.run2;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 hands the index to the captured callback; any other mode resolves it through the captured holder.
 */
public final class ActionLambda extends Lambda implements Function0 {
   public final int mode;
   public final Object target;
   public final int index;

   /**
    * Arguments arrive as index, mode, target, which differs from the field order.
    */
   public ActionLambda(int index, int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.mode) {
         case 0:
            Integer boxedIndex = this.index;
            ((Function1)this.target).invoke(boxedIndex);
            result = Unit.INSTANCE;
            break;
         default:
            // Any nonzero mode needs target to be a SelectableInfo; anything else fails the cast.
            result = ((TextLayoutResult)((SelectableInfo)this.target).getTextLayoutResult()).getLineForOffset(this.index);
      }

      return result;
   }
}
