/*
 * Header callback for ImageDecoder that forces a software-allocated bitmap and, for large images,
 * sets a smaller decode size that keeps the larger of the two ratios, so neither side drops below
 * its bound.
 */
package app.run2;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DownscaleHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
   @Override
   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
      int width = info.getSize().getWidth();
      int height = info.getSize().getHeight();
      double widthValue = (double)width;
      double heightValue = (double)height;
      // Shrink large images while still covering 1080x1920
      double scale = Math.max((double)1080 / widthValue, (double)1920 / heightValue);
      // Example: a 4000x3000 image gives scale max(0.27, 0.64) = 0.64 and a target of 2560x1920.
      // An 800x600 image gives 3.2, so no target is set and it decodes at full size.
      if (width > 0 && height > 0 && scale < 1.0) {
         int scaled = (int)Math.ceil(widthValue * scale);
         int targetWidth = scaled;
         if (scaled < 1) {
            targetWidth = 1;
         }

         scaled = (int)Math.ceil(heightValue * scale);
         int targetHeight = scaled;
         if (scaled < 1) {
            targetHeight = 1;
         }

         decoder.setTargetSize(targetWidth, targetHeight);
      }

   }
}
