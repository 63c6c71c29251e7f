package app.run2;

import android.graphics.Path;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.run.RoutePoint;

/**
 * Draws a route scaled to fit the canvas, with circles at chosen points. A list of fewer than two
 * points draws nothing.
 */
public final class ChartCanvas extends w1.i_2 implements v1.c_2 {
    public final boolean $smooth;
    public final List<RoutePoint> $points;

    public ChartCanvas(List<RoutePoint> points, boolean smooth) {
        super(1);
        this.$points = points;
        this.$smooth = smooth;
    }

    @Override
    public final Object n(Object obj) {
        X.d_2 scope = (X.d_2) obj;
        w1.h_2.e(scope, "$this$Canvas");
        List<RoutePoint> list = this.$points;
        if (list.size() >= 2) {
            Iterator<RoutePoint> iterator = list.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLatitude = iterator.next().latitude;
            while (iterator.hasNext()) {
                minLatitude = Math.min(minLatitude, iterator.next().latitude);
            }
            Iterator<RoutePoint> iterator1 = list.iterator();
            if (!iterator1.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLatitude = iterator1.next().latitude;
            while (iterator1.hasNext()) {
                maxLatitude = Math.max(maxLatitude, iterator1.next().latitude);
            }
            Iterator<RoutePoint> iterator2 = list.iterator();
            if (!iterator2.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLongitude = iterator2.next().longitude;
            while (iterator2.hasNext()) {
                minLongitude = Math.min(minLongitude, iterator2.next().longitude);
            }
            Iterator<RoutePoint> iterator3 = list.iterator();
            if (!iterator3.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLongitude = iterator3.next().longitude;
            while (iterator3.hasNext()) {
                maxLongitude = Math.max(maxLongitude, iterator3.next().longitude);
            }
            // Longitude is scaled by the cosine of the middle latitude so the route keeps its shape
            double cos = Math.cos(Math.toRadians((minLatitude + maxLatitude) / 2.0));
            // The 1e-9 floor keeps the divisions below finite when every point shares one
            // longitude or one latitude.
            double spanX = Math.max((maxLongitude - minLongitude) * cos, 1.0E-9);
            double spanY = Math.max(maxLatitude - minLatitude, 1.0E-9);
            // The smaller ratio fits both axes, and the space left on the other axis is split
            // evenly. For example, with a 400×200 canvas, spanX 0.004 and spanY 0.001, scale =
            // min(100000, 200000) = 100000, offsetX = 0 and offsetY = (200 − 100) / 2 = 50.
            double scale = Math.min(U.f_2.d(scope.d()) / spanX, U.f_2.b(scope.d()) / spanY);
            double offsetX = (U.f_2.d(scope.d()) - spanX * scale) / 2.0;
            double offsetY = (U.f_2.b(scope.d()) - spanY * scale) / 2.0;
            V.h_2 routePath = V.A_2.g();
            Iterator<RoutePoint> pointIterator = list.iterator();
            int index = 0;
            while (pointIterator.hasNext()) {
                RoutePoint routePoint = pointIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    j1.l_2.N();
                    throw null;
                }
                long offset = ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, routePoint);
                Path path = routePath.a;
                // The first point, and any point flagged segmentStart, starts a new subpath, so
                // separate segments are never joined by a line.
                if (index != 0 && !routePoint.segmentStart) {
                    path.lineTo(U.c_2.d(offset), U.c_2.e(offset));
                } else {
                    path.moveTo(U.c_2.d(offset), U.c_2.e(offset));
                }
                index = nextIndex;
            }
            long routeColor = ThemeColors.routeColor;
            scope.M(routePath, routeColor, 1.0F, new X.h_2(8.0f, 0.0f, 1, 1, 18), null, 3);
            X.d_2.d0(scope, ThemeColors.markerFill, 9.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, (RoutePoint) j1.k_2.T(list)), null, 120);
            X.d_2.d0(scope, routeColor, 9.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, (RoutePoint) j1.k_2.T(list)), new X.h_2(5.0f, 0.0f, 0, 0, 30), 104);
            // The two larger circles, sized 22 and 11, are drawn only in smooth mode.
            if (this.$smooth) {
                X.d_2.d0(scope, V.q_2.b(0.25f, routeColor), 22.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, (RoutePoint) j1.k_2.Y(list)), null, 120);
                X.d_2.d0(scope, routeColor, 11.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, (RoutePoint) j1.k_2.Y(list)), null, 120);
            }
        }
        return i1.k_2.a;
    }

    /**
     * Canvas y grows downward, so latitude is measured from maxLatitude to put north at the top.
     * With the numbers above, a point at minLongitude and maxLatitude lands at (0, 50).
     */
    public static final long toOffset(double offsetX, double minLongitude, double cos, double scale, double offsetY, double maxLatitude, RoutePoint routePoint) {
        return c0.c_2.i((float) ((routePoint.longitude - minLongitude) * cos * scale + offsetX), (float) ((maxLatitude - routePoint.latitude) * scale + offsetY));
    }
}
