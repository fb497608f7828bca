/*
 * Named group of child shape items with a hidden flag; a builds an h6.d_2 that also receives the
 * composition, and toString lists each child through its own toString.
 */
package shapes;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements n6.b_2 {
    public final String name;
    public final List items;

    public final boolean hidden;

    /**
     * items is stored as given, not copied, so the caller's later changes show up here.
     */
    public ShapeGroup(String name, List items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public final h6.c_2 a(f6.u_2 drawable, f6.h_2 composition, o6.b_2 layer) {
        return new h6.d_2(drawable, layer, this, composition);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + "}";
    }
}
