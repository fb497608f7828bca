/*
 * A named path value with an index and a hidden flag; a turns it into h6.t_2 content bound to one
 * layer, and toString shows the name and index.
 */
package shapes;

import el.a_2;

public final class ShapePath implements n6.b_2 {
    public final int index;
    public final String name;
    public final m6.a_2 shapePath;

    public final boolean hidden;

    /**
     * shapePath is kept by reference, and every content built by a shares it.
     */
    public ShapePath(String name, int index, m6.a_2 shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public final h6.c_2 a(f6.u_2 drawable, f6.h_2 composition, o6.b_2 layer) {
        return new h6.t_2(drawable, layer, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");
        return a_2.r(sb, this.index, '}');
    }
}
