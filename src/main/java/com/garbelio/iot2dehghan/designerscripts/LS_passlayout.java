/*
 * Lays out a top bar and, beneath it, a 3-by-4 grid of square cells. Every size and offset is a
 * fraction of width, so height and scale never affect the result. ac_enter is placed first. Each
 * row's top is then derived from the bottom of a view positioned earlier (ac_enter, l_3, l_4,
 * l_7), so the statements must keep this order. Reading getTop or getHeight before the referenced
 * view is set would use its previous geometry. Every key looked up must exist in anchors, because
 * a missing one makes get return null and the .vw access throws.
 */
package com.garbelio.iot2dehghan.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_passlayout {
/**
 * Columns start at 0.04, 0.36 and 0.68 of width and each cell is 0.28 wide. That leaves 0.04 gaps
 * and a right edge at 0.96, mirroring the left margin.
 */
public static void LS_general (BA ba, View view, LayoutValues lv, Map m, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,int width, int height, float scale) throws Exception{
 //rate,rl,rt,rw,rh
LayoutBuilder.setScaleRate(0.3);

// The top bar spans 0.025 to 0.975 of width. At width 1000 it is left 25, top 10, 950 wide and 220
// tall.
anchors.get("ac_enter").vw.setLeft((int)(0.025*width));
anchors.get("ac_enter").vw.setTop((int)(0.01*width));
anchors.get("ac_enter").vw.setWidth((int)(0.95*width));
anchors.get("ac_enter").vw.setHeight((int)(0.22*width));
anchors.get("l_1").vw.setLeft((int)(0.04*width));
// The cast wraps the whole sum, so truncation happens once. At width 1000 the first row's top is
// 10+220+30 = 260.
anchors.get("l_1").vw.setTop((int)(anchors.get("ac_enter").vw.getTop()+anchors.get("ac_enter").vw.getHeight()+0.03*width));
anchors.get("l_1").vw.setWidth((int)(0.28*width));
anchors.get("l_1").vw.setHeight((int)(0.28*width));
anchors.get("l_2").vw.setLeft((int)(0.36*width));
anchors.get("l_2").vw.setTop((int)(anchors.get("ac_enter").vw.getTop()+anchors.get("ac_enter").vw.getHeight()+0.03*width));
anchors.get("l_2").vw.setWidth((int)(0.28*width));
anchors.get("l_2").vw.setHeight((int)(0.28*width));
anchors.get("l_3").vw.setLeft((int)(0.68*width));
anchors.get("l_3").vw.setTop((int)(anchors.get("ac_enter").vw.getTop()+anchors.get("ac_enter").vw.getHeight()+0.03*width));
anchors.get("l_3").vw.setWidth((int)(0.28*width));
anchors.get("l_3").vw.setHeight((int)(0.28*width));
anchors.get("l_4").vw.setLeft((int)(0.04*width));
// Later rows use the smaller 0.0175 gap. At width 1000, 260+280+17.5 = 557.5 truncates to 557, and
// the next rows land at 854 and 1151.
anchors.get("l_4").vw.setTop((int)(anchors.get("l_3").vw.getTop()+anchors.get("l_3").vw.getHeight()+0.0175*width));
anchors.get("l_4").vw.setWidth((int)(0.28*width));
anchors.get("l_4").vw.setHeight((int)(0.28*width));
anchors.get("l_5").vw.setLeft((int)(0.36*width));
anchors.get("l_5").vw.setTop((int)(anchors.get("l_3").vw.getTop()+anchors.get("l_3").vw.getHeight()+0.0175*width));
anchors.get("l_5").vw.setWidth((int)(0.28*width));
anchors.get("l_5").vw.setHeight((int)(0.28*width));
anchors.get("l_6").vw.setLeft((int)(0.68*width));
anchors.get("l_6").vw.setTop((int)(anchors.get("l_3").vw.getTop()+anchors.get("l_3").vw.getHeight()+0.0175*width));
anchors.get("l_6").vw.setWidth((int)(0.28*width));
anchors.get("l_6").vw.setHeight((int)(0.28*width));

anchors.get("l_7").vw.setLeft((int)(0.04*width));
anchors.get("l_7").vw.setTop((int)(anchors.get("l_4").vw.getTop()+anchors.get("l_4").vw.getHeight()+0.0175*width));
anchors.get("l_7").vw.setWidth((int)(0.28*width));
anchors.get("l_7").vw.setHeight((int)(0.28*width));
anchors.get("l_8").vw.setLeft((int)(0.36*width));
anchors.get("l_8").vw.setTop((int)(anchors.get("l_4").vw.getTop()+anchors.get("l_4").vw.getHeight()+0.0175*width));
anchors.get("l_8").vw.setWidth((int)(0.28*width));
anchors.get("l_8").vw.setHeight((int)(0.28*width));
anchors.get("l_9").vw.setLeft((int)(0.68*width));
anchors.get("l_9").vw.setTop((int)(anchors.get("l_4").vw.getTop()+anchors.get("l_4").vw.getHeight()+0.0175*width));
anchors.get("l_9").vw.setWidth((int)(0.28*width));
anchors.get("l_9").vw.setHeight((int)(0.28*width));

// The bottom row chains off l_7, the left cell of the row above. All three cells in a row share
// that single top value.
anchors.get("l_star").vw.setLeft((int)(0.04*width));
anchors.get("l_star").vw.setTop((int)(anchors.get("l_7").vw.getTop()+anchors.get("l_7").vw.getHeight()+0.0175*width));
anchors.get("l_star").vw.setWidth((int)(0.28*width));
anchors.get("l_star").vw.setHeight((int)(0.28*width));
anchors.get("l_0").vw.setLeft((int)(0.36*width));
anchors.get("l_0").vw.setTop((int)(anchors.get("l_7").vw.getTop()+anchors.get("l_7").vw.getHeight()+0.0175*width));
anchors.get("l_0").vw.setWidth((int)(0.28*width));
anchors.get("l_0").vw.setHeight((int)(0.28*width));
anchors.get("l_sharp").vw.setLeft((int)(0.68*width));
anchors.get("l_sharp").vw.setTop((int)(anchors.get("l_7").vw.getTop()+anchors.get("l_7").vw.getHeight()+0.0175*width));
anchors.get("l_sharp").vw.setWidth((int)(0.28*width));
anchors.get("l_sharp").vw.setHeight((int)(0.28*width));


}
}
