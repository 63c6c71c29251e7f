/*
 * Defines fixed colour constants and one ColorScheme built from them, and wraps composable content
 * in MaterialTheme with that scheme. showSheet works as a restartable group: it derives dirty
 * flags for content, skips when nothing has changed, and registers a ThemeRestarter with the
 * returned scope.
 */
package app.run2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;

import graphics.StandardColors;

import kotlin.jvm.functions.Function2;
import theme.ColorSchemes;
import theme.DarkColorTokens;

public abstract class SheetTheme {
   /**
    * Each value is a packed ARGB long turned into a Compose colour when the class loads. Static
    * initialisers run in textual order, so these are all set before the static block below reads
    * them.
    */
   public static final long colorBackground = ColorKt.Color(4278585098L);
   public static final long colorGrayDark = ColorKt.Color(4279440150L);
   public static final long colorPanel = ColorKt.Color(4280032287L);
   public static final long colorCard = ColorKt.Color(4280427046L);
   public static final long colorCardBorder = ColorKt.Color(4280098080L);
   public static final long colorGold = ColorKt.Color(4294100838L);
   public static final long colorMint = ColorKt.Color(4287425958L);
   public static final long colorBlue = ColorKt.Color(4287416311L);
   public static final long colorPurple = ColorKt.Color(4289105138L);
   public static final ColorScheme sheetTheme;

   static {
      long contentColor = StandardColors.white;
      ProvidableCompositionLocal colorSchemeDefaults = ColorSchemeKt.getLocalColorScheme();
      // By argument position, colorMint fills the first and twentieth slots, colorBackground the
      // fourteenth, white the fifteenth and seventeenth, and colorGrayDark the sixteenth; every
      // other slot comes from DarkColorTokens.
      sheetTheme = ColorSchemes.colorScheme(colorMint, DarkColorTokens.onPrimary, DarkColorTokens.primaryContainer, DarkColorTokens.onPrimaryContainer, DarkColorTokens.inversePrimary, DarkColorTokens.secondary, DarkColorTokens.onSecondary, DarkColorTokens.secondaryContainer, DarkColorTokens.onSecondaryContainer,
            DarkColorTokens.tertiary, DarkColorTokens.onTertiary, DarkColorTokens.tertiaryContainer, DarkColorTokens.onTertiaryContainer, colorBackground, contentColor, colorGrayDark, contentColor,
            DarkColorTokens.surfaceVariant, DarkColorTokens.onSurfaceVariant, colorMint, DarkColorTokens.inverseSurface, DarkColorTokens.inverseOnSurface, DarkColorTokens.error, DarkColorTokens.onError, DarkColorTokens.errorContainer, DarkColorTokens.onErrorContainer, DarkColorTokens.outline, DarkColorTokens.outlineVariant,
            DarkColorTokens.scrim, DarkColorTokens.surfaceBright, DarkColorTokens.surfaceDim, DarkColorTokens.surfaceContainer, DarkColorTokens.surfaceContainerHigh, DarkColorTokens.surfaceContainerHighest, DarkColorTokens.surfaceContainerLow, DarkColorTokens.surfaceContainerLowest);
   }

   public static final void showSheet(Function2 content, Composer composer, int changed) {
      int dirty = changed;
      composer.startRestartGroup(75485809);
      // When changed has none of the bits in 14 set, dirty gets 4 if changedInstance(content) is true, else 2.
      if ((changed & 14) == 0) {
         if (composer.changedInstance(content)) {
            dirty = changed | 4;
         } else {
            dirty = changed | 2;
         }
      }

      // Example: with changed 0 and the same content, dirty is 2 and 2 & 11 is 2, so the body is
      // skipped while the composer is skipping. If content changed, dirty is 4, 4 & 11 is 0, and
      // MaterialTheme runs.
      if ((dirty & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Shifting dirty left by nine moves the content bits from mask 14 into mask 7168. For
         // example, a dirty of 4 becomes 2048, and ORing in 6 passes 2054.
         MaterialThemeKt.MaterialTheme(sheetTheme, null, null, content, composer, dirty << 9 & 7168 | 6, 6);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // A scope is registered only when the runtime returns one; the restarter keeps content and
      // the original changed value for a later recomposition.
      if (scope != null) {
         scope.updateScope(new ThemeRestarter(content, changed, 1));
      }

   }

   /**
    * Returns the same value as colorMint.
    */
   public static final long getColorSwatch5() {
      return colorMint;
   }
}
