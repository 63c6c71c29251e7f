package app.run2;

import kotlin.jvm.functions.Function3;

/** Content of the history header's close button. */
public final class ComposableLambdas {
   public static final Function3 buttonContent = SheetButtonContents.content(-261675628, 2131361813);

   private ComposableLambdas() {
   }
}
