package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.run.RunRecord;

/**
 * Two-argument callback that calls showTripDetails again with the values captured when it was
 * built.
 */
public final class SheetBodyLambda extends Lambda implements Function2 {
   public final RunRecord state;
   public final boolean enabled;
   public final Function0 firstCallback;
   public final Function0 secondCallback;
   public final Function0 thirdCallback;
   public final Function0 fourthCallback;
   public final int changed;

   public SheetBodyLambda(RunRecord state, boolean enabled, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, int changed) {
      super(2);
      this.state = state;
      this.enabled = enabled;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.fourthCallback = fourthCallback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The second argument is read but not used; the captured mask, with its low bit set, is
      // passed on instead.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function0 third = this.thirdCallback;
      Function0 fourth = this.fourthCallback;
      TripScreensKt.showTripDetails(this.state, this.enabled, this.firstCallback, this.secondCallback, third, fourth, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
