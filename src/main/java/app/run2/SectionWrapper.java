package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SectionWrapper extends Lambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long elapsedMs;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public SectionWrapper(String title, String subtitle, long elapsedMs, Function0 onFirst, Function0 onSecond, int changedFlags) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.elapsedMs = elapsedMs;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    /**
     * Runs showActivityDetails (label, value, color, -, +) again with the stored arguments. changedFlags gets bit 0 set before
     * updateChangedFlags, and the incoming int is not passed on.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int unusedChanged = ((Number) changedObject).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TripScreensKt.showActivityDetails(this.title, this.subtitle, this.elapsedMs, this.onFirst, this.onSecond, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
