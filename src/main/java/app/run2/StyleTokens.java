/*
 * Holds four Close-labelled button contents built through SheetButtonContents.content, each under
 * its own composable key so they stay separate groups. The private constructor stops instances.
 */
package app.run2;

import kotlin.jvm.functions.Function3;
import com.velveno.mari.R;

/** Contents of the dialogs' dismiss buttons (ButtonRow): the Close label. */
public final class StyleTokens {
   public static final Function3 subtitleStyle = SheetButtonContents.content(-1171212614, R.string.close);
   public static final Function3 tinyStyle = SheetButtonContents.content(-1171208153, R.string.close);
   public static final Function3 bodyStyle = SheetButtonContents.content(-1458900860, R.string.close);
   public static final Function3 hintStyle = SheetButtonContents.content(-723052670, R.string.close);

   private StyleTokens() {
   }
}
