/*
 * Orders SpecialTable objects so that tables whose priority is not "NM" come first, from most
 * players to fewest, and "NM" tables come last, all equal to each other.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.nortalor.cyranix.models.SpecialTable;

import java.util.Comparator;

public class SortByNM implements Comparator {

    @Override
    public int compare(Object o, Object o2) {
        // Both arguments must be SpecialTable instances with a non-null priority, or a cast or
        // equals call throws.
        if (((SpecialTable) o).getPriority().equals("NM") && ((SpecialTable) o2).getPriority().equals("NM")) {
            return 0;
        } else if (((SpecialTable) o).getPriority().equals("NM") && !((SpecialTable) o2).getPriority().equals("NM")) {
            return 1;
        } else if (!((SpecialTable) o).getPriority().equals("NM") && ((SpecialTable) o2).getPriority().equals("NM")) {
            // Every branch returns -1, so a non-NM table with 2 players still precedes an NM table
            // with 5.
            if (((SpecialTable) o).getPlayers() == ((SpecialTable) o2).getPlayers())
                return -1;
            else if (((SpecialTable) o).getPlayers() > ((SpecialTable) o2).getPlayers())
                return -1;
            else
                return -1;
        } else {
            // When neither is NM, more players sort first: 4 against 3 gives -1.
            if (((SpecialTable) o).getPlayers() == ((SpecialTable) o2).getPlayers())
                return 0;
            else if (((SpecialTable) o).getPlayers() > ((SpecialTable) o2).getPlayers())
                return -1;
            else
                return 1;
        }

    }
}
