// Stands in for TextFieldCursorKt$cursor$1$2 (foundation 1.6, internal): draws the content, then the cursor line.
package cursor;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import drawing.DrawScopes;
import text.TextFieldValues;

public final class CursorDraw extends Lambda implements Function1 {
   private final Animatable cursorAlpha;
   private final OffsetMapping offsetMapping;
   private final TextFieldValue value;
   private final LegacyTextFieldState state;
   private final Brush cursorBrush;

   public CursorDraw(Animatable cursorAlpha, OffsetMapping offsetMapping, TextFieldValue value, LegacyTextFieldState state, Brush cursorBrush, int variant) {
      super(1);
      this.cursorAlpha = cursorAlpha;
      this.offsetMapping = offsetMapping;
      this.value = value;
      this.state = state;
      this.cursorBrush = cursorBrush;
   }

   @Override
   public Object invoke(Object receiver) {
      ContentDrawScope scope = (ContentDrawScope) receiver;
      scope.drawContent();
      float alpha = Math.max(0f, Math.min(1f, ((Number) cursorAlpha.getValue()).floatValue()));
      if (alpha != 0f) {
         int offset = offsetMapping.originalToTransformed((int) (TextFieldValues.selection(value) >> 32));
         TextLayoutResultProxy layout = state.getLayoutResult();
         Rect rect = layout != null ? layout.getValue().getCursorRect(offset) : new Rect(0f, 0f, 0f, 0f);
         DrawScopes.cursor(scope, cursorBrush, rect, TextFieldCursorKt.getDefaultCursorThickness(), alpha);
      }
      return Unit.INSTANCE;
   }
}
