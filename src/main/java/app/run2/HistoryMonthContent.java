package app.run2;

import B.b2;
import B.d0_2;
import B.v1_2;

import D.J0_2;
import D.a0_2;
import D.d1;
import D.f0_2;
import D.r0_2;

import app.run.RunFormat;
import app.run.RunRecord;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds three composable bodies, chosen by mode. The runs field is a d1 state in modes 0 and 1 and
 * a v1.a_2 action in mode 2, so each mode casts it to its own type.
 */
public final class HistoryMonthContent extends w1.i_2 implements v1.e_2 {
    public final int mode;
    public final f0_2 state;
    public final v1.a_2 onAction;
    public final Object runs;
    public final boolean metric;

    /**
     * Used for modes 0 and 1. Mode 1 builds a mode 0 instance with the same state, onAction and
     * runs.
     */
    public HistoryMonthContent(f0_2 state, v1.a_2 onAction, f0_2 runs, boolean metric, int mode) {
        super(2);
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.runs = runs;
        this.metric = metric;
    }

    /**
     * Always produces mode 2. otherAction is kept in runs, and mode 2 casts it back to v1.a_2.
     */
    public HistoryMonthContent(boolean metric, v1.a_2 onAction, v1.a_2 otherAction, f0_2 state) {
        super(2);
        this.mode = 2;
        this.metric = metric;
        this.onAction = onAction;
        this.runs = otherAction;
        this.state = state;
    }

    /**
     * Every mode returns i1.k_2.a. When the flag bits masked with 0xb equal 2 and composer.G()
     * holds, only composer.U() runs and nothing else is emitted.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        f0_2 selectedRun = this.state;
        a0_2 empty = D.l_2.a;
        boolean metric = this.metric;
        i1.k_2 unit = i1.k_2.a;
        Object runs = this.runs;
        switch (this.mode) {
            case 0: {
                D.r_2 composer = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.U();
                } else {
                    int zeroValue = TripScreensKt.ZERO_VALUE;
                    // A non-null selected run replaces the whole history list with its detail
                    // view. Null shows the list.
                    RunRecord runRecord = (RunRecord) selectedRun.getValue();
                    if (runRecord != null) {
                        composer.Z(95121272);
                        DetailActions unknownAction = DetailActions.unknownAction;
                        DetailActions fallbackAction = DetailActions.fallbackAction;
                        RemoveItemAction removeItemAction = new RemoveItemAction(runRecord, selectedRun, 0);
                        composer.Z(2081283944);
                        // The StateSetter is created only when the stored slot holds the empty
                        // sentinel, so later passes reuse the same instance.
                        Object remembered = composer.P();
                        if (remembered == empty) {
                            remembered = new StateSetter(selectedRun, 9);
                            composer.l0(remembered);
                        }
                        v1.a_2 onBack = (v1.a_2) remembered;
                        composer.t(false);
                        TripScreensKt.showActivityDetails(runRecord, true, unknownAction, fallbackAction, removeItemAction, onBack, composer, 200120);
                        composer.t(false);
                    } else {
                        composer.Z(95425692);
                        P.i_2 modifierCompanion = P.i_2.b;
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        float outerPadding = 16;
                        P.l_2 columnModifier = i0.d_2.D(androidx.compose.foundation.layout.a_2.g(fillElement, outerPadding), i0.d_2.w(composer));
                        q.d_2 topArrangement = q.i_2.a;
                        float spacing = 12;
                        q.f_2 spacedArrangement = new q.f_2(spacing);
                        composer.Z(-483455358);
                        P.b_2 startAlignment = P.a_2.q;
                        h0.G_2 columnPolicy = q.s_2.a(spacedArrangement, startAlignment, composer);
                        composer.Z(-1323940314);
                        int columnHash = composer.P;
                        r0_2 columnLocals = composer.p();
                        j0.j_2.f.getClass();
                        j0.n_2 nodeFactory = j0.i_2.b;
                        L.b_2 columnContent = h0.U_2.i(columnModifier);
                        // Checked once and reused for every nested layout below. Each of those
                        // layouts throws if it is false.
                        boolean hasApplier = composer.a instanceof D.d_2;
                        if (!hasApplier) {
                            D.t_2.F();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O_3) {
                            composer.o(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        j0.h_2 setMeasurePolicy = j0.i_2.e;
                        D.t_2.S(composer, columnPolicy, setMeasurePolicy);
                        j0.h_2 setLocals = j0.i_2.d;
                        D.t_2.S(composer, columnLocals, setLocals);
                        j0.h_2 setHash = j0.i_2.f;
                        if (composer.O_3 || !w1.h_2.a(composer.P(), columnHash)) {
                            D.m_2.l(columnHash, composer, columnHash, setHash);
                        }
                        D.m_2.m(0, columnContent, new J0_2(composer), composer, 2058660585);
                        P.l_2 headerModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                        P.c_2 verticalAlignment = P.a_2.o;
                        composer.Z(693286680);
                        h0.G_2 headerPolicy = q.N_2.a(q.i_2.a, verticalAlignment, composer);
                        composer.Z(-1323940314);
                        int headerHash = composer.P;
                        r0_2 headerLocals = composer.p();
                        L.b_2 headerContent = h0.U_2.i(headerModifier);
                        if (!hasApplier) {
                            D.t_2.F();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O_3) {
                            composer.o(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        D.t_2.S(composer, headerPolicy, setMeasurePolicy);
                        D.t_2.S(composer, headerLocals, setLocals);
                        if (composer.O_3 || !w1.h_2.a(composer.P(), headerHash)) {
                            D.m_2.l(headerHash, composer, headerHash, setHash);
                        }
                        D.m_2.m(0, headerContent, new J0_2(composer), composer, 2058660585);
                        String title = i0.d_2.y(2131361949, composer);
                        long titleColor = V.q_2.c;
                        long titleSize = c0.c_2.R(20);
                        w0.k_2 titleWeight = w0.k_2.o;
                        b2.b(title, q.O_2.a(), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                        L.b_2 buttonContent = ComposableLambdas.buttonContent;
                        v1.a_2 onAction = this.onAction;
                        d0_2.g(onAction, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368);
                        D.m_2.o(composer, false, true, false, false);
                        d1 runsState = (d1) runs;
                        List allRuns = (List) runsState.getValue();
                        // The month window follows the device clock and default time zone at the
                        // moment this runs. The totals therefore roll over on the first pass after
                        // a month boundary.
                        long currentTimeMillis = System.currentTimeMillis();
                        w1.h_2.e(allRuns, "runs");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTimeMillis);
                        // Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH. MONTH is
                        // zero-based. The year must match as well, or the same month in an earlier
                        // year would be counted.
                        int currentYear = calendar.get(1);
                        int currentMonth = calendar.get(2);
                        ArrayList<RunRecord> monthRuns = new ArrayList<>();
                        // Only runs that start in the current year and month feed the summary. The
                        // list further down still shows every run.
                        for (Object item : allRuns) {
                            RunRecord monthRun = (RunRecord) item;
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(monthRun.startedAtMillis);
                            if (calendar2.get(1) == currentYear && calendar2.get(2) == currentMonth) {
                                monthRuns.add(monthRun);
                            }
                        }
                        // Example: runs of 5000.0 and 3200.5 metres this month give totalDistance
                        // 8200.5 and size 2. Their activeSeconds of 1500 and 1100 give
                        // totalSeconds 2600.
                        double totalDistance = 0.0d;
                        for (RunRecord monthRun : monthRuns) {
                            totalDistance += monthRun.distanceMeters;
                        }
                        int size = monthRuns.size();
                        // Summed as an int. A month with no runs gives 0 for distance, count and
                        // time, and the card still shows.
                        int totalSeconds = 0;
                        for (RunRecord monthRun : monthRuns) {
                            totalSeconds += monthRun.activeSeconds;
                        }
                        P.l_2 clipped = y1.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), v.e_2.a(22));
                        long cardColor = SheetTheme.colorSwatch2;
                        D0.a_2 backgroundShape = V.A_2.a_3;
                        P.l_2 summaryModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(clipped, cardColor, backgroundShape), outerPadding);
                        composer.Z(693286680);
                        h0.G_2 summaryPolicy = q.N_2.a(q.i_2.a, P.a_2.n, composer);
                        composer.Z(-1323940314);
                        int summaryHash = composer.P;
                        r0_2 summaryLocals = composer.p();
                        j0.j_2.f.getClass();
                        j0.n_2 summaryFactory = j0.i_2.b;
                        L.b_2 summaryContent = h0.U_2.i(summaryModifier);
                        if (!hasApplier) {
                            D.t_2.F();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O_3) {
                            composer.o(summaryFactory);
                        } else {
                            composer.o0();
                        }
                        D.t_2.S(composer, summaryPolicy, j0.i_2.e);
                        D.t_2.S(composer, summaryLocals, j0.i_2.d);
                        j0.h_2 summarySetHash = j0.i_2.f;
                        if (composer.O_3 || !w1.h_2.a(composer.P(), summaryHash)) {
                            D.m_2.l(summaryHash, composer, summaryHash, summarySetHash);
                        }
                        summaryContent.i(new J0_2(composer), composer, 0);
                        composer.Z(2058660585);
                        // "LLLL" is the stand-alone full month name. It is taken from a fresh new
                        // Date() rather than from currentTimeMillis above, then upper-cased with
                        // the same default locale.
                        String monthName = new SimpleDateFormat("LLLL", Locale.getDefault()).format(new Date());
                        w1.h_2.d(monthName, "format(...)");
                        Locale locale = Locale.getDefault();
                        w1.h_2.d(locale, "getDefault(...)");
                        String upperCase = monthName.toUpperCase(locale);
                        w1.h_2.d(upperCase, "toUpperCase(...)");
                        // The summary distance uses the screen-wide metric flag. Each row below
                        // uses that run's own usesMiles instead.
                        TripScreensKt.showLabeledValue(upperCase, RunFormat.formatDistance(totalDistance, metric, false), q.O_2.a(), composer, 0);
                        TripScreensKt.showLabeledValue(i0.d_2.y(2131361950, composer), String.valueOf(size), q.O_2.a(), composer, 0);
                        TripScreensKt.showLabeledValue(i0.d_2.y(2131361955, composer), RunFormat.formatDuration(totalSeconds), q.O_2.a(), composer, 0);
                        composer.t(false);
                        composer.t(true);
                        composer.t(false);
                        composer.t(false);
                        composer.Z(-261675627);
                        // This tests all runs, not monthRuns, so the empty text appears only when
                        // there are no runs at all.
                        if (((List) runsState.getValue()).isEmpty()) {
                            String emptyText = i0.d_2.y(2131361935, composer);
                            long labelColor = TripScreensKt.LABEL_COLOR;
                            long emptyTextSize = c0.c_2.R(15);
                            P.b_2 centerAlignment = P.a_2.r;
                            b2.b(emptyText, androidx.compose.foundation.layout.a_2.j(new HorizontalAlignElement(centerAlignment), 0.0f, 40, 0.0f, 0.0f, 13), labelColor, emptyTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                        }
                        composer.t(false);
                        composer.Z(-261665582);
                        // Every run gets a row in list order, whatever its month.
                        for (RunRecord runRecord2 : (List<RunRecord>) runsState.getValue()) {
                            // Each row's click action is a new RemoveItemAction in mode 1 that
                            // carries that row's run and selectedRun.
                            P.l_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(y1.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), v.e_2.a(18)), SheetTheme.colorSwatch2, backgroundShape), false, new RemoveItemAction(runRecord2, selectedRun, 1), 7), spacing);
                            composer.Z(693286680);
                            h0.G_2 rowPolicy = q.N_2.a(q.i_2.a, verticalAlignment, composer);
                            composer.Z(-1323940314);
                            int rowHash = composer.P;
                            r0_2 rowLocals = composer.p();
                            j0.j_2.f.getClass();
                            j0.n_2 rowFactory = j0.i_2.b;
                            L.b_2 rowContent = h0.U_2.i(rowModifier);
                            if (!hasApplier) {
                                D.t_2.F();
                                throw null;
                            }
                            composer.c0();
                            if (composer.O_3) {
                                composer.o(rowFactory);
                            } else {
                                composer.o0();
                            }
                            j0.h_2 rowSetPolicy = j0.i_2.e;
                            D.t_2.S(composer, rowPolicy, rowSetPolicy);
                            j0.h_2 rowSetLocals = j0.i_2.d;
                            D.t_2.S(composer, rowLocals, rowSetLocals);
                            j0.h_2 rowSetHash = j0.i_2.f;
                            if (composer.O_3 || !w1.h_2.a(composer.P(), rowHash)) {
                                D.m_2.l(rowHash, composer, rowHash, rowSetHash);
                            }
                            D.m_2.m(0, rowContent, new J0_2(composer), composer, 2058660585);
                            TripScreensKt.showRouteList(runRecord2.route, false, androidx.compose.foundation.layout.c_2.j(64), composer, 440);
                            i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 14));
                            P.l_2 textModifier = q.O_2.a();
                            composer.Z(-483455358);
                            h0.G_2 textPolicy = q.s_2.a(q.i_2.c, startAlignment, composer);
                            composer.Z(-1323940314);
                            int textHash = composer.P;
                            r0_2 textLocals = composer.p();
                            L.b_2 textContent = h0.U_2.i(textModifier);
                            if (!hasApplier) {
                                D.t_2.F();
                                throw null;
                            }
                            composer.c0();
                            if (composer.O_3) {
                                composer.o(rowFactory);
                            } else {
                                composer.o0();
                            }
                            D.t_2.S(composer, textPolicy, rowSetPolicy);
                            D.t_2.S(composer, textLocals, rowSetLocals);
                            if (composer.O_3 || !w1.h_2.a(composer.P(), textHash)) {
                                D.m_2.l(textHash, composer, textHash, rowSetHash);
                            }
                            D.m_2.m(0, textContent, new J0_2(composer), composer, 2058660585);
                            // Date styles 2 and 3 are DateFormat.MEDIUM for the date and
                            // DateFormat.SHORT for the time, both in the default locale.
                            String startedAt = DateFormat.getDateTimeInstance(2, 3).format(new Date(runRecord2.startedAtMillis));
                            w1.h_2.d(startedAt, "format(...)");
                            long labelColor = TripScreensKt.LABEL_COLOR;
                            b2.b(startedAt, null, labelColor, c0.c_2.R(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            double distance = runRecord2.distanceMeters;
                            boolean usesMiles = runRecord2.usesMiles;
                            String formatDistance = RunFormat.formatDistance(distance, usesMiles, false);
                            String lowerCase = (usesMiles ? "MI" : "KM").toLowerCase(Locale.ROOT);
                            w1.h_2.d(lowerCase, "toLowerCase(...)");
                            b2.b(formatDistance + " " + lowerCase, null, V.q_2.c, c0.c_2.R(20), null, null, w0.p_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                            // Reads as the duration, a middle dot, then the pace followed by "/mi"
                            // or "/km", all in the run's own unit.
                            b2.b(RunFormat.formatDuration(runRecord2.activeSeconds) + " \u00b7 " + RunFormat.formatGoalTime(runRecord2.averagePace()) + " " + (usesMiles ? "/mi" : "/km"), null, labelColor, c0.c_2.R(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            D.m_2.o(composer, false, true, false, false);
                            b2.b("\u203a", null, TripScreensKt.TITLE_COLOR, c0.c_2.R(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                            D.m_2.o(composer, false, true, false, false);
                        }
                        composer.t(false);
                        String note = i0.d_2.y(2131361922, composer);
                        long noteColor = TripScreensKt.LABEL_COLOR;
                        long noteSize = c0.c_2.R(12);
                        b2.b(note, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0.0f, 10, 0.0f, 0.0f, 13), noteColor, noteSize, null, null, null, 0L, null, new C0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544);
                        D.m_2.o(composer, false, true, false, false);
                        composer.t(false);
                    }
                }
                return unit;
            }
            case 1: {
                D.r_2 composer = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.U();
                } else {
                    long background = SheetTheme.colorSwatch1;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    boolean metricFlag = this.metric;
                    f0_2 runsState = (f0_2) (d1) runs;
                    // Wraps a mode 0 instance in a full-size surface with colorSwatch1 as the
                    // background. The runs field is cast through d1 to f0_2 to fit that
                    // constructor.
                    v1_2.a(fillElement, null, background, 0L, 0.0f, L.g_2.b(composer, 1460958334, new HistoryMonthContent(this.state, this.onAction, runsState, metricFlag, 0)), composer, 12583302, 122);
                }
                return unit;
            }
            default: {
                D.r_2 composer = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.U();
                } else {
                    composer.Z(-723060501);
                    // The remembered DismissAction is rebuilt when metric, onAction or otherAction
                    // changes, or when the slot is empty. selectedRun is not checked, so a new
                    // state instance on its own keeps the old action.
                    boolean metricChanged = composer.h(metric);
                    v1.a_2 onAction = this.onAction;
                    boolean changed = metricChanged | composer.g(onAction);
                    v1.a_2 otherAction = (v1.a_2) runs;
                    boolean anyChanged = changed | composer.g(otherAction);
                    Object remembered = composer.P();
                    if (anyChanged || remembered == empty) {
                        remembered = new DismissAction(metric, onAction, otherAction, selectedRun);
                        composer.l0(remembered);
                    }
                    v1.a_2 onClick = (v1.a_2) remembered;
                    composer.t(false);
                    // PositiveLabel gets the same metric flag, so the label shown and the branch
                    // DismissAction takes follow one value.
                    d0_2.g(onClick, null, false, null, null, null, null, null, null, L.g_2.b(composer, 196605852, new PositiveLabel(metric)), composer, 805306368);
                }
                return unit;
            }
        }
    }
}
