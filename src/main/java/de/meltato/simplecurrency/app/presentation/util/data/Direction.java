package de.meltato.simplecurrency.app.presentation.util.data;

/**
 * Entity with static fields <code>from</code> and <code>to</code>.
 * Used for swapping countries (from and to) in the calculation view.
 */
public class Direction {


    /**
     * Distinct int tags for the two sides of the calculation.
     */
    public static final int FROM = 0;
    public static final int TO = 1;
}
