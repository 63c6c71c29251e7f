package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Two-argument callback that calls showOptionRow again with the row values captured when it was
 * built.
 */
public final class SheetOverlayLambda extends Lambda implements Function2 {
   public final List items;
   public final int index;
   public final boolean enabled;
   public final long primaryColor;
   public final long secondaryColor;
   public final int option;
   public final Function1 onChange;
   public final int changed;
   public final int defaults;

   public SheetOverlayLambda(List items, int index, boolean enabled, long primaryColor, long secondaryColor, int option, Function1 onChange, int changed, int defaults) {
      super(2);
      this.items = items;
      this.index = index;
      this.enabled = enabled;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.option = option;
      this.onChange = onChange;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The incoming argument is ignored; the captured changed mask gets its low bit set, while
      // defaults is passed through unchanged.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function1 callback = this.onChange;
      int defaultFlags = this.defaults;
      TripScreensKt.showOptionRow(this.items, this.index, this.enabled, this.primaryColor, this.secondaryColor, this.option, callback, composer, updatedChanged, defaultFlags);
      return Unit.INSTANCE;
   }
}
