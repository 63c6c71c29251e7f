// Stands in for androidx.compose.runtime.DisposableEffectImpl (package-private): runs the effect when remembered, disposes it when forgotten.
package compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;

public final class ValueObserver implements RememberObserver {
   private static final DisposableEffectScope SCOPE = new DisposableEffectScope();
   private final Function1<DisposableEffectScope, DisposableEffectResult> effect;
   private DisposableEffectResult onDispose;

   public ValueObserver(Function1<DisposableEffectScope, DisposableEffectResult> effect) {
      this.effect = effect;
   }

   @Override
   public void onRemembered() {
      onDispose = effect.invoke(SCOPE);
   }

   @Override
   public void onForgotten() {
      if (onDispose != null) {
         onDispose.dispose();
      }
      onDispose = null;
   }

   @Override
   public void onAbandoned() {
   }
}
