package app.run2;

import kotlin.jvm.functions.Function3;

/** Contents of the dialogs' dismiss buttons (ButtonRow): the Close label. */
public final class StyleTokens {
   public static final Function3 subtitleStyle = SheetButtonContents.content(-1171212614, 2131361813);
   public static final Function3 tinyStyle = SheetButtonContents.content(-1171208153, 2131361813);
   public static final Function3 bodyStyle = SheetButtonContents.content(-1458900860, 2131361813);
   public static final Function3 hintStyle = SheetButtonContents.content(-723052670, 2131361813);

   private StyleTokens() {
   }
}
