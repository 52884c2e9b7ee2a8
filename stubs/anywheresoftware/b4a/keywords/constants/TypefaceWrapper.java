// Stand-in for the B4A runtime's Typeface keyword (anywheresoftware.b4a.keywords.constants.TypefaceWrapper), written
// from this project's calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final int STYLE_BOLD = Typeface.BOLD;
    private static Typeface fontAwesome, materialIcons;

    public static Typeface CreateNew(Typeface base, int style) {
        return Typeface.create(base, style);
    }

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) fontAwesome = assetOrDefault("b4x_fontawesome.otf");
        return fontAwesome;
    }

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) materialIcons = assetOrDefault("b4x_materialicons.ttf");
        return materialIcons;
    }

    // The icon fonts are used when the app ships them in its assets; otherwise the default font stands in.
    private static Typeface assetOrDefault(String fileName) {
        try {
            return LoadFromAssets(fileName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
