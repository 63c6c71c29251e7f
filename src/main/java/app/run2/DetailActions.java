package app.run2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The save and discard actions of a run opened from the history: there they do nothing. */
public final class DetailActions extends Lambda implements Function0 {
   public static final DetailActions save = new DetailActions();
   public static final DetailActions discard = new DetailActions();

   private DetailActions() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
