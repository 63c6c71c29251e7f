// Stands in for ActivityResultRegistryKt$rememberLauncherForActivityResult$key$1 (package-private): a fresh random registration key.
package launcher;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class SavedStateSaver implements Function0<String> {
   public static final SavedStateSaver INSTANCE = new SavedStateSaver();

   @Override
   public String invoke() {
      return UUID.randomUUID().toString();
   }
}
