// Stands in for androidx.compose.ui.focus.FocusableChildrenComparator.INSTANCE (a package-private object, read by reflection): compares through it.
package focus;

import java.lang.reflect.Field;
import java.util.Comparator;

public final class ZOrderComparator implements Comparator<Object> {
   /**
    * A failed lookup fails this class's initialization, a step the library's object lacks.
    */
   public static final ZOrderComparator INSTANCE = new ZOrderComparator(lookup());
   private final Comparator<Object> real;

   private ZOrderComparator(Comparator<Object> real) {
      this.real = real;
   }

   @Override
   public int compare(Object first, Object second) {
      return real.compare(first, second);
   }

   @SuppressWarnings("unchecked")
   private static Comparator<Object> lookup() {
      try {
         Field field = Class.forName("androidx.compose.ui.focus.FocusableChildrenComparator").getField("INSTANCE");
         field.setAccessible(true);
         return (Comparator<Object>)field.get(null);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
