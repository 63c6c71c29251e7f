/*
 * Composable button contents that draw one text label, either a literal String or an Integer
 * string-resource id resolved during composition. The content factory wraps each instance in a
 * tracked composable lambda under its own fixed key, and the four static fields build their
 * contents once, when the class initialises.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import widgets.TextRenderer;
import com.velveno.mari.R;

/** Button contents: one label, given as text or as a string resource. */
public final class SheetButtonContents extends Lambda implements Function3 {
   public static final Function3 launcherButtonContent = content(-1409210211, "Choose photo");
   public static final Function3 instagramButtonContent = content(-1409210212, "Instagram story");
   public static final Function3 imageButtonContent = content(-1409210213, R.string.share_run);
   public static final Function3 optionalButtonContent = content(-1409210214, "Share goal");

   public final Object label;

   public SheetButtonContents(Object label) {
      super(3);
      this.label = label;
   }

   /**
    * Keys must differ between composable lambdas so Compose keeps their groups apart; true marks
    * the lambda as tracked.
    */
   static Function3 content(int key, Object label) {
      return (Function3) ComposableLambdaKt.composableLambdaInstance(key, true, new SheetButtonContents(label));
   }

   @Override
   public final Object invoke(Object scope, Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The changed bits under mask 81 equal 16 only when Compose knows nothing relevant changed;
      // if the composer also allows skipping, the earlier output is reused.
      if ((((Number) changedObject).intValue() & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // An Integer goes through stringResource, so it follows the current locale. Any other
         // label is cast to String, and a value of another type throws ClassCastException.
         String text = label instanceof Integer ? StringResources_androidKt.stringResource((Integer) label, composer, 0) : (String) label;
         TextRenderer.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      }
      return Unit.INSTANCE;
   }
}
