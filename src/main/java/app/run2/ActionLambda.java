package app.run2;

import E.F_2;
import r0.w_2;

/**
 * Mode 0 hands the index to the captured callback; any other mode resolves it through the captured holder.
 */
public final class ActionLambda extends w1.i_2 implements v1.a_2 {
   public final int mode;
   public final Object target;
   public final int index;

   /**
    * Arguments arrive as index, mode, target, which differs from the field order.
    */
   public ActionLambda(int index, int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object a() {
      Object result;
      switch (this.mode) {
         case 0:
            Integer boxedIndex = this.index;
            ((v1.c_2)this.target).n(boxedIndex);
            result = i1.k_2.a;
            break;
         default:
            // Any nonzero mode needs target to be an F_2; anything else fails the cast.
            result = ((w_2)((F_2)this.target).e).f(this.index);
      }

      return result;
   }
}
