package app.run2;

import kotlin.jvm.functions.Function3;
import com.velveno.mari.R;

/** Content of the history header's close button. */
public final class ComposableLambdas {
   public static final Function3 buttonContent = SheetButtonContents.content(-261675628, R.string.close);

   private ComposableLambdas() {
   }
}
