/*
 * Wraps an array of Crosspromo entries under the JSON-style key crosspromo.
 */
package com.nortalor.cyranix.models;

public class PojoCrossPromo {
    private Crosspromo[] crosspromo;

    public Crosspromo[] getCrosspromo() {
        return crosspromo;
    }

    public void setCrosspromo(Crosspromo[] crosspromo) {
        this.crosspromo = crosspromo;
    }

    @Override
    public String toString() {
        // Concatenating an array prints its type and identity hash, not the entries inside it.
        return "ClassPojo [crosspromo = " + crosspromo + "]";
    }
}
