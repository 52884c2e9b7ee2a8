/*
 * Holds the settings for the page indicator's dots: a pixel size for each of six size levels,
 * colours, spacing, bound, centring and animation timing. The constructor sets the shared density
 * in Dps before it converts any dp value, then fills in the defaults. The two setters replace all
 * six sizes at once.
 */
package com.sylavio.recyclerview.plugin.pageindicator;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Map;

public class Builder {

    public int dotBound;
    public int defaultColor, selectedColor;
    public int dotSpacing, customInitalPadding;
    public long animDuration;
    public Interpolator animInterpolator;
    public boolean centered;

    // dot size level (6 = largest .. 1 = smallest) -> size in pixels
    public Map<Byte, Integer> dotSizeMap;

    public Builder(Context context) {
        // Density is static, so every Builder shares it and the one built last sets it for all.
        Dps.density = context.getResources().getDisplayMetrics().density;
        dotSizeMap = new HashMap<>();
        dotSizeMap.put((byte) 6, Dps.getDp(6));
        dotSizeMap.put((byte) 5, Dps.getDp(5.0f));
        dotSizeMap.put((byte) 4, Dps.getDp(4.5f));
        dotSizeMap.put((byte) 3, Dps.getDp(3.0f));
        dotSizeMap.put((byte) 2, Dps.getDp(2.5f));
        dotSizeMap.put((byte) 1, Dps.getDp(0.5f));

        dotSpacing = Dps.getDp(3);
        customInitalPadding = -1;
        dotBound = Dps.getDp(40);
        centered = true;

        animDuration = 200;
        animInterpolator = new DecelerateInterpolator();

        // ARGB colour ints: opaque white for dots, opaque black for the selected dot.
        defaultColor = 0xFFFFFFFF;
        selectedColor = 0xFF000000;
    }

    /**
     * Each base dp size is scaled first and then converted. Scale 2 at density 2 gives level 6 =
     * 6*2*2 = 24 px. The int cast truncates, so at scale 1 and density 1, level 1 becomes 0 px.
     */
    public void setDotSizeScale(float scale2x) {
        dotSizeMap.clear();
        dotSizeMap.put((byte) 6, Dps.getDp(6 * scale2x));
        dotSizeMap.put((byte) 5, Dps.getDp(5 * scale2x));
        dotSizeMap.put((byte) 4, Dps.getDp(4.5f * scale2x));
        dotSizeMap.put((byte) 3, Dps.getDp(3 * scale2x));
        dotSizeMap.put((byte) 2, Dps.getDp(2.5f * scale2x));
        dotSizeMap.put((byte) 1, Dps.getDp(0.5f * scale2x));
    }

    /**
     * Values are stored as pixels with no density applied. Index 0 becomes level 1 and index 5
     * becomes level 6, so an array shorter than six throws.
     */
    public void setDotSizes(int[] sizes) {
        dotSizeMap.clear();
        dotSizeMap.put((byte) 6, sizes[5]);
        dotSizeMap.put((byte) 5, sizes[4]);
        dotSizeMap.put((byte) 4, sizes[3]);
        dotSizeMap.put((byte) 3, sizes[2]);
        dotSizeMap.put((byte) 2, sizes[1]);
        dotSizeMap.put((byte) 1, sizes[0]);
    }

}
