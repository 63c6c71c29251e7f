/*
 * Draws the play/pause control content in two forms picked by variant. Variant 0 lays out a
 * centered Box holding a 28sp black glyph, and any other variant emits only a text label from
 * string resources. Both choose by $playing and skip work when the changed flags show nothing
 * changed and the composer is skipping. Variant 0 builds its layout node directly: it opens
 * groups, creates or reuses a node, and sets the measure policy, composition locals and key hash.
 * It then materializes the modifier and closes everything with endLayout.
 */
package app.run2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import compose.ComposeRuntime;
import compose.ComposerOutlines;
import compose.ComposerUpdater;

import graphics.StandardColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.TextRenderer;
import com.velveno.mari.R;

public final class PlayPauseIcon extends Lambda implements Function2 {
    public final int variant;
    /**
     * Captured at construction and final, so switching between play and pause needs a new
     * instance.
     */
    public final boolean $playing;

    public PlayPauseIcon(int variant, boolean playing) {
        super(2);
        this.variant = variant;
        this.$playing = playing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Alignment alignment = Alignment.Companion.getCenter();
                composer.startReplaceableGroup(733328855);
                Modifier.Companion companion = Modifier.Companion;
                // Center alignment with propagateMinConstraints false; the policy is remembered,
                // so recompositions with the same alignment reuse it.
                MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int compoundKey = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                Function3 skippableContent = LayoutKt.modifierMaterializerOf(companion);
                // Stops through invalidApplier when the composer's applier fails the instanceof
                // check, before any node is created.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // While inserting, a new node is built from the ComposeUiNode constructor; on
                // recomposition the existing node at this position is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeRuntime.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion, or when the value remembered at this slot
                // differs from the current compound key, so an unchanged node is not updated
                // again.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                    ComposerOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, keySetter);
                }
                ComposerOutlines.invokeMaterializer(0, skippableContent, ComposerUpdater.of(composer), composer, 2058660585);
                // While playing the pause glyph is shown, otherwise the play glyph.
                TextRenderer.text(this.$playing ? "\u275a\u275a" : "\u25b6", null, StandardColors.black, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                // Closes the node and the groups opened above; every start call in this branch
                // must stay matched by it.
                ComposerOutlines.endLayout(composer, false, true, false, false);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The resource text makes the same choice: "Pause" when playing, "Start" otherwise.
                TextRenderer.text(StringResources_androidKt.stringResource(this.$playing ? R.string.desc_pause : R.string.desc_play, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }
}
