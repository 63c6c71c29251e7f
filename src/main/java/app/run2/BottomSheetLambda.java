/*
 * One Function3 class holds three unrelated bodies chosen by variant, and each reads its four
 * captured objects as different types. Variant 0 builds a scrollable sheet column with a title, a
 * rounded preview of a bitmap held in a MutableState, and a stack of action buttons. Variant 1
 * builds a subcomposed lazy layout, remembering an item content factory, a SubcomposeLayoutState
 * and a measure block in the composer's slots. The default variant returns a Modifier that draws a
 * cursor with an animated alpha when a text field is focused with a collapsed selection. Variants
 * 0 and 1 return Unit.
 */
package app.run2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.run.RunRecord;

import compose.ComposeRuntime;
import compose.ComposerOutlines;
import compose.ComposerUpdater;

import graphics.StandardColors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shapes.RoundedShapes;

import widgets.TextRenderer;

import android.content.Context;
import android.graphics.Bitmap;

import com.velveno.mari.R;
import modifiers.Paddings;
import modifiers.Dimensions;
import widgets.ButtonStyles;
import graphics.SolidColorValue;
import graphics.Colors;
import graphics.BitmapPainters;
import lazy.ItemReusePolicy;
import lazy.MeasureLambda;
import lazy.ItemProviderLambda;
import lazy.Prefetcher;
import cursor.CursorBlink;
import cursor.CursorDraw;
import text.TextRanges;
import text.TextFieldValues;

/**
 * What each capture is depends on variant. For 0 they are a Context, a RunRecord, a MutableState
 * holding a Bitmap and an activity-result launcher. For 1 they are a nullable
 * LazyLayoutPrefetchState, a Modifier, a Function2 content block and a State. Otherwise they are a
 * Brush, a LegacyTextFieldState, a TextFieldValue and an OffsetMapping. A capture of another type
 * fails with ClassCastException where it is first cast.
 */
public final class BottomSheetLambda extends Lambda implements Function3 {
   public final int variant;
   public final Object firstCapture;
   public final Object secondCapture;
   public final Object thirdCapture;
   public final Object fourthCapture;

   /**
    * super(3) declares the arity served by the three-argument invoke. Captures are stored as given
    * and are not checked until invoke casts them.
    */
   public BottomSheetLambda(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int variant) {
      super(3);
      this.variant = variant;
      this.firstCapture = firstCapture;
      this.secondCapture = secondCapture;
      this.thirdCapture = thirdCapture;
      this.fourthCapture = fourthCapture;
   }

   /**
    * The arguments are the receiver scope or modifier, the Composer and a boxed changed-flags int
    * that only variant 0 inspects. Composer.Companion.getEmpty() is read once and compared against
    * rememberedValue() to detect slots that updateRememberedValue has never written.
    */
   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
      Unit unit = Unit.INSTANCE;
      Object fourth = this.fourthCapture;
      Object empty = Composer.Companion.getEmpty();
      Object third = this.thirdCapture;
      Object second = this.secondCapture;
      // Starts at 1 and is cleared only in the default variant; the other variants never read it.
      int brushVisible = 1;
      Object first = this.firstCapture;
      switch (this.variant) {
         case 0: {
            ColumnScope columnScope = (ColumnScope)firstArg;
            Composer composer = (Composer)secondArg;
            int changed = ((Number)thirdArg).intValue();
            ContentScale contentScale = ContentScale.Companion.getCrop();
            // Throws on a null scope before this branch makes any composer call.
            Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
            // The body is skipped only when the masked bits equal 16 and getSkipping() holds; otherwise the
            // whole sheet is emitted again.
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier.Companion modifier = Modifier.Companion;
               // rememberScrollState keeps the scroll position in the composition so a
               // recomposition does not reset it; the first boolean passed to verticalScroll
               // enables scrolling and the last leaves direction unreversed.
               Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifier, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
               // wideGap is reused below as the height of the spacer under the image.
               float wideGap = 20;
               Modifier paddedModifier = Paddings.padding(Paddings.padding(scrollModifier,
                     wideGap, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28, 7);
               Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
               Context context = (Context)first;
               // The groups opened here stay open while every child of the column is emitted and
               // are closed only at the end of the branch. A return placed between them would
               // leave the composer's groups unbalanced.
               composer.startReplaceableGroup(-483455358);
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
               composer.startReplaceableGroup(-1323940314);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               ComposeUiNode.Companion.getClass();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               Function3 content = LayoutKt.modifierMaterializerOf(paddedModifier);
               // If the applier is not an Applier, invalidApplier() is called; if it returns, throw null raises a
               // NullPointerException.
               if (!(composer.getApplier() instanceof Applier)) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               composer.startReusableNode();
               // On first composition the composer is inserting and creates the layout node; on
               // later passes useNode reuses the existing one.
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
               ComposeRuntime.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written only on insert or when the remembered value differs, so
               // an unchanged hash causes no node update.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposerOutlines.invokeMaterializer(0, content, ComposerUpdater.of(composer), composer, 2058660585);
               String title = StringResources_androidKt.stringResource(R.string.share_image_title, composer, 0);
               long textColor = StandardColors.white;
               long fontSize = TextUnitKt.getSp(16);
               FontWeight fontWeight = FontWeight.Companion.getSemiBold();
               TextRenderer.text(title, Paddings.padding(modifier, 0.0F, 0.0F, 0.0F, 16, 7), textColor, fontSize, null,
                     fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
               MutableState bitmapState = (MutableState)third;
               // The bitmap is read from the state during composition, so assigning a new value to
               // that state recomposes the sheet with the new preview.
               Bitmap bitmap = (Bitmap)bitmapState.getValue();
               ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
               // aspectRatio takes width over height, so 0.5625 makes the preview 9 units wide for
               // every 16 tall.
               Modifier imageModifier = ClipKt.clip(AspectRatioKt.aspectRatio(Dimensions.height(modifier,
                     300), 0.5625F, false), RoundedShapes.rounded(14));
               composer.startReplaceableGroup(-1396260732);
               Alignment alignment = Alignment.Companion.getCenter();
               composer.startReplaceableGroup(1157296644);
               boolean bitmapChanged = composer.changed(imageBitmap);
               Object painter = composer.rememberedValue();
               // The painter is rebuilt only when changed() reports the wrapped bitmap as changed or the
               // slot still holds the empty marker; otherwise the stored painter is reused.
               if (bitmapChanged || painter == empty) {
                  // The painter samples the whole bitmap: the source offset is 0,0 and the source
                  // size is the bitmap's own width and height.
                  long offset = IntOffsetKt.IntOffset(0, 0);
                  long size = IntSizeKt.IntSize(bitmap.getWidth(), bitmap.getHeight());
                  BitmapPainter bitmapPainter = BitmapPainters.of(imageBitmap, offset, size);
                  painter = bitmapPainter;
                  composer.updateRememberedValue(painter);
               }

               composer.endReplaceableGroup();
               // ContentScale.Crop fills the clipped box and trims whatever overflows it.
               ImageKt.Image((Painter)painter, null, imageModifier, alignment, contentScale, 1.0F, null, composer, 24632, 0);
               composer.endReplaceableGroup();
               SpacerKt.Spacer(Dimensions.height(modifier, wideGap), composer, 0);
               ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher)fourth;
               ButtonKt.OutlinedButton(new PickPhotoAction(17, launcher), SizeKt.fillMaxWidth(modifier, 1.0F), false, null,
                     null, null, null, null, null, SheetButtonContents.launcherButtonContent, composer, 805306416, 508);
               float narrowGap = 10;
               SpacerKt.Spacer(Dimensions.height(modifier, narrowGap), composer, 0);
               // This replaceable group wraps the optional button so the slot table keeps the same
               // shape whether or not the button is emitted.
               composer.startReplaceableGroup(-493850446);
               // The Instagram button is shown only when the app is installed
               Object installed;
               // getPackageInfo throws when the package is not installed. Catching Throwable turns
               // that, and any other failure, into a Result.Failure instead of letting it escape
               // composition.
               try {
                  context.getPackageManager().getPackageInfo("com.instagram.android", 0);
                  installed = Boolean.TRUE;
               } catch (Throwable e) {
                  installed = ResultKt.createFailure(e);
               }

               Boolean fallback = Boolean.FALSE;
               // A failure maps to false, so the button is hidden unless the lookup succeeded. The
               // lookup is not remembered, so it runs again on every recomposition of this body.
               if ((Boolean)(installed instanceof Result.Failure ? fallback : installed)) {
                  // ShareOrSettingsAction drives this button with mode 1 and the next one with
                  // mode 2; both share the context and the bitmap state.
                  ShareOrSettingsAction instagramAction = new ShareOrSettingsAction(context, bitmapState, 1);
                  Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                  PaddingValues padding = ButtonDefaults.INSTANCE.getContentPadding();
                  ButtonKt.Button(instagramAction, fillWidth, false, null, ButtonStyles.buttonColors(StandardColors.white, StandardColors.black, composer, 0), null, null, null, null,
                        SheetButtonContents.instagramButtonContent, composer, 805306416, 492);
                  SpacerKt.Spacer(Dimensions.height(modifier, narrowGap), composer, 0);
               }

               composer.endReplaceableGroup();
               // This button is emitted every time, after the optional group has closed.
               ShareOrSettingsAction imageAction = new ShareOrSettingsAction(context, bitmapState, 2);
               Modifier buttonWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
               PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
               long white = StandardColors.white;
               ButtonKt.Button(imageAction, buttonWidth, false, null, ButtonStyles.buttonColors(Colors.copy(0.1F, white), white, composer, 0), null, null, null, null,
                     SheetButtonContents.imageButtonContent, composer, 805306416, 492);
               RunRecord record = (RunRecord)second;
               // goalSeconds is read once into a local, so the null check and the ClickAction see
               // the same value.
               Object goalSeconds = record.goalReachedSeconds;
               // This group exists for the same slot-alignment reason as the group around the
               // optional button above.
               composer.startReplaceableGroup(-493819293);
               // The extra button and its spacer appear only when the record's goalReachedSeconds is non-null.
               if (goalSeconds != null) {
                  SpacerKt.Spacer(Dimensions.height(modifier, narrowGap), composer, 0);
                  ButtonKt.Button(new ClickAction(context, goalSeconds, record, 6), SizeKt.fillMaxWidth(modifier, 1.0F),
                        false, null, ButtonStyles.buttonColors(Colors.copy(0.1F, white), white, composer, 0), null, null, null, null,
                        SheetButtonContents.optionalButtonContent, composer, 805306416, 492);
               }

               ComposerOutlines.endLayout(composer, false, false, true, false);
               composer.endReplaceableGroup();
            }

            return unit;
         }
         case 1: {
            // The changed flags in thirdArg are unboxed but not used, so this variant runs its
            // whole body on every invocation.
            SaveableStateHolder stateHolder = (SaveableStateHolder)firstArg;
            Composer composer = (Composer)secondArg;
            ((Number)thirdArg).intValue();
            composer.startReplaceableGroup(-492369756);
            Object cachedHolder = composer.rememberedValue();
            // The holder is created only while the slot is empty, so later stateHolder or fourth values
            // never replace it.
            if (cachedHolder == empty) {
               State state = (State)fourth;
               ItemProviderLambda provider = new ItemProviderLambda(state, 1);
               cachedHolder = new LazyLayoutItemContentFactory(stateHolder, provider);
               composer.updateRememberedValue(cachedHolder);
            }

            composer.endReplaceableGroup();
            LazyLayoutItemContentFactory holder = (LazyLayoutItemContentFactory)cachedHolder;
            composer.startReplaceableGroup(-492369756);
            Object cachedLayoutState = composer.rememberedValue();
            // The SubcomposeLayoutState is created once with a reuse policy built on the
            // remembered factory. Later passes therefore keep the same state and its subcomposed
            // items.
            if (cachedLayoutState == empty) {
               ItemReusePolicy reusePolicy = new ItemReusePolicy(holder);
               cachedLayoutState = new SubcomposeLayoutState(reusePolicy);
               composer.updateRememberedValue(cachedLayoutState);
            }

            composer.endReplaceableGroup();
            SubcomposeLayoutState layoutState = (SubcomposeLayoutState)cachedLayoutState;
            // This group is opened even when first is null, so the slot layout is the same with or
            // without prefetching.
            composer.startReplaceableGroup(-1523807258);
            LazyLayoutPrefetchState parent = (LazyLayoutPrefetchState)first;
            if (parent != null) {
               Prefetcher.prefetcher(parent, holder, layoutState, composer, 576);
            }

            composer.endReplaceableGroup();
            composer.startReplaceableGroup(511388516);
            boolean holderChanged = composer.changed(holder);
            Function2 content = (Function2)third;
            // The non-short-circuit | makes both changed() calls run on every pass, so each
            // compares and stores its own slot. With ||, a changed holder would skip the content
            // check and shift the slots read after it.
            boolean anyChanged = holderChanged | composer.changed(content);
            Object cachedMeasure = composer.rememberedValue();
            // The measure block is rebuilt on the first pass or when holder or content changes.
            // Otherwise the remembered instance is reused, so SubcomposeLayout receives the same
            // block.
            if (anyChanged || cachedMeasure == empty) {
               cachedMeasure = new MeasureLambda(holder, 15, content);
               composer.updateRememberedValue(cachedMeasure);
            }

            composer.endReplaceableGroup();
            Function2 measureBlock = (Function2)cachedMeasure;
            SubcomposeLayoutKt.SubcomposeLayout(layoutState, (Modifier)second, measureBlock, composer, 8, 0);
            return unit;
         }
         default: {
            // Here firstArg is the modifier being decorated, and this branch returns a Modifier
            // instead of Unit.
            Modifier modifier = (Modifier)firstArg;
            Composer composer = (Composer)secondArg;
            ((Number)thirdArg).intValue();
            composer.startReplaceableGroup(1634330012);
            composer.startReplaceableGroup(-492369756);
            Object cachedAlpha = composer.rememberedValue();
            if (cachedAlpha == empty) {
               // Animatable(1.0F, 0.01F) starts at 1 with a visibility threshold of 0.01.
               // Remembering it keeps one animated value across passes, so recomposition does not
               // restart it at 1.
               cachedAlpha = AnimatableKt.Animatable(1.0F, 0.01F);
               composer.updateRememberedValue(cachedAlpha);
            }

            composer.endReplaceableGroup();
            Animatable alpha = (Animatable)cachedAlpha;
            Brush brush = (Brush)first;
            // A SolidColor brush whose color is Unspecified is marked as not drawn.
            if (brush instanceof SolidColor && SolidColorValue.of((SolidColor)brush) == Colors.unspecified) {
               brushVisible = 0;
            }

            TextFieldValue value;
            Modifier result;
            // The order of these checks matters: third is cast only after second.getHasFocus() is true. All
            // three checks must pass to add drawing; otherwise the plain Modifier.Companion is returned.
            if (((LegacyTextFieldState)second).getHasFocus() && TextRanges.collapsed(TextFieldValues.selection(value = (TextFieldValue)third)) && brushVisible != 0) {
               long selection = TextFieldValues.selection(value);
               Object range = TextRanges.box(selection);
               CursorBlink effect = new CursorBlink(alpha, null);
               // The text and the boxed selection are the effect's keys, so LaunchedEffect cancels
               // and restarts CursorBlink whenever either one changes, for example when the caret
               // moves.
               EffectsKt.LaunchedEffect(value.getAnnotatedString(), range, effect, composer, 0);
               LegacyTextFieldState fieldState = (LegacyTextFieldState)second;
               Brush drawBrush = (Brush)first;
               OffsetMapping offsetMapping = (OffsetMapping)fourth;
               TextFieldValue currentValue = (TextFieldValue)third;
               // CursorDraw gets the same Animatable that the effect drives, so each draw uses its
               // current value. The captures are cast again here, after all three checks have
               // passed.
               result = DrawModifierKt.drawWithContent(modifier, new CursorDraw(alpha, offsetMapping, currentValue, fieldState, drawBrush, 2));
            } else {
               result = Modifier.Companion;
            }

            composer.endReplaceableGroup();
            return result;
         }
      }
   }
}
