// Stand-in for the B4A runtime's designer-layout support (anywheresoftware.b4a.keywords.LayoutBuilder), written
// from this project's calls (designer scripts place views through ViewWrapperAndAnchor.vw).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
