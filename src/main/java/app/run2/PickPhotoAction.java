/*
 * A zero-argument callback that casts its captured object to an ActivityResultLauncher and
 * launches the system photo picker limited to images, then returns Unit so it can stand in for a
 * Kotlin () -> Unit.
 */
package app.run2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Id 17: opens the photo picker (images only) through the captured launcher. */
public final class PickPhotoAction extends Lambda implements Function0 {
   public final int id;
   public final Object capture;

   public PickPhotoAction(int id, Object capture) {
      super(0);
      this.id = id;
      this.capture = capture;
   }

   @Override
   public final Object invoke() {
      ((ActivityResultLauncher) this.capture).launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
      return Unit.INSTANCE;
   }
}
