// Stands in for LocalActivityResultRegistryOwner.LocalComposition (a private field), read by reflection.
package launcher;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.lang.reflect.Field;

public final class LocalRegistryOwner {
   /**
    * A failed lookup fails this class's initialization; the library field needs none.
    */
   public static final ProvidableCompositionLocal localOwner = lookup();

   private LocalRegistryOwner() {
   }

   private static ProvidableCompositionLocal lookup() {
      try {
         Field field = LocalActivityResultRegistryOwner.class.getDeclaredField("LocalComposition");
         field.setAccessible(true);
         return (ProvidableCompositionLocal)field.get(null);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
