package com.nortalor.cyranix.utils;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view along a quadratic Bezier curve from its own origin to (deltaX, deltaY). deltaX
 * and deltaY must be set before initialize runs.
 */
public class ArcTranslateAnimation extends Animation {

    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint;
    public float deltaX;
    public float deltaY;


    //Use this formula to calculate your bezier point
    //B(t) = (1-t)^2 P0 + 2(1-t)t P1 + t^2 P2
    public static long calculateBezierPoint(final float t, final float p0, final float p1, final float p2) {
        double returnPoint;

        returnPoint = (Math.pow(1 - t, 2) * p0) + (1 - t) * 2 * t * p1 + Math.pow(t, 2) * p2;

        // The point is rounded to whole pixels. For t = 0.5, p0 = 0, p1 = 0, p2 = 100 the point is
        // 25.
        return Math.round(returnPoint);
    }


    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        //Calculate Bezier points according to our interpolatedTime
        final float bezierPointx = calculateBezierPoint(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
        final float bezierPointy = calculateBezierPoint(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);

        //Translate the matrix to the current point on the curve
        transformation.getMatrix().setTranslate(bezierPointx, bezierPointy);
    }

    @Override
    public final void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        //Resolve the coordinates as absolute values
        //startX and startY are resolved from 0
        startX = resolveSize(0, 0f, width, parentWidth);


        endX = resolveSize(0, deltaX, width, parentWidth);

        startY = resolveSize(0, 0f, height, parentHeight);
        endY = resolveSize(0, deltaY, height, parentHeight);

        //Set the point objects
        startPoint = new PointF(startX, startY);
        endPoint = new PointF(endX, endY);

        //Set the control point
        controlPoint = new PointF(startX, endY);
    }

}
