package app.run2;

import B.E0_2;
import B.b2;
import B.d0_2;

import D.J0_2;
import D.a0_2;
import D.d1;
import D.f0_2;
import D.r0_2;
import D.s0_2;

import android.content.Context;
import android.graphics.Bitmap;

import w.b0_2;
import w.q0_2;

/**
 * Three-argument callback; variant selects which body runs and how the four captures and the
 * arguments are cast.
 */
public final class BottomSheetLambda extends w1.i_2 implements v1.f_2 {
   public final int variant;
   public final Object firstCapture;
   public final Object secondCapture;
   public final Object thirdCapture;
   public final Object fourthCapture;

   public BottomSheetLambda(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int variant) {
      super(3);
      this.variant = variant;
      this.firstCapture = firstCapture;
      this.secondCapture = secondCapture;
      this.thirdCapture = thirdCapture;
      this.fourthCapture = fourthCapture;
   }

   @Override
   public final Object i(Object firstArg, Object secondArg, Object thirdArg) {
      i1.k_2 unit = i1.k_2.a;
      Object fourth = this.fourthCapture;
      a0_2 empty = D.l_2.a;
      Object third = this.thirdCapture;
      Object second = this.secondCapture;
      int brushVisible = 1;
      Object first = this.firstCapture;
      switch (this.variant) {
         // Variant 0: first is a Context, second the record, third the bitmap state and fourth the
         // launcher.
         case 0: {
            q.t_2 columnScope = (q.t_2)firstArg;
            D.r_2 composer = (D.r_2)secondArg;
            int changed = ((Number)thirdArg).intValue();
            h0.J_2 contentScale = h0.i_2.a;
            w1.h_2.e(columnScope, "$this$ModalBottomSheet");
            // The body is skipped only when the masked bits equal 16 and G() holds; otherwise the
            // whole sheet is emitted again.
            if ((changed & 0x51) == 16 && composer.G()) {
               composer.U();
            } else {
               P.i_2 modifier = P.i_2.b;
               P.l_2 scrollModifier = i0.d_2.D(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), i0.d_2.w(composer));
               // The same 20 is used as horizontal padding and as the height of the spacer after
               // the image.
               float wideGap = 20;
               P.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(scrollModifier,
                     wideGap, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28, 7);
               P.b_2 horizontalAlignment = P.a_2.r;
               Context context = (Context)first;
               composer.Z(-483455358);
               h0.G_2 measurePolicy = q.s_2.a(q.i_2.c, horizontalAlignment, composer);
               composer.Z(-1323940314);
               int keyHash = composer.P;
               r0_2 locals = composer.p();
               j0.j_2.f.getClass();
               j0.n_2 nodeFactory = j0.i_2.b;
               L.b_2 content = h0.U_2.i(paddedModifier);
               // If composer.a is not a D.d_2, F() is called; if F() returns, throw null raises a
               // NullPointerException.
               if (!(composer.a instanceof D.d_2)) {
                  D.t_2.F();
                  throw null;
               }

               composer.c0();
               if (composer.O_3) {
                  composer.o(nodeFactory);
               } else {
                  composer.o0();
               }

               D.t_2.S(composer, measurePolicy, j0.i_2.e);
               D.t_2.S(composer, locals, j0.i_2.d);
               j0.h_2 setKeyHash = j0.i_2.f;
               // The key hash is written only on insertion or when the stored value differs.
               if (composer.O_3 || !w1.h_2.a(composer.P(), keyHash)) {
                  D.m_2.l(keyHash, composer, keyHash, setKeyHash);
               }

               D.m_2.m(0, content, new J0_2(composer), composer, 2058660585);
               String title = i0.d_2.y(2131361983, composer);
               long textColor = V.q_2.c;
               long fontSize = c0.c_2.R(16);
               w0.k_2 fontWeight = w0.k_2.o;
               b2.b(title, androidx.compose.foundation.layout.a_2.j(modifier, 0.0F, 0.0F, 0.0F, 16, 7), textColor, fontSize, null,
                     fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
               f0_2 bitmapState = (f0_2)third;
               // The state must hold a non-null Bitmap here, because its width and height set the
               // painter size.
               Bitmap bitmap = (Bitmap)bitmapState.getValue();
               V.e_2 imageBitmap = new V.e_2(bitmap);
               P.l_2 imageModifier = y1.a_2.p(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.e(modifier,
                     300)), v.e_2.a(14));
               composer.Z(-1396260732);
               P.d_2 alignment = P.a_2.m;
               composer.Z(1157296644);
               boolean bitmapChanged = composer.g(imageBitmap);
               Object painter = composer.P();
               // The painter is rebuilt only when g reports the wrapped bitmap as changed or the
               // slot still holds the empty marker; otherwise the stored painter is reused.
               if (bitmapChanged || painter == empty) {
                  long offset = D0.j_2.b;
                  long size = a.a_2.c(bitmap.getWidth(), bitmap.getHeight());
                  Y.a_2 bitmapPainter = new Y.a_2(imageBitmap, offset, size);
                  painter = bitmapPainter;
                  bitmapPainter.h = 1;
                  composer.l0(painter);
               }

               composer.t(false);
               j1.v_2.d((Y.a_2)painter, imageModifier, alignment, contentScale, 1.0F, null, composer, 24632);
               composer.t(false);
               i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.e(modifier, wideGap));
               c.e_2 launcher = (c.e_2)fourth;
               d0_2.e(new A.a_2(17, launcher), androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), false, null,
                     null, null, null, null, null, SheetButtonContents.launcherButtonContent, composer, 805306416);
               float narrowGap = 10;
               i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.e(modifier, narrowGap));
               composer.Z(-493850446);
               // The Instagram button is shown only when the app is installed
               Object installed;
               try {
                  context.getPackageManager().getPackageInfo("com.instagram.android", 0);
                  installed = Boolean.TRUE;
               } catch (Throwable e) {
                  // Any throwable from the package lookup is wrapped here, not rethrown.
                  installed = i0.d_2.k(e);
               }

               Boolean fallback = Boolean.FALSE;
               // A wrapped failure counts as false, so a failed lookup hides both this button and
               // its spacer.
               if ((Boolean)(installed instanceof i1.g_2 ? fallback : installed)) {
                  ShareOrSettingsAction instagramAction = new ShareOrSettingsAction(context, bitmapState, 1);
                  P.l_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                  q.I_2 padding = B.N_2.a;
                  d0_2.a(instagramAction, fillWidth, false, null, B.N_2.a(V.q_2.c, V.q_2.b, composer), null, null, null, null,
                        SheetButtonContents.instagramButtonContent, composer, 805306416, 492);
                  i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.e(modifier, narrowGap));
               }

               composer.t(false);
               ShareOrSettingsAction imageAction = new ShareOrSettingsAction(context, bitmapState, 2);
               P.l_2 buttonWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
               q.I_2 buttonPadding = B.N_2.a;
               long white = V.q_2.c;
               d0_2.a(imageAction, buttonWidth, false, null, B.N_2.a(V.q_2.b(0.1F, white), white, composer), null, null, null, null,
                     SheetButtonContents.imageButtonContent, composer, 805306416, 492);
               f1.u record = (f1.u)second;
               f1.n_2 detail = record.g;
               composer.Z(-493819293);
               // The extra button and its spacer appear only when the record's g is non-null.
               if (detail != null) {
                  i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.e(modifier, narrowGap));
                  d0_2.a(new E0_2(context, detail, record, 6), androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                        false, null, B.N_2.a(V.q_2.b(0.1F, white), white, composer), null, null, null, null,
                        SheetButtonContents.optionalButtonContent, composer, 805306416, 492);
               }

               D.m_2.o(composer, false, false, true, false);
               composer.t(false);
            }

            return unit;
         }
         // Variant 1: fourth must be a state, third the content block, second the modifier, and
         // first an optional parent.
         case 1: {
            M.c_2 scope = (M.c_2)firstArg;
            D.r_2 composer = (D.r_2)secondArg;
            ((Number)thirdArg).intValue();
            composer.Z(-492369756);
            Object cachedHolder = composer.P();
            // The holder is created only while the slot is empty, so later scope or fourth values
            // never replace it.
            if (cachedHolder == empty) {
               f0_2 state = (f0_2)(d1)fourth;
               r.l_2 provider = new r.l_2(state, 1);
               cachedHolder = new s.n_2(scope, provider);
               composer.l0(cachedHolder);
            }

            composer.t(false);
            s.n_2 holder = (s.n_2)cachedHolder;
            composer.Z(-492369756);
            Object cachedLayoutState = composer.P();
            // In the same way, the layout state wraps the first holder and is kept across
            // recompositions.
            if (cachedLayoutState == empty) {
               A.t_2 wrapper = new A.t_2(holder);
               cachedLayoutState = new h0.X_2(wrapper);
               composer.l0(cachedLayoutState);
            }

            composer.t(false);
            h0.X_2 layoutState = (h0.X_2)cachedLayoutState;
            composer.Z(-1523807258);
            s0_2 parent = (s0_2)first;
            // When the parent is null this call is skipped, and layout still goes ahead.
            if (parent != null) {
               j1.v_2.e(parent, holder, layoutState, composer, 576);
            }

            composer.t(false);
            composer.Z(511388516);
            boolean holderChanged = composer.g(holder);
            v1.e_2 content = (v1.e_2)third;
            boolean anyChanged = holderChanged | composer.g(content);
            Object cachedMeasure = composer.P();
            // The measure block is rebuilt when either the holder or the content block changes.
            if (anyChanged || cachedMeasure == empty) {
               cachedMeasure = new B.l_2(holder, 15, content);
               composer.l0(cachedMeasure);
            }

            composer.t(false);
            v1.e_2 measureBlock = (v1.e_2)cachedMeasure;
            h0.U_2.c(layoutState, (P.l_2)second, measureBlock, composer, 8);
            return unit;
         }
         // Any other variant: first is a brush, second a field state, third the current value, and
         // fourth an offset mapping.
         default: {
            P.l_2 modifier = (P.l_2)firstArg;
            D.r_2 composer = (D.r_2)secondArg;
            ((Number)thirdArg).intValue();
            composer.Z(1634330012);
            composer.Z(-492369756);
            Object cachedAlpha = composer.P();
            // The alpha holder starts at 1.0 and is created only once.
            if (cachedAlpha == empty) {
               cachedAlpha = m.e_2.a(1.0F);
               composer.l0(cachedAlpha);
            }

            composer.t(false);
            m.d_2 alpha = (m.d_2)cachedAlpha;
            V.m_2 brush = (V.m_2)first;
            // A V.G_2 brush whose color equals V.q_2.g is marked as not drawn.
            if (brush instanceof V.G_2 && ((V.G_2)brush).a == V.q_2.g) {
               brushVisible = 0;
            }

            x0.t_2 value;
            P.l_2 result;
            // The order of these checks matters: third is cast only after second.b() is true. All
            // three checks must pass to add drawing; otherwise the plain P.i_2.b is returned.
            if (((q0_2)second).b() && r0.x_2.b((value = (x0.t_2)third).b) && brushVisible != 0) {
               long selection = value.b;
               r0.x_2 range = new r0.x_2(selection);
               b0_2 effect = new b0_2(alpha, null);
               D.t_2.e(value.a, range, effect, composer);
               q0_2 fieldState = (q0_2)second;
               V.m_2 drawBrush = (V.m_2)first;
               x0.o_2 offsetMapping = (x0.o_2)fourth;
               x0.t_2 currentValue = (x0.t_2)third;
               result = androidx.compose.ui.draw.a_2.c(modifier, new G0.j_2(alpha, offsetMapping, currentValue, fieldState, drawBrush, 2));
            } else {
               result = P.i_2.b;
            }

            composer.t(false);
            return result;
         }
      }
   }
}
