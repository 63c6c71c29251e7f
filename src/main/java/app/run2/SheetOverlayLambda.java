package app.run2;

import java.util.List;

/**
 * Two-argument callback that calls showOptionRow again with the row values captured when it was
 * built.
 */
public final class SheetOverlayLambda extends w1.i_2 implements v1.e_2 {
   public final List items;
   public final int index;
   public final boolean enabled;
   public final long primaryColor;
   public final long secondaryColor;
   public final int option;
   public final v1.c_2 onChange;
   public final int changed;
   public final int defaults;

   public SheetOverlayLambda(List items, int index, boolean enabled, long primaryColor, long secondaryColor, int option, v1.c_2 onChange, int changed, int defaults) {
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
   public final Object j(Object composerObject, Object changedObject) {
      D.r_2 composer = (D.r_2)composerObject;
      ((Number)changedObject).intValue();
      // The incoming argument is ignored; the captured changed mask gets its low bit set, while
      // defaults is passed through unchanged.
      int updatedChanged = D.t_2.T(this.changed | 1);
      v1.c_2 callback = this.onChange;
      int defaultFlags = this.defaults;
      TripScreensKt.showOptionRow(this.items, this.index, this.enabled, this.primaryColor, this.secondaryColor, this.option, callback, composer, updatedChanged, defaultFlags);
      return i1.k_2.a;
   }
}
