package app.run2;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
    /** Mode 0: the GPS dialog flag; other modes: the bitmap to share. */
    public final MutableState state;

    public ShareOrSettingsAction(Context context, MutableState state, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Uri uri;
        Intent intent;
        switch (this.mode) {
            case 0:
                // The boolean state is set to false before the settings screen launches.
                this.state.setValue(Boolean.FALSE);
                Context context = this.context;
                // A check result of 0 counts as granted. With the permission held, the location
                // source settings open. Without it, this app's own details page opens instead.
                boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                } else {
                    uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Bitmap bitmap = (Bitmap) this.state.getValue();
                Context storyContext = this.context;
                uri = ImageShare.imageUri(storyContext, bitmap);
                Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                storyIntent.setPackage("com.instagram.android");
                storyIntent.setDataAndType(uri, "image/png");
                storyIntent.putExtra("source_application", storyContext.getPackageName());
                // Lets the receiving app read the image uri.
                storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no activity in the target package handles the intent, the bitmap goes to
                // ImageShare.share rather than starting nothing.
                if (storyIntent.resolveActivity(storyContext.getPackageManager()) != null) {
                    storyContext.startActivity(storyIntent);
                } else {
                    ImageShare.share(storyContext, bitmap);
                }
                return Unit.INSTANCE;
            default:
                Bitmap image = (Bitmap) this.state.getValue();
                ImageShare.share(this.context, image);
                return Unit.INSTANCE;
        }
    }
}
