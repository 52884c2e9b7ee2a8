/*
 * Converts dp values to pixels with one shared static density, truncating the result toward zero.
 */
package com.sylavio.recyclerview.plugin.pageindicator;

public final class Dps {

    public static float density = 1;

    public static final int getDp(int value) {
        return (int) (value * density);
    }

    public static final int getDp(float value) {
        return (int) (value * density);
    }

}
