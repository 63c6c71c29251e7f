package app.run2;

import androidx.compose.runtime.MutableState;

import app.run.RunTracker;
import app.timer.Telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final Context context;
    public final MutableState bitmapState;

    public PermissionResultHandler(Context context, MutableState bitmapState, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result;
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "r");
                // Only an explicit Boolean.TRUE counts as granted. A missing key or a null value
                // is treated as denied.
                boolean granted = Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                Context context = this.context;
                // Denied permission or GPS switched off sets the boolean state to true and returns
                // without starting a run.
                if (!granted || !TripScreensKt.isGpsEnabled(context)) {
                    this.bitmapState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                RunTracker runTracker = RunTracker.INSTANCE;
                RunTracker.startRun(true);
                return Unit.INSTANCE;
            case 1:
                Object decoded;
                Uri uri = (Uri) obj;
                MutableState mutableState = this.bitmapState;
                // A null uri leaves the current bitmap untouched.
                if (uri != null) {
                    // Any Throwable from decoding is caught. A result that is a Result.Failure is stored
                    // as null, so a failed decode clears the previous bitmap.
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(this.context.getContentResolver(), uri);
                        Intrinsics.checkNotNullExpressionValue(source, "createSource(...)");
                        decoded = ImageDecoder.decodeBitmap(source, new DownscaleHeaderListener());
                        Intrinsics.checkNotNullExpressionValue(decoded, "decodeBitmap(...)");
                    }
                    catch (Throwable e) {
                        decoded = ResultKt.createFailure(e);
                    }
                    if (decoded instanceof Result.Failure) {
                        decoded = null;
                    }
                    mutableState.setValue((Bitmap) decoded);
                }
                return Unit.INSTANCE;
            default:
                Boolean enabled = (Boolean) obj;
                // Unboxing throws here if the result is null.
                boolean z = enabled;
                result = Unit.INSTANCE;
                this.bitmapState.setValue(enabled);
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                // apply() writes in the background. The state has already been updated, so the UI
                // changes before the write finishes. Telemetry records "yes" or "no".
                context2.getSharedPreferences("mari", 0).edit().putBoolean("voice", z).apply();
                Telemetry telemetry = Telemetry.instance;
                String answer = z ? "yes" : "no";
                telemetry.track("Settings.voiceCues", MapsKt.mapOf(new Pair("Setting.on", answer)));
                return result;
        }
    }
}
