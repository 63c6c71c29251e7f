/*
 * Stores the nine arguments of a TripScreensKt.showOptionRow call and, when invoked with a
 * Composer, repeats that call with the same labels, selection, colours, height and callback.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SheetOverlayLambda extends Lambda implements Function2 {
   public final List labels;
   public final int selectedIndex;
   public final boolean enabled;
   public final long selectedColor;
   public final long background;
   public final int height;
   public final Function1 onSelect;
   public final int changed;
   /**
    * defaults is forwarded untouched as the last argument, while changed is adjusted before use.
    */
   public final int defaults;

   public SheetOverlayLambda(List labels, int selectedIndex, boolean enabled, long selectedColor, long background, int height, Function1 onSelect, int changed, int defaults) {
      super(2);
      this.labels = labels;
      this.selectedIndex = selectedIndex;
      this.enabled = enabled;
      this.selectedColor = selectedColor;
      this.background = background;
      this.height = height;
      this.onSelect = onSelect;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The passed int is discarded; bit 0 is ORed into the stored changed value, so a stored 0
      // reaches updateChangedFlags as 1.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function1 onSelect = this.onSelect;
      int defaultFlags = this.defaults;
      TripScreensKt.showOptionRow(this.labels, this.selectedIndex, this.enabled, this.selectedColor, this.background, this.height, onSelect, composer, updatedChanged, defaultFlags);
      return Unit.INSTANCE;
   }
}
