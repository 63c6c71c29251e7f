/*
 * Builds the run history screen in Jetpack Compose from three modes of one lambda. Mode 1 wraps a
 * mode 0 instance in a panel-coloured surface. When state holds a run, mode 0 shows that run's
 * detail view. When state is null, it shows a scrolling column with a title row, a summary card
 * totalling this calendar month's runs, one clickable card per stored run and a closing note. Mode
 * 2 is a dialog's confirm button, whose remembered DismissAction hides the dialog through state
 * and then runs one of two callbacks.
 */
package app.run2;


import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import arrangement.SpacedArrangement;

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

import shapes.RoundedShapes;

import widgets.TextRenderer;

import app.run.RunFormat;
import app.run.RunRecord;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.velveno.mari.R;
import modifiers.Paddings;
import modifiers.Dimensions;
import modifiers.FoundationModifiers;
import widgets.PlainSurface;
import text.TextAligns;

/**
 * Holds three composable bodies, chosen by mode. The runs field is a State in modes 0 and 1 and
 * a Function0 action in mode 2, so each mode casts it to its own type.
 */
public final class HistoryMonthContent extends Lambda implements Function2 {
    /**
     * 0 draws the list or the selected run, 1 wraps mode 0 in a surface, and any other value draws
     * the dialog button.
     */
    public final int mode;
    /** The selected run in modes 0 and 1; in mode 2 the confirm dialog's visibility. */
    public final MutableState state;
    /**
     * In modes 0 and 1 this is the header TextButton's click; in mode 2 it is the callback
     * DismissAction runs when flag is true.
     */
    public final Function0 onAction;
    public final Object runs;
    /** Whether distances show in miles in modes 0 and 1; in mode 2 whether the run was opened from the history. */
    public final boolean flag;

    /**
     * Builds mode 0 or 1 instances; the runs State becomes the runs field and miles becomes flag.
     */
    public HistoryMonthContent(MutableState state, Function0 onAction, MutableState runs, boolean miles, int mode) {
        super(2);
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.runs = runs;
        this.flag = miles;
    }

    /**
     * Always produces mode 2. otherAction is kept in runs, and mode 2 casts it back to Function0.
     */
    public HistoryMonthContent(boolean fromHistory, Function0 onAction, Function0 otherAction, MutableState state) {
        // Used for mode 2 only; mode is fixed at 2 whatever the caller intends.
        super(2);
        this.mode = 2;
        this.flag = fromHistory;
        this.onAction = onAction;
        this.runs = otherAction;
        this.state = state;
    }

    /**
     * Every mode returns Unit.INSTANCE. When the flag bits masked with 0xb equal 2 and composer.getSkipping()
     * holds, only composer.skipToGroupEnd() runs and nothing else is emitted.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Fields are copied to locals once, so every case below reads the same values for the
        // whole call.
        MutableState state = this.state;
        // The marker rememberedValue returns for a slot not yet written; comparing against it
        // tells a first composition from a later one.
        Object empty = Composer.Companion.getEmpty();
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object runs = this.runs;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading state during composition subscribes this composition to it, so
                    // selecting or clearing a run recomposes and switches between the two
                    // branches.
                    RunRecord runRecord = (RunRecord) state.getValue();
                    if (runRecord != null) {
                        // A selected run replaces the whole list with its detail view; null shows
                        // the list instead.
                        composer.startReplaceableGroup(95121272);
                        DetailActions onSave = DetailActions.save;
                        DetailActions onDiscard = DetailActions.discard;
                        // Built fresh on each composition, carrying this run and the shared
                        // selection state.
                        RemoveItemAction removeItemAction = new RemoveItemAction(runRecord, state, 0);
                        composer.startReplaceableGroup(2081283944);
                        // Remembered inside its own group, so the StateSetter is created once,
                        // while the slot is empty, and the same instance is passed on every later
                        // recomposition.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateSetter(state, 9);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onBack = (Function0) remembered;
                        composer.endReplaceableGroup();
                        // Receives the selected run, the two DetailActions values, the removal
                        // action and the remembered onBack, in that order.
                        TripScreensKt.showTripDetails(runRecord, true, onSave, onDiscard, removeItemAction, onBack, composer, 200120);
                        composer.endReplaceableGroup();
                    } else {
                        // The list branch uses a different group key from the detail branch, so
                        // switching between them replaces one group's contents instead of reusing
                        // the other's.
                        composer.startReplaceableGroup(95425692);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The list fills the screen, gets 16 of padding and scrolls vertically.
                        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        float outerPadding = 16;
                        // The scroll state is remembered from an initial offset of 0, so the
                        // position survives recomposition while this branch stays composed.
                        Modifier columnModifier = ScrollKt.verticalScroll(Paddings.padding(fillElement, outerPadding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
                        float spacing = 12;
                        // The spacing of 12 goes to SpacedArrangement.of and the result becomes
                        // the column's vertical arrangement; the same 12 later pads each run card.
                        Arrangement.HorizontalOrVertical spacedArrangement = SpacedArrangement.of(spacing);
                        // The column's group, node group and content group opened from here stay
                        // open until the last endLayout and endReplaceableGroup of this branch.
                        composer.startReplaceableGroup(-483455358);
                        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                        // Every direct child of the column is placed by this policy, built from
                        // the spaced arrangement and start alignment.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, startAlignment, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        // The key hash, composition locals and materialized modifier are captured
                        // before the node starts, then written into it below.
                        int columnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
                        // Checked once here and reused before every node in this branch; when the
                        // applier is not an Applier, invalidApplier is called before any node is
                        // started.
                        boolean hasApplier = composer.getApplier() instanceof Applier;
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On first composition the node is created with nodeFactory; on
                        // recomposition useNode moves to the existing node instead of creating
                        // one.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeRuntime.set(composer, columnLocals, setLocals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting or when it differs from the
                        // remembered value, so an unchanged recomposition skips the write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            ComposerOutlines.updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
                        }
                        // Applies the column's modifier to the node and opens its content group;
                        // everything up to the final endLayout is the column's content.
                        ComposerOutlines.invokeMaterializer(0, columnContent, ComposerUpdater.of(composer), composer, 2058660585);
                        Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        composer.startReplaceableGroup(693286680);
                        // The header row lays out the title and the button left to right, centred
                        // vertically.
                        MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int headerHash = composer.getCompoundKeyHash();
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Function3 headerContent = LayoutKt.modifierMaterializerOf(headerModifier);
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.set(composer, headerPolicy, setMeasurePolicy);
                        ComposeRuntime.set(composer, headerLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                            ComposerOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setHash);
                        }
                        ComposerOutlines.invokeMaterializer(0, headerContent, ComposerUpdater.of(composer), composer, 2058660585);
                        // Title text from history_title, looked up through stringResource so it
                        // follows the current configuration.
                        String title = StringResources_androidKt.stringResource(R.string.history_title, composer, 0);
                        long titleColor = StandardColors.white;
                        long titleSize = TextUnitKt.getSp(20);
                        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                        // The title takes weight 1 in the row, so it fills whatever width the
                        // button leaves, in 20 sp semi-bold white.
                        TextRenderer.text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                        Function3 buttonContent = ComposableLambdas.buttonContent;
                        Function0 onAction = this.onAction;
                        // Clicking runs onAction; the button's content comes from
                        // ComposableLambdas.buttonContent.
                        ButtonKt.TextButton(onAction, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368, 510);
                        // Closes the header row, so the items below belong to the column again.
                        ComposerOutlines.endLayout(composer, false, true, false, false);
                        State runsState = (State) runs;
                        // The whole run list is read once here for the month filter; the empty
                        // check and the row loop read the state again.
                        List allRuns = (List) runsState.getValue();
                        // The current time is read on each composition of this branch, so the
                        // month counted changes only when something recomposes it.
                        long currentTimeMillis = System.currentTimeMillis();
                        Intrinsics.checkNotNullParameter(allRuns, "runs");
                        // Calendar.getInstance uses the default time zone and locale, so the month
                        // a run falls in follows the device's settings.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTimeMillis);
                        // The year must match as well, or the same month in an earlier year would be counted.
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH);
                        ArrayList<RunRecord> monthRuns = new ArrayList<>();
                        for (Object item : allRuns) {
                            RunRecord monthRun = (RunRecord) item;
                            Calendar runCalendar = Calendar.getInstance();
                            runCalendar.setTimeInMillis(monthRun.startedAtMillis);
                            // MONTH is zero-based in Calendar, but both sides use the same field,
                            // so the comparison needs no adjustment.
                            if (runCalendar.get(Calendar.YEAR) == currentYear && runCalendar.get(Calendar.MONTH) == currentMonth) {
                                monthRuns.add(monthRun);
                            }
                        }
                        // Example: runs of 5000.0 and 3200.5 metres this month give totalDistance
                        // 8200.5 and size 2. Their durationSeconds of 1500 and 1100 give
                        // totalSeconds 2600.
                        double totalDistance = 0.0d;
                        for (RunRecord monthRun : monthRuns) {
                            totalDistance += monthRun.distanceMeters;
                        }
                        // An empty month gives size 0, totalDistance 0.0 and totalSeconds 0; the
                        // card still shows all three.
                        int size = monthRuns.size();
                        int totalSeconds = 0;
                        for (RunRecord monthRun : monthRuns) {
                            totalSeconds += monthRun.durationSeconds;
                        }
                        // The summary card spans the full width and is clipped to a rounded 22
                        // shape.
                        Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), RoundedShapes.rounded(22));
                        long cardColor = SheetTheme.colorCard;
                        Shape backgroundShape = RectangleShapeKt.getRectangleShape();
                        // Background is drawn after clipping and before padding, so the 16 padding
                        // insets the content inside the coloured card.
                        Modifier summaryModifier = Paddings.padding(FoundationModifiers.background(clipped, cardColor, backgroundShape), outerPadding);
                        // The summary row places its three value cells top-aligned, each with
                        // weight 1, so they share the width equally.
                        composer.startReplaceableGroup(693286680);
                        MeasurePolicy summaryPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int summaryHash = composer.getCompoundKeyHash();
                        CompositionLocalMap summaryLocals = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0 summaryFactory = ComposeUiNode.Companion.getConstructor();
                        Function3 summaryContent = LayoutKt.modifierMaterializerOf(summaryModifier);
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(summaryFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.set(composer, summaryPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeRuntime.set(composer, summaryLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 summarySetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), summaryHash)) {
                            ComposerOutlines.updateCompositeKeyHash(summaryHash, composer, summaryHash, summarySetHash);
                        }
                        // Unlike the other layouts, this row invokes its materializer and opens
                        // its content group as separate calls, and it closes with explicit end
                        // calls below.
                        summaryContent.invoke(ComposerUpdater.of(composer), composer, 0);
                        composer.startReplaceableGroup(2058660585);
                        // LLLL gives the standalone full month name in the default locale, taken
                        // from the current date.
                        String monthName = new SimpleDateFormat("LLLL", Locale.getDefault()).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(monthName, "format(...)");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        // For example, an English default locale gives the month name with only
                        // its first letter capitalised, and toUpperCase turns the whole word into
                        // capitals for the label.
                        String upperCase = monthName.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // The summary distance uses the screen-wide miles flag. Each row below
                        // uses that run's own usesMiles instead.
                        TripScreensKt.showLabeledValue(upperCase, RunFormat.formatDistance(totalDistance, flag, false), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        // Shows size, the count of this month's runs, under the runs_label string.
                        TripScreensKt.showLabeledValue(StringResources_androidKt.stringResource(R.string.runs_label, composer, 0), String.valueOf(size), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        // With the example above, 2600 total seconds are formatted by
                        // RunFormat.formatDuration.
                        TripScreensKt.showLabeledValue(StringResources_androidKt.stringResource(R.string.time_label, composer, 0), RunFormat.formatDuration(totalSeconds), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        // Closes the content group, the node and the two groups opened for the
                        // summary row, in reverse of the order they were opened.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        // Each conditional or repeated part sits in its own replaceable group, so
                        // the composer can match it between compositions even when its contents
                        // appear or vanish.
                        composer.startReplaceableGroup(-261675627);
                        // Tests the full stored list, not monthRuns, so no_runs shows only when
                        // there are no runs at all; a month without runs still shows the zero
                        // summary without it.
                        if (((List) runsState.getValue()).isEmpty()) {
                            // Drawn in the shared LABEL_COLOR at 15 sp and centred horizontally.
                            String emptyText = StringResources_androidKt.stringResource(R.string.no_runs, composer, 0);
                            long labelColor = TripScreensKt.getLABEL_COLOR();
                            long emptyTextSize = TextUnitKt.getSp(15);
                            Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
                            TextRenderer.text(emptyText, Paddings.padding(new HorizontalAlignElement(centerAlignment), 0.0f, 40, 0.0f, 0.0f, 13), labelColor, emptyTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                        }
                        composer.endReplaceableGroup();
                        // Group around the loop, so a changing number of rows stays within its own
                        // slot range.
                        composer.startReplaceableGroup(-261665582);
                        // Rows come from the full list in its stored order, so runs from every
                        // month appear, not only the ones counted in the summary.
                        for (RunRecord run : (List<RunRecord>) runsState.getValue()) {
                            // Each row's click action is a new RemoveItemAction in mode 1 that
                            // carries that row's run and selection.
                            Modifier rowModifier = Paddings.padding(FoundationModifiers.clickable(FoundationModifiers.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), RoundedShapes.rounded(18)), SheetTheme.colorCard, backgroundShape), false, new RemoveItemAction(run, state, 1), 7), spacing);
                            composer.startReplaceableGroup(693286680);
                            // Each card is a row of a route thumbnail, a spacer 14 wide, the
                            // weighted text column and a trailing chevron, all centred vertically.
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            int rowHash = composer.getCompoundKeyHash();
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            ComposeUiNode.Companion.getClass();
                            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
                            if (!hasApplier) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 rowSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            ComposeRuntime.set(composer, rowPolicy, rowSetPolicy);
                            Function2 rowSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            ComposeRuntime.set(composer, rowLocals, rowSetLocals);
                            Function2 rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                                ComposerOutlines.updateCompositeKeyHash(rowHash, composer, rowHash, rowSetHash);
                            }
                            // Opens the row's content; the thumbnail, spacer, text column and
                            // chevron that follow are its children.
                            ComposerOutlines.invokeMaterializer(0, rowContent, ComposerUpdater.of(composer), composer, 2058660585);
                            // Passes the run's routePoints to showRouteMap with a size 64
                            // modifier.
                            TripScreensKt.showRouteMap(run.routePoints, false, Dimensions.size(64), composer, 440);
                            SpacerKt.Spacer(Dimensions.width(modifierCompanion, 14), composer, 0);
                            // The text column takes weight 1, so it gets the width the thumbnail,
                            // spacer and chevron leave.
                            Modifier textModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                            composer.startReplaceableGroup(-483455358);
                            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            int textHash = composer.getCompoundKeyHash();
                            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                            Function3 textContent = LayoutKt.modifierMaterializerOf(textModifier);
                            if (!hasApplier) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                // The text column reuses rowFactory and the row's setters, which
                                // are the same ComposeUiNode constructor and property setters.
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeRuntime.set(composer, textPolicy, rowSetPolicy);
                            ComposeRuntime.set(composer, textLocals, rowSetLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                                ComposerOutlines.updateCompositeKeyHash(textHash, composer, textHash, rowSetHash);
                            }
                            ComposerOutlines.invokeMaterializer(0, textContent, ComposerUpdater.of(composer), composer, 2058660585);
                            // Start time in the default locale, with a medium date and a short
                            // time.
                            String startedAt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(run.startedAtMillis));
                            Intrinsics.checkNotNullExpressionValue(startedAt, "format(...)");
                            long labelColor = TripScreensKt.getLABEL_COLOR();
                            TextRenderer.text(startedAt, null, labelColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            double distance = run.distanceMeters;
                            boolean usesMiles = run.usesMiles;
                            // Each row formats with the run's own usesMiles, so one list can mix
                            // miles and kilometres.
                            String formatDistance = RunFormat.formatDistance(distance, usesMiles, false);
                            // Locale.ROOT keeps the suffix as mi or km in every locale; under a
                            // Turkish default, for instance, MI would otherwise lower-case to a
                            // dotless-i form.
                            String lowerCase = (usesMiles ? "MI" : "KM").toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            // The distance line is the formatted number, a space and the
                            // lower-case unit, in 20 sp monospace white.
                            TextRenderer.text(formatDistance + " " + lowerCase, null, StandardColors.white, TextUnitKt.getSp(20), null, null, FontFamily.Companion.getMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                            // The second line joins the duration, a middle dot, the run's average
                            // pace and a per-unit suffix that again follows usesMiles.
                            TextRenderer.text(RunFormat.formatDuration(run.durationSeconds) + " \u00b7 " + RunFormat.formatPace(run.averagePace()) + " " + (usesMiles ? "/mi" : "/km"), null, labelColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            // Closes the text column, so the chevron after it belongs to the row.
                            ComposerOutlines.endLayout(composer, false, true, false, false);
                            // A trailing chevron in TITLE_COLOR at 20 sp.
                            TextRenderer.text("\u203a", null, TripScreensKt.getTITLE_COLOR(), TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                            // Closes this run's row before the next iteration starts another.
                            ComposerOutlines.endLayout(composer, false, true, false, false);
                        }
                        composer.endReplaceableGroup();
                        // The note always ends the list, whether or not any runs exist.
                        String note = StringResources_androidKt.stringResource(R.string.history_note, composer, 0);
                        long noteColor = TripScreensKt.getLABEL_COLOR();
                        long noteSize = TextUnitKt.getSp(12);
                        TextRenderer.text(note, Paddings.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10, 0.0f, 0.0f, 13), noteColor, noteSize, null, null, null, 0L, null, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544);
                        // Closes the outer column; the endReplaceableGroup after it matches the
                        // group opened for the list branch.
                        ComposerOutlines.endLayout(composer, false, true, false, false);
                        // Matches the list branch's group, opened with its own key before the
                        // column.
                        composer.endReplaceableGroup();
                    }
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Mode 1 only sets up the surface; all content comes from the mode 0 instance
                    // built below with the same state, onAction, runs and flag.
                    long background = SheetTheme.colorPanel;
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    boolean miles = this.flag;
                    MutableState runsState = (MutableState) runs;
                    // Wraps a mode 0 instance in a full-size surface with colorPanel as the
                    // background. The runs field is cast to MutableState to fit that
                    // constructor.
                    PlainSurface.surface(fillElement, null, background, 0L, 0.0f, (Function2) ComposableLambdaKt.composableLambda(composer, 1460958334, true, new HistoryMonthContent(this.state, this.onAction, runsState, miles, 0)), composer, 12583302, 122);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Opens a group around the remembered click action, so its slot lines up
                    // between compositions.
                    composer.startReplaceableGroup(-723060501);
                    // The remembered DismissAction is rebuilt when flag, onAction or otherAction
                    // changes, or when the slot is empty. state is not checked, so a new
                    // state instance on its own keeps the old action.
                    boolean flagChanged = composer.changed(flag);
                    Function0 onAction = this.onAction;
                    // Each changed call compares its value with the one stored from the last
                    // composition; the non-short-circuit | makes all three calls run every time,
                    // so each keeps its slot in step.
                    boolean changed = flagChanged | composer.changed(onAction);
                    Function0 otherAction = (Function0) runs;
                    boolean anyChanged = changed | composer.changed(otherAction);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == empty) {
                        // Mode 2's constructor stored otherAction in runs, so DismissAction's
                        // onFalse is that action and its onTrue is onAction.
                        remembered = new DismissAction(flag, onAction, otherAction, state);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // The click hides the dialog through state, then runs onAction when flag is
                    // true or otherAction when it is false.
                    composer.endReplaceableGroup();
                    // PositiveLabel gets the same fromHistory flag, so the label shown and the branch
                    // DismissAction takes follow one value.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, 196605852, true, new PositiveLabel(flag)), composer, 805306368, 510);
                }
                return unit;
            }
        }
    }
}
