/*
 * Mutable path data: an optional start point, a list of curves and a flag for whether the path is
 * closed.
 */
package shapes;

import a0.a_2;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    /**
     * Copies curves into a new list, so later changes to the caller's list don't reach this shape;
     * initialPoint is kept by reference.
     */
    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList(curves);
    }

    /**
     * Creates the point on first use and then reuses it, so anyone holding initialPoint sees the
     * new coordinates.
     */
    public final void setInitialPoint(float x, float y) {
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeData{numCurves=");
        sb.append(this.curves.size());
        // No comma separates the curve count from closed= in the text.
        sb.append("closed=");
        return a_2.q(sb, this.closed, '}');
    }
}
