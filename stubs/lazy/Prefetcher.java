// Stands in for LazyLayoutPrefetcher (foundation 1.6, gone in 1.7): installs 1.7's prefetch handle provider instead.
package lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeLayoutState;

public final class Prefetcher {
   private Prefetcher() {
   }

   public static void prefetcher(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory itemContentFactory,
         SubcomposeLayoutState subcomposeLayoutState, Composer composer, int changed) {
      PrefetchScheduler scheduler = prefetchState.getPrefetchScheduler$foundation_release();
      if (scheduler == null) {
         scheduler = PrefetchScheduler_androidKt.rememberDefaultPrefetchScheduler(composer, 0);
      }
      // Set on each call and never cleared; 1.7's LazyLayout sets it in DisposableEffect and nulls
      // it on dispose.
      prefetchState.setPrefetchHandleProvider$foundation_release(new PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, scheduler));
   }
}
