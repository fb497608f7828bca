/* Stand-in for a class of the app's own R8-built copy of Material; only the chip case of the merged
 * listener views.game.models.ToggleListener names it, and the app never runs that case (Material's own
 * Chip does that work). Called members only. */
package sdkcopy.com.google.android.material.chip;

import android.widget.CompoundButton;

public class Chip {
    public checkable.CheckedListener j;
    public CompoundButton.OnCheckedChangeListener i;
}
