/*
 * Callback for three activity results, chosen by mode, each of which writes to the one shared
 * MutableState. Mode 0 reads a permission grant map and either starts a run or raises a dialog
 * flag. Mode 1 decodes a picked image uri into a Bitmap. Any other mode stores the voice cue
 * switch, saves it to shared preferences and reports it to Telemetry.
 */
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
    /** Mode 0: the GPS dialog flag; mode 1: the picked photo; mode 2: the voice cue setting. */
    public final MutableState state;

    public PermissionResultHandler(Context context, MutableState state, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result;
        switch (this.mode) {
            case 0:
                Map grants = (Map) value;
                Intrinsics.checkNotNullParameter(grants, "r");
                // Only an entry equal to Boolean.TRUE counts, so a missing fine location key or a
                // false value gives granted false.
                boolean granted = Intrinsics.areEqual(grants.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                Context context = this.context;
                // A denied permission and disabled GPS lead to the same result: the flag becomes
                // true and no run starts.
                if (!granted || !TripScreensKt.isGpsEnabled(context)) {
                    this.state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                // Reached only when fine location is granted and GPS is on.
                RunTracker.startRun(true);
                return Unit.INSTANCE;
            case 1:
                Object decoded;
                Uri uri = (Uri) value;
                MutableState photoState = this.state;
                // A null uri skips decoding and leaves the stored bitmap as it was.
                if (uri != null) {
                    // Any Throwable from decoding is caught. A result that is a Result.Failure is stored
                    // as null, so a failed decode clears the previous bitmap.
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(this.context.getContentResolver(), uri);
                        Intrinsics.checkNotNullExpressionValue(source, "createSource(...)");
                        // The listener is passed to decodeBitmap as its header callback, so it
                        // runs after the image header is read and before the pixels are decoded.
                        decoded = ImageDecoder.decodeBitmap(source, new DownscaleHeaderListener());
                        Intrinsics.checkNotNullExpressionValue(decoded, "decodeBitmap(...)");
                    }
                    catch (Throwable e) {
                        decoded = ResultKt.createFailure(e);
                    }
                    if (decoded instanceof Result.Failure) {
                        decoded = null;
                    }
                    photoState.setValue((Bitmap) decoded);
                }
                return Unit.INSTANCE;
            default:
                Boolean enabled = (Boolean) value;
                // Unboxing fails here on a null value, before the state or the preferences change.
                boolean voiceOn = enabled;
                result = Unit.INSTANCE;
                this.state.setValue(enabled);
                Context prefsContext = this.context;
                Intrinsics.checkNotNullParameter(prefsContext, "context");
                // Saved under key voice in the private preferences file named mari; apply writes
                // to disk asynchronously.
                prefsContext.getSharedPreferences("mari", Context.MODE_PRIVATE).edit().putBoolean("voice", voiceOn).apply();
                Telemetry telemetry = Telemetry.instance;
                // For example, true sends Setting.on as yes and false sends no.
                String answer = voiceOn ? "yes" : "no";
                telemetry.track("Settings.voiceCues", MapsKt.mapOf(new Pair("Setting.on", answer)));
                return result;
        }
    }
}
