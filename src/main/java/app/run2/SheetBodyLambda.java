package app.run2;

/**
 * Two-argument callback that calls showActivityDetails again with the values captured when it was
 * built.
 */
public final class SheetBodyLambda extends w1.i_2 implements v1.e_2 {
   public final g1.i_2 state;
   public final boolean enabled;
   public final v1.a_2 firstCallback;
   public final v1.a_2 secondCallback;
   public final v1.a_2 thirdCallback;
   public final v1.a_2 fourthCallback;
   public final int changed;

   public SheetBodyLambda(g1.i_2 state, boolean enabled, v1.a_2 firstCallback, v1.a_2 secondCallback, v1.a_2 thirdCallback, v1.a_2 fourthCallback, int changed) {
      super(2);
      this.state = state;
      this.enabled = enabled;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.fourthCallback = fourthCallback;
      this.changed = changed;
   }

   @Override
   public final Object j(Object composerObject, Object changedObject) {
      D.r_2 composer = (D.r_2)composerObject;
      ((Number)changedObject).intValue();
      // The second argument is read but not used; the captured mask, with its low bit set, is
      // passed on instead.
      int updatedChanged = D.t_2.T(this.changed | 1);
      v1.a_2 third = this.thirdCallback;
      v1.a_2 fourth = this.fourthCallback;
      TripScreensKt.showActivityDetails(this.state, this.enabled, this.firstCallback, this.secondCallback, third, fourth, composer, updatedChanged);
      return i1.k_2.a;
   }
}
