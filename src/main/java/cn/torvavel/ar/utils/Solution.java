/*
 * Geometry helpers for placing star images: a Euclidean distance, a ray-casting point-in-polygon
 * test, and a random-point generator that combines both. randomPosition repeatedly draws a point,
 * rejects it if it lies within 50 px of an ImageView already in the given ShineLayout, and returns
 * it once it falls inside the polygon.
 */
package cn.torvavel.ar.utils;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torvavel.ar.widget.ShineLayout;

import java.util.List;

/**
 *  定位.
 */
public class Solution {

    /**
     *  计算两点的距离.
     */
    public static float distance(PointF first, PointF second) {
        // For (0,0) and (3,4) this gives sqrt(16 + 9) = 5.
        float y = first.y - second.y;
        float x = first.x - second.x;
        return (float) Math.sqrt(Math.pow(y, 2) + Math.pow(x, 2));
    }

    /**
     *  判断点是否落在多边形内.
     */
    public static boolean isPointInPolygon(double latitude, double longitude,List<Point> points) {
        //与多边形上的一个点重合直接return true
        boolean iSinside = false;
        // A null list yields false, and an empty list also yields false because the loop never
        // runs. The first argument is compared with x coordinates and the second with y.
        if (points != null) {
            // j trails i by one vertex and starts at the last one, so each pass tests the edge
            // from vertex j to vertex i, which closes the polygon.
            int j = points.size() - 1;
            for (int i = 0; i < points.size(); i++) {
                double px = points.get(i).x;
                double py = points.get(i).y;
                double mx = points.get(j).x;
                double my = points.get(j).y;
                if ((px == latitude && py == longitude) || (mx == latitude && my == longitude)) {
                    return true;
                }

                // The half-open test counts an edge only when it straddles the horizontal line
                // through the point. A vertex shared by two edges is therefore not counted twice,
                // and horizontal edges are skipped, which keeps my - py nonzero below.
                if ((py < longitude && my >= longitude) || (py >= longitude && my < longitude)) {
                    // x is where the edge meets that horizontal line. Each crossing to the right
                    // flips the inside flag, so an odd number of crossings means inside.
                    double x = px + (longitude - py) * (mx - px) / (my - py);
                    if (x == latitude) {
                        return true;
                    }

                    if (x > latitude) {
                        iSinside = !iSinside;
                    }
                }
                j = i;
            }
        }

        return iSinside;
    }

    //判断点是否与已有星星的距离小于给定范围
    private static boolean isNearStar(ShineLayout container, int discRange, int x, int y) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only ImageView children are compared, using their leftMargin and topMargin as the
            // star position; the distance must be strictly under discRange.
            if (child instanceof ImageView) {
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    PointF pointF0 = new PointF(layoutParams.leftMargin, layoutParams.topMargin);
                    PointF pointF1 = new PointF(x, y);
                    float distance = distance(pointF0, pointF1);
                    if (distance < discRange) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Point randomPosition(float radius, List<Point> list, ShineLayout container) {
        // 随机点 放入到区域内
        while (true) {
            // Each coordinate is drawn from 0 inclusive to 2 * radius exclusive and then
            // truncated; the loop keeps drawing until a candidate passes both checks.
            int x = (int) (0 + Math.random() * (radius * 2));
            int y = (int) (0 + Math.random() * (radius * 2));

            Point point = new Point(x, y);

            //判断点是否在里面，在里面直接return
            if (isNearStar(container, 50, x, y))  continue;

            if (isPointInPolygon(x, y, list)) return point;
        }
    }

}
