// Stands in for androidx.customview.poolingcontainer.PoolingContainerListenerHolder (package-private): the listeners kept on a view's tag.
package viewtags;

import androidx.customview.poolingcontainer.PoolingContainerListener;
import java.util.ArrayList;

public final class ViewTagHolder {
   private final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();

   public void addListener(PoolingContainerListener listener) {
      listeners.add(listener);
   }

   public void removeListener(PoolingContainerListener listener) {
      listeners.remove(listener);
   }

   // Last added is released first.
   public void onRelease() {
      for (int i = listeners.size() - 1; i >= 0; i--) {
         listeners.get(i).onRelease();
      }
   }
}
