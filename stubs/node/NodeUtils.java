// Stands in for compose-ui internals used by the focus search: DelegatableNodeKt's private addLayoutNodeChildren/pop and the module-internal accessors of Modifier.Node, DelegatingNode, LayoutNode, NodeChain, FocusTargetNode and Placeable.measuredSize.
package node;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.NodeCoordinator;

public final class NodeUtils {
   private NodeUtils() {
   }

   // Pushes the head node of each child layout node, last child first.
   public static void addLayoutNodeChildren(MutableVector<Modifier.Node> stack, Modifier.Node node) {
      MutableVector<LayoutNode> children = DelegatableNodeKt.requireLayoutNode(node).get_children$ui_release();
      for (int i = children.getSize() - 1; i >= 0; i--) {
         stack.add(children.get(i).getNodes$ui_release().getHead$ui_release());
      }
   }

   /**
    * A null stack gives null here; the library's pop takes a non-null receiver.
    */
   public static Modifier.Node pop(MutableVector<Modifier.Node> stack) {
      return stack == null || stack.isEmpty() ? null : stack.removeAt(stack.getSize() - 1);
   }

   public static Modifier.Node child(Modifier.Node node) {
      return node.getChild$ui_release();
   }

   public static Modifier.Node parent(Modifier.Node node) {
      return node.getParent$ui_release();
   }

   public static int kindSet(Modifier.Node node) {
      return node.getKindSet$ui_release();
   }

   public static int aggregateChildKindSet(Modifier.Node node) {
      return node.getAggregateChildKindSet$ui_release();
   }

   public static Modifier.Node delegate(DelegatingNode node) {
      return node.getDelegate$ui_release();
   }

   public static NodeChain nodes(LayoutNode node) {
      return node.getNodes$ui_release();
   }

   public static LayoutNode parent(LayoutNode node) {
      return node.getParent$ui_release();
   }

   public static Modifier.Node head(NodeChain chain) {
      return chain.getHead$ui_release();
   }

   public static Modifier.Node tail(NodeChain chain) {
      return chain.getTail$ui_release();
   }

   public static NodeCoordinator innerCoordinator(NodeChain chain) {
      return chain.getInnerCoordinator$ui_release();
   }

   public static FocusProperties fetchFocusProperties(FocusTargetNode node) {
      return node.fetchFocusProperties$ui_release();
   }

   // The packed IntSize: width in the high 32 bits, height in the low 32.
   public static long measuredSize(NodeCoordinator coordinator) {
      return (long)coordinator.getMeasuredWidth() << 32 | (long)coordinator.getMeasuredHeight() & 4294967295L;
   }
}
