/* Stand-in for ML Kit's internal box geometry (not served): corner points of a rotated box and their bounds. */
package geometry;

import vision.TextRegion;

import android.graphics.Point;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

public final class TextGeometry {
    public static List<Point> cornerPoints(TextRegion r) {
        double a = Math.toRadians(r.angleDegrees), cos = Math.cos(a), sin = Math.sin(a);
        float[][] offs = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
        List<Point> pts = new ArrayList<>(4);
        for (float[] o : offs) {
            double dx = o[0] * r.width / 2, dy = o[1] * r.height / 2;
            pts.add(new Point((int) Math.round(r.centerX + dx * cos - dy * sin), (int) Math.round(r.centerY + dx * sin + dy * cos)));
        }
        return pts;
    }

    public static Rect boundingBox(List<Point> points) {
        if (points.isEmpty()) return new Rect();
        int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = Integer.MIN_VALUE, b = Integer.MIN_VALUE;
        for (Point p : points) { l = Math.min(l, p.x); t = Math.min(t, p.y); r = Math.max(r, p.x); b = Math.max(b, p.y); }
        return new Rect(l, t, r, b);
    }
}
