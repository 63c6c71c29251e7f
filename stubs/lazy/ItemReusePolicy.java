// Stands in for LazyLayoutItemReusePolicy (foundation, package-private): keeps up to 7 reusable slots per content type.
package lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ItemReusePolicy implements SubcomposeSlotReusePolicy {
   private final LazyLayoutItemContentFactory factory;
   private final Map<Object, Integer> countPerType = new LinkedHashMap<>();

   public ItemReusePolicy(LazyLayoutItemContentFactory factory) {
      this.factory = factory;
   }

   @Override
   public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIds) {
      countPerType.clear();
      Iterator<Object> iterator = slotIds.iterator();
      while (iterator.hasNext()) {
         Object type = factory.getContentType(iterator.next());
         Integer count = countPerType.get(type);
         int current = count == null ? 0 : count;
         if (current == 7) {
            iterator.remove();
         } else {
            countPerType.put(type, current + 1);
         }
      }
   }

   @Override
   public boolean areCompatible(Object slotId, Object reusableSlotId) {
      return Objects.equals(factory.getContentType(slotId), factory.getContentType(reusableSlotId));
   }
}
