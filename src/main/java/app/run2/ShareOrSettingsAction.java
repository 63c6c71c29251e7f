package app.run2;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 opens a settings screen. Mode 1 shares the bitmap to a story. Any other mode hands the
 * bitmap straight to ImageShare.share.
 */
public final class ShareOrSettingsAction extends Lambda implements Function0 {
    public final int mode;
    public final Context context;
    public final MutableState bitmapState;

    public ShareOrSettingsAction(Context context, MutableState bitmapState, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke() {
        Uri uri;
        Intent intent;
        switch (this.mode) {
            case 0:
                // The boolean state is set to false before the settings screen launches.
                this.bitmapState.setValue(Boolean.FALSE);
                Context context = this.context;
                // A check result of 0 counts as granted. With the permission held, the location
                // source settings open. Without it, this app's own details page opens instead.
                boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                if (granted) {
                    intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                } else {
                    uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Bitmap bitmap = (Bitmap) this.bitmapState.getValue();
                Context context2 = this.context;
                uri = ImageShare.imageUri(context2, bitmap);
                Intent intent3 = new Intent("com.instagram.share.ADD_TO_STORY");
                intent3.setPackage("com.instagram.android");
                intent3.setDataAndType(uri, "image/png");
                intent3.putExtra("source_application", context2.getPackageName());
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the image uri.
                intent3.addFlags(1);
                // If no activity in the target package handles the intent, the bitmap goes to
                // ImageShare.share rather than starting nothing.
                if (intent3.resolveActivity(context2.getPackageManager()) != null) {
                    context2.startActivity(intent3);
                } else {
                    ImageShare.share(context2, bitmap);
                }
                return Unit.INSTANCE;
            default:
                Bitmap bitmap2 = (Bitmap) this.bitmapState.getValue();
                ImageShare.share(this.context, bitmap2);
                return Unit.INSTANCE;
        }
    }
}
