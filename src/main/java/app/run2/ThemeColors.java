package app.run2;

/** Colours of the route drawing: the line and rings, and the fill of the start marker. */
public final class ThemeColors {
   public static final long routeColor = SheetTheme.colorMint;
   public static final long markerFill = graphics.StandardColors.white;

   private ThemeColors() {
   }
}
