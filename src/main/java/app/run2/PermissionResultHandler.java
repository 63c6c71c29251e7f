package app.run2;

import D.f0_2;

import app.run.RunTracker;
import app.timer.Telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import java.util.Map;

public final class PermissionResultHandler extends w1.i_2 implements v1.c_2 {
    public final int mode;
    public final Context context;
    public final f0_2 bitmapState;

    public PermissionResultHandler(Context context, f0_2 bitmapState, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object n(Object obj) {
        i1.k_2 result;
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                w1.h_2.e(map, "r");
                // Only an explicit Boolean.TRUE counts as granted. A missing key or a null value
                // is treated as denied.
                boolean granted = w1.h_2.a(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                Context context = this.context;
                // Denied permission or GPS switched off sets the boolean state to true and returns
                // without starting a run.
                if (!granted || !TripScreensKt.isGpsEnabled(context)) {
                    TripScreensKt.setBooleanState(this.bitmapState, true);
                    return i1.k_2.a;
                }
                RunTracker runTracker = RunTracker.INSTANCE;
                RunTracker.startRun(true);
                return i1.k_2.a;
            case 1:
                Object decoded;
                Uri uri = (Uri) obj;
                f0_2 mutableState = this.bitmapState;
                // A null uri leaves the current bitmap untouched.
                if (uri != null) {
                    // Any Throwable from decoding is caught. A result that is an i1.g_2 is stored
                    // as null, so a failed decode clears the previous bitmap.
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(this.context.getContentResolver(), uri);
                        w1.h_2.d(source, "createSource(...)");
                        decoded = ImageDecoder.decodeBitmap(source, new DownscaleHeaderListener());
                        w1.h_2.d(decoded, "decodeBitmap(...)");
                    }
                    catch (Throwable e) {
                        decoded = i0.d_2.k(e);
                    }
                    if (decoded instanceof i1.g_2) {
                        decoded = null;
                    }
                    mutableState.setValue((Bitmap) decoded);
                }
                return i1.k_2.a;
            default:
                Boolean enabled = (Boolean) obj;
                // Unboxing throws here if the result is null.
                boolean z = enabled;
                result = i1.k_2.a;
                this.bitmapState.setValue(enabled);
                Context context2 = this.context;
                w1.h_2.e(context2, "context");
                // apply() writes in the background. The state has already been updated, so the UI
                // changes before the write finishes. Telemetry records "yes" or "no".
                context2.getSharedPreferences("mari", 0).edit().putBoolean("voice", z).apply();
                Telemetry telemetry = Telemetry.instance;
                String answer = z ? "yes" : "no";
                telemetry.track("Settings.voiceCues", j1.v_2.H(new i1.f_2("Setting.on", answer)));
                return result;
        }
    }
}
