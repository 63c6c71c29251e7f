package app.run2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Run-image sharing helpers: the image goes through the app's FileProvider (cache-path "shared/"). */
public final class ImageShare {
   private ImageShare() {
   }

   /** Saves the bitmap as a PNG in the cache and returns its content Uri. */
   public static Uri imageUri(Context context, Bitmap bitmap) {
      File dir = new File(context.getCacheDir(), "shared");
      dir.mkdirs();
      File file = new File(dir, "run.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      } catch (IOException e) {
         throw new IllegalStateException(e);
      }
      return FileProvider.getUriForFile(context, "com.velveno.mari.fileprovider", file);
   }

   /** Shares the bitmap as an image through the system chooser. */
   public static void share(Context context, Bitmap bitmap) {
      Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, imageUri(context, bitmap));
      send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      context.startActivity(Intent.createChooser(send, null));
   }
}
