/*
 * Draws a route as a scaled polyline on a Canvas. It finds the latitude and longitude bounds of
 * $points, fits them into the draw area with one uniform scale and centers the result. Each point
 * is mapped to pixels by toOffset, and a point flagged segmentStart begins a new sub-path instead
 * of joining the previous one. A marker is then drawn at the first point and, when $smooth is
 * true, two stacked circles at the last point. Fewer than two points draw nothing.
 */
package app.run2;

import android.graphics.Path;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import geometry.Offsets;
import geometry.Sizes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.run.RoutePoint;
import graphics.Colors;
import drawing.DrawScopes;
import drawing.Strokes;

public final class ChartCanvas extends Lambda implements Function1 {
    /**
     * When true, the end-of-route marker is drawn; it has no effect on the line itself.
     */
    public final boolean $smooth;
    public final List<RoutePoint> $points;

    public ChartCanvas(List<RoutePoint> points, boolean smooth) {
        super(1);
        this.$points = points;
        this.$smooth = smooth;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        DrawScope scope = (DrawScope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        List<RoutePoint> points = this.$points;
        // With zero or one point there is no span to fit, so the canvas stays empty.
        if (points.size() >= 2) {
            Iterator<RoutePoint> minLatitudeScan = points.iterator();
            if (!minLatitudeScan.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLatitude = minLatitudeScan.next().latitude;
            while (minLatitudeScan.hasNext()) {
                minLatitude = Math.min(minLatitude, minLatitudeScan.next().latitude);
            }
            Iterator<RoutePoint> maxLatitudeScan = points.iterator();
            if (!maxLatitudeScan.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLatitude = maxLatitudeScan.next().latitude;
            while (maxLatitudeScan.hasNext()) {
                maxLatitude = Math.max(maxLatitude, maxLatitudeScan.next().latitude);
            }
            Iterator<RoutePoint> minLongitudeScan = points.iterator();
            if (!minLongitudeScan.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLongitude = minLongitudeScan.next().longitude;
            while (minLongitudeScan.hasNext()) {
                minLongitude = Math.min(minLongitude, minLongitudeScan.next().longitude);
            }
            Iterator<RoutePoint> maxLongitudeScan = points.iterator();
            if (!maxLongitudeScan.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLongitude = maxLongitudeScan.next().longitude;
            while (maxLongitudeScan.hasNext()) {
                maxLongitude = Math.max(maxLongitude, maxLongitudeScan.next().longitude);
            }
            // Longitude is scaled by the cosine of the middle latitude so the route keeps its shape
            double cos = Math.cos(Math.toRadians((minLatitude + maxLatitude) / 2.0));
            // The 1.0E-9 floor keeps the divisions below finite when every point shares a
            // longitude (or, for spanY, a latitude); the scale then comes from the other axis.
            double spanX = Math.max((maxLongitude - minLongitude) * cos, 1.0E-9);
            double spanY = Math.max(maxLatitude - minLatitude, 1.0E-9);
            // One scale for both axes keeps the shape undistorted, and min picks the axis that
            // would overflow first. Example: a 400 by 200 area with spanX 0.01 and spanY 0.01
            // gives min(40000, 20000) = 20000. Then offsetX = (400 - 0.01 * 20000) / 2 = 100 and
            // offsetY = 0, which centers the route horizontally.
            double scale = Math.min(Sizes.getWidth(DrawScopes.size(scope)) / spanX, Sizes.getHeight(DrawScopes.size(scope)) / spanY);
            double offsetX = (Sizes.getWidth(DrawScopes.size(scope)) - spanX * scale) / 2.0;
            double offsetY = (Sizes.getHeight(DrawScopes.size(scope)) - spanY * scale) / 2.0;
            androidx.compose.ui.graphics.Path routePath = AndroidPath_androidKt.Path();
            Iterator<RoutePoint> pointIterator = points.iterator();
            int index = 0;
            while (pointIterator.hasNext()) {
                RoutePoint routePoint = pointIterator.next();
                int nextIndex = index + 1;
                // Guards the Int counter wrapping negative after Int.MAX_VALUE points; the counter
                // is only used to spot the first point.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                long offset = ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, routePoint);
                Path path = AndroidPath_androidKt.asAndroidPath(routePath);
                // Index 0 always starts with moveTo. A later point with segmentStart set also
                // moves without drawing, which leaves a gap between route segments.
                if (index != 0 && !routePoint.segmentStart) {
                    path.lineTo(Offsets.getX(offset), Offsets.getY(offset));
                } else {
                    path.moveTo(Offsets.getX(offset), Offsets.getY(offset));
                }
                index = nextIndex;
            }
            long routeColor = ThemeColors.routeColor;
            DrawScopes.drawPath(scope, routePath, routeColor, 1.0F, Strokes.of(8.0f, 0.0f, 1, 1, 18), null, 3);
            // The start marker is a circle filled with markerFill, with a routeColor circle of the
            // same 9.0f drawn over it using a stroke.
            DrawScopes.drawCircle(scope, ThemeColors.markerFill, 9.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, CollectionsKt.first(points)), null, 120);
            DrawScopes.drawCircle(scope, routeColor, 9.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, CollectionsKt.first(points)), Strokes.of(5.0f, 0.0f, 0, 0, 30), 104);
            if (this.$smooth) {
                // The end marker is a wide circle in a 0.25f copy of routeColor, under a solid
                // 11.0f circle in routeColor.
                DrawScopes.drawCircle(scope, Colors.copy(0.25f, routeColor), 22.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, CollectionsKt.last(points)), null, 120);
                DrawScopes.drawCircle(scope, routeColor, 11.0f, ChartCanvas.toOffset(offsetX, minLongitude, cos, scale, offsetY, maxLatitude, CollectionsKt.last(points)), null, 120);
            }
        }
        return Unit.INSTANCE;
    }

    public static final long toOffset(double offsetX, double minLongitude, double cos, double scale, double offsetY, double maxLatitude, RoutePoint routePoint) {
        // Latitude is subtracted from maxLatitude because canvas y grows downward, so north ends
        // up at the top. Example: a point at maxLatitude and minLongitude maps to (offsetX,
        // offsetY), the top-left of the fitted box.
        return OffsetKt.Offset((float) ((routePoint.longitude - minLongitude) * cos * scale + offsetX), (float) ((maxLatitude - routePoint.latitude) * scale + offsetY));
    }
}
