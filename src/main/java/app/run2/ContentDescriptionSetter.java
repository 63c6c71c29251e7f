package app.run2;

import android.content.Context;

/**
 * Mode 0 sets the first string resource as the receiver's semantics text. Any other mode sets the
 * second. The string is read from context on every call.
 */
public final class ContentDescriptionSetter extends w1.i_2 implements v1.c_2 {
    public final int mode;
    public final Context context;

    public ContentDescriptionSetter(Context context, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object n(Object obj) {
        i1.k_2 result;
        switch (this.mode) {
            case 0:
                p0.i_2 receiver = (p0.i_2) obj;
                w1.h_2.e(receiver, "$this$semantics");
                String string = this.context.getString(2131361954);
                w1.h_2.d(string, "getString(...)");
                p0.r_2.d(receiver, string);
                result = i1.k_2.a;
                return result;
            default:
                p0.i_2 receiver2 = (p0.i_2) obj;
                w1.h_2.e(receiver2, "$this$semantics");
                String string2 = this.context.getString(2131361953);
                w1.h_2.d(string2, "getString(...)");
                p0.r_2.d(receiver2, string2);
                return i1.k_2.a;
        }
    }
}
