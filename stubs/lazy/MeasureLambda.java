// Stands in for LazyLayout's measure lambda (foundation, internal): runs the measure policy in a LazyLayoutMeasureScopeImpl.
package lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MeasureLambda extends Lambda implements Function2 {
   private final LazyLayoutItemContentFactory itemContentFactory;
   private final Function2 measurePolicy;

   public MeasureLambda(LazyLayoutItemContentFactory itemContentFactory, int variant, Function2 measurePolicy) {
      super(2);
      this.itemContentFactory = itemContentFactory;
      this.measurePolicy = measurePolicy;
   }

   @Override
   public Object invoke(Object scope, Object constraints) {
      return measurePolicy.invoke(new LazyLayoutMeasureScopeImpl(itemContentFactory, (SubcomposeMeasureScope) scope), constraints);
   }
}
