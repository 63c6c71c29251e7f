// Stands in for LazyLayout's item-provider lambda { currentItemProvider.value() } (foundation, internal).
package lazy;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemProviderLambda extends Lambda implements Function0 {
   private final State currentItemProvider;

   public ItemProviderLambda(State currentItemProvider, int variant) {
      super(0);
      this.currentItemProvider = currentItemProvider;
   }

   @Override
   public Object invoke() {
      return ((Function0) currentItemProvider.getValue()).invoke();
   }
}
