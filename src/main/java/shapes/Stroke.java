/*
 * Holds what is needed to stroke a path: color, width, opacity, an optional dash pattern with an
 * offset, cap and join styles, a miter limit and a hidden flag. a turns it into h6.u_2 content
 * bound to one layer.
 */
package shapes;

import java.util.ArrayList;

public final class Stroke implements n6.b_2 {
    public final String name;
    public final m6.b_2 color;
    public final m6.a_2 width;
    public final m6.b_2 offset;
    public final float miterLimit;
    public final ArrayList dashPattern;
    public final m6.a_2 opacity;
    public final LineCap lineCap;
    public final LineJoin lineJoin;

    public final boolean hidden;

    public Stroke(String name, m6.b_2 color, ArrayList dashPattern, m6.a_2 opacity, m6.a_2 width, m6.b_2 offset, LineCap lineCap, LineJoin lineJoin, float miterLimit, boolean hidden) {
        this.name = name;
        this.color = color;
        // The dash list is kept as the caller's own list, not copied.
        this.dashPattern = dashPattern;
        this.opacity = opacity;
        this.width = width;
        this.offset = offset;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public final h6.c_2 a(f6.u_2 drawable, f6.h_2 composition, o6.b_2 layer) {
        return new h6.u_2(drawable, layer, this);
    }
}
