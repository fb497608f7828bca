/*
 * Immutable fill description for a shape: a name, color and opacity values, the Path fill rule,
 * and enabled and hidden flags. Its a method turns it into drawable content for one layer.
 */
package shapes;

import android.graphics.Path;

import a0.a_2;

public final class ShapeFill implements n6.b_2 {
    public final String name;
    public final m6.a_2 color;
    public final m6.a_2 opacity;
    public final Path.FillType fillType;

    public final boolean fillEnabled;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, m6.a_2 color, m6.a_2 opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final h6.c_2 a(f6.u_2 drawable, f6.h_2 composition, o6.b_2 layer) {
        // Each call builds a new h6.g_2 for the given drawable and layer, sharing this fill.
        return new h6.g_2(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return a_2.q(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
