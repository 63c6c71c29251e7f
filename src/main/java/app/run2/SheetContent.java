/*
 * Builds the body of a presets bottom sheet: a full-width column holding a bold centered title, a
 * weighted LazyColumn of items built by PageLazyList, a spacer and a full-width rounded
 * ClickableSurface button. The captured states and callbacks are passed to PageLazyList unchanged,
 * and $nameInput and $showAddDialog also feed the button's remembered ShareAction. render does the
 * work; invoke only unpacks its three arguments. The column is emitted as a layout node by hand,
 * so the start calls at the top must stay paired with endLayout at the end.
 */
package app.run2;

import widgets.ClickableSurface;
import widgets.ShareAction;
import widgets.TextRenderer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import compose.ActionHandler;
import compose.ComposeRuntime;
import compose.ComposerOutlines;
import compose.ComposerUpdater;
import app.timer.PresetStore;

import graphics.StandardColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import shapes.RoundedShapes;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.velveno.mari.R;
import modifiers.Paddings;
import modifiers.Dimensions;

public final class SheetContent extends Lambda implements Function3 {
    public final Context $context;
    public final State $presets;
    public final MutableState $nameInput;
    /**
     * Declared as Function1, but the constructor only accepts an ActionHandler, and render casts
     * back to that type when building PageLazyList.
     */
    public final Function1 $onSelect;
    public final PresetStore $store;
    public final Function0 $onDismiss;
    public final MutableState $editing;
    public final MutableState $showAddDialog;

    public SheetContent(State presets, ActionHandler onSelect, Function0 onDismiss, Context context, MutableState nameInput, MutableState editing, PresetStore store, MutableState showAddDialog) {
        super(3);
        this.$presets = presets;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$context = context;
        this.$nameInput = nameInput;
        this.$editing = editing;
        this.$store = store;
        this.$showAddDialog = showAddDialog;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // The third argument must be a Number; its int value carries the changed flags into
        // render.
        render((ColumnScope) scopeObject, (Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void render(ColumnScope sheetScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // Skips when (changed & 81) is 16 and the composer is skipping, which keeps the sheet from
        // the last composition; any other flag value rebuilds it.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier columnModifier = Paddings.padding(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compoundKey = composer.getCompoundKeyHash();
        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // columnModifier is materialized onto the node below, so the full width and padding apply
        // to the whole column.
        Function3 skippableContent = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A new node is created only while inserting; during recomposition the node already at
        // this position is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeRuntime.set(composer, scope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only on insertion or when the remembered value differs
        // from it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
            ComposerOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, keySetter);
        }
        ComposerOutlines.invokeMaterializer(0, skippableContent, ComposerUpdater.of(composer), composer, 2058660585);
        String title = StringResources_androidKt.stringResource(R.string.presets_title, composer, 0);
        long color = StandardColors.white;
        // The same 12 serves as the title's padding and as the Spacer height between the list and
        // the button.
        float spacing = 12;
        // HorizontalAlignElement centers the title even though the column itself aligns children
        // to the start.
        TextRenderer.text(title, Paddings.padding(new HorizontalAlignElement(Alignment.Companion.getCenterHorizontally()), 0.0f, 0.0f, 0.0f, spacing, 7), color, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        MutableState nameInput = this.$nameInput;
        // A weight of 1.0 gives the list at most the height left in the column after the title,
        // spacer and button; Dimensions.heightIn also receives 420.
        LazyDslKt.LazyColumn(Dimensions.heightIn(new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false), 0.0F, 420, 1), null, null, false, null, null, null, false, new PageLazyList(this.$presets, (ActionHandler) this.$onSelect, this.$onDismiss, this.$context, nameInput, this.$editing, this.$store), composer, 0, 254);
        SpacerKt.Spacer(Dimensions.height(companion, spacing), composer, 0);
        RoundedCornerShape shape = RoundedShapes.rounded(14);
        Modifier buttonModifier = Paddings.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16, 0.0f, 2);
        composer.startReplaceableGroup(1786886899);
        // The click action is built once for this slot and then reused. It keeps the nameInput and
        // $showAddDialog seen the first time, not later ones.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ShareAction(nameInput, 5, this.$showAddDialog);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceableGroup();
        // color, the same white as the title, is passed to the surface together with the rounded
        // 14 shape; the label comes from SheetComposables.buttonContent.
        ClickableSurface.surface(onClick, buttonModifier, false, shape, color, 0L, 0.0F, 0.0F, null, null, SheetComposables.buttonContent, composer, 24630, 0, 996);
        // Closes the column node and the groups opened at the top of render; it has to run after
        // every child above.
        ComposerOutlines.endLayout(composer, false, true, false, false);
    }
}
