// Stands in for FocusDirection.equals-impl0 (value class, mangled): two directions are equal when their ints are.
package focus;

public final class FocusDirections {
   private FocusDirections() {
   }

   public static boolean sameDirection(int first, int second) {
      return first == second;
   }
}
