/*
 * Draws a single piece of white text as a composable content lambda chosen by kind. Kind 1 calls
 * TextRenderer.text directly with no size given. Kind 0 and every other kind build a Box layout
 * node by hand, centred on its content, and draw the text inside it at 18 sp. Both node-building
 * branches run the same steps in order: measure policy, groups, applier check, node creation or
 * reuse, property updates, materializer, text and then endLayout.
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
import androidx.compose.ui.unit.TextUnitKt;

import compose.ComposeRuntime;
import compose.ComposerOutlines;
import compose.ComposerUpdater;

import graphics.StandardColors;

import widgets.TextRenderer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageTextComposable extends Lambda implements Function2 {
    /**
     * 0 and 1 have their own branches, and any other value takes the default, which matches kind
     * 0.
     */
    public final int kind;
    public final String text;

    public PageTextComposable(int kind, String text) {
        super(2);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The else path is skipped only when p1 masked with 0x0B equals exactly 2 and
                // composer.getSkipping() is also true. For example, p1 = 2 or 6 qualifies, but p1 = 3 does
                // not, and then getSkipping() is not consulted.
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Center alignment with propagateMinConstraints false becomes the remembered
                    // measure policy that the node gets.
                    Alignment alignment = Alignment.Companion.getCenter();
                    composer.startReplaceableGroup(733328855);
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    // Read before the node is created or reused, and the same value is later
                    // compared with the remembered value and written to the node.
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    // The constructor factory is used only when the composer is inserting, and on
                    // reuse the existing node is kept.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The plain Modifier.Companion is materialized, so the Box adds no modifier of
                    // its own.
                    Function3 content = LayoutKt.modifierMaterializerOf(modifier);
                    // This guard runs before any node work. If it fails, ComposablesKt.invalidApplier() is called and
                    // `throw null` raises a NullPointerException, so nothing below runs.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }

                    composer.startReusableNode();
                    // Exactly one of createNode or useNode runs, chosen by getInserting(), and only after startReusableNode.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The measure policy and the current composition locals are pushed onto the
                    // node through the setters that ComposeUiNode.Companion provides.
                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when inserting or when the stored value differs
                    // from compoundKeyHash, so an unchanged hash is not written again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        ComposerOutlines.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }

                    // Runs after all node properties are set and before the text is drawn.
                    ComposerOutlines.invokeMaterializer(0, content, ComposerUpdater.of(composer), composer, 2058660585);
                    // The size comes from TextUnitKt.getSp(18), with flags 0xD80 and mask 0x1FFF2,
                    // while kind 1 passes 384 and 0x1FFFA.
                    TextRenderer.text(this.text, null, StandardColors.white, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xD80, 0, 0x1FFF2);
                    // Called last, after the text, with the same flags in both layout branches.
                    ComposerOutlines.endLayout(composer, false, true, false, false);
                }

                return Unit.INSTANCE;
            }
            // No Box node is built here, and only TextRenderer.text is called.
            case 1: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 0L stands where the other branches pass getSp(18), so the renderer receives
                    // no 18 sp size.
                    TextRenderer.text(this.text, null, StandardColors.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 0x1FFFA);
                }

                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 comes here. The body repeats kind 0 step for step, so a
            // change to one layout branch has to be made in both to keep them alike.
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment alignment = Alignment.Companion.getCenter();
                    composer.startReplaceableGroup(733328855);
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Function3 content = LayoutKt.modifierMaterializerOf(modifier);
                    // Must stay ahead of startReusableNode, as in kind 0, so no node is started on
                    // a bad applier.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }

                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Mirrors the check in kind 0, and when getInserting is true the remembered
                    // value is not consulted.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        ComposerOutlines.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }

                    ComposerOutlines.invokeMaterializer(0, content, ComposerUpdater.of(composer), composer, 2058660585);
                    // Same call and flags as kind 0, so both branches render the text at 18 sp in
                    // white.
                    TextRenderer.text(this.text, null, StandardColors.white, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xD80, 0, 0x1FFF2);
                    ComposerOutlines.endLayout(composer, false, true, false, false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
