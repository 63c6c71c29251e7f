package compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared steps of the Layout/Column/Row/Box sequence, used by the app's composables.
public final class ComposerOutlines {
   private ComposerOutlines() {
   }

   // The SetCompositeKeyHash branch of Layout: remember the hash and hand it to the node setter.
   public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
      composer.updateRememberedValue(Integer.valueOf(hash));
      composer.apply(Integer.valueOf(value), setter);
   }

   // Runs the modifier materializer, then opens the content group.
   public static void invokeMaterializer(int changed, Function3 content, Object updater, Composer composer, int groupKey) {
      content.invoke(updater, composer, Integer.valueOf(changed));
      composer.startReplaceableGroup(groupKey);
   }

   // Closes four groups in order; true closes a node, false a replaceable group.
   public static void endLayout(Composer composer, boolean b1, boolean b2, boolean b3, boolean b4) {
      end(composer, b1);
      end(composer, b2);
      end(composer, b3);
      end(composer, b4);
   }

   private static void end(Composer composer, boolean isNode) {
      if (isNode) {
         composer.endNode();
      } else {
         composer.endReplaceableGroup();
      }
   }
}
