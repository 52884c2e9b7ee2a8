/*
 * Places the views of one screen by setting the left, top, width and height of each entry in the
 * views map. Horizontal values are percentages of the panel width. Vertical values come from one
 * band height, (height - 59*scale)/5, stacked in four rows with 5*scale gaps. Rows after the first
 * read the top and height already set on a view above them, so the statements must run in their
 * present order. Every key must be present in the map, because views.get returns null for a
 * missing key and the following .vw then throws a NullPointerException.
 */
package com.garbelio.iot2dehghan.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_termostatlayout1 {

		/**
		 * Works only through the views map and width, height and scale. The top row uses height H,
		 * the two middle rows 1.5*H and the bottom row H, so the stack ends near the panel height
		 * minus 24*scale. Example: with height 1000 and scale 2, H is 176.4; before int truncation
		 * the rows end at 952.
		 */
		public static void LS_general(anywheresoftware.b4a.BA ba, View activity, anywheresoftware.b4a.keywords.LayoutValues roots_LayoutValues
                ,Map roots_props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
			// Each position or size is cast to int, so the fractional part is dropped; with width
			// 600, a 29.34% width gives 176.
			final int PanelWidth =width;
			final int PanelHeight=height;
			// The three top-row views span 4%, 40% and 62% with widths 34%, 20% and 34%, which
			// leaves 2% gaps and a 4% right margin.
			views.get("laboff").vw.setLeft((int)(4d/100*PanelWidth));
			views.get("laboff").vw.setTop((int)(20d*scale));
			views.get("laboff").vw.setWidth((int)(34d/100*PanelWidth));
			views.get("laboff").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labnum").vw.setLeft((int)(40d/100*PanelWidth));
			views.get("labnum").vw.setTop((int)(20d*scale));
			views.get("labnum").vw.setWidth((int)(20d/100*PanelWidth));
			views.get("labnum").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labon").vw.setLeft((int)(62d/100*PanelWidth));
			views.get("labon").vw.setTop((int)(20d*scale));
			views.get("labon").vw.setWidth((int)(34d/100*PanelWidth));
			views.get("labon").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labdown").vw.setLeft((int)(4d/100*PanelWidth));
			// Uses labon's final top and height, so labon must be placed before this row; with
			// H=176.4 and scale 2, the top is 40+176+10=226.
			views.get("labdown").vw.setTop((int)(views.get("labon").vw.getTop()+views.get("labon").vw.getHeight()+5d*scale));
			views.get("labdown").vw.setWidth((int)(20d/100*PanelWidth));
			// 1.5 times the band height; with H=176.4 this truncates to 264.
			views.get("labdown").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			views.get("labup").vw.setLeft((int)(76d/100*PanelWidth));
			views.get("labup").vw.setTop((int)(views.get("labon").vw.getTop()+views.get("labon").vw.getHeight()+5d*scale));
			views.get("labup").vw.setWidth((int)(20d/100*PanelWidth));
			views.get("labup").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			// This row spans 4% to 24%, 26% to 74% and 76% to 96% of the width.
			views.get("pance").vw.setLeft((int)(26d/100*PanelWidth));
			views.get("pance").vw.setTop((int)(views.get("labon").vw.getTop()+views.get("labon").vw.getHeight()+5d*scale));
			views.get("pance").vw.setWidth((int)(48d/100*PanelWidth));
			views.get("pance").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			views.get("l_temp").vw.setLeft((int)(1d/100*PanelWidth));
			// The top is a fraction of pance's height alone, and pance's top is not added, so
			// these values depend on pance having been sized first.
			views.get("l_temp").vw.setTop((int)((views.get("pance").vw.getHeight())/6d));
			views.get("l_temp").vw.setWidth((int)(46d/100*PanelWidth));
			views.get("l_temp").vw.setHeight((int)((views.get("pance").vw.getHeight())/2d));
			views.get("l_setpoint").vw.setLeft((int)(1d/100*PanelWidth));
			views.get("l_setpoint").vw.setTop((int)(views.get("l_temp").vw.getTop()+views.get("l_temp").vw.getHeight()));
			views.get("l_setpoint").vw.setWidth((int)(46d/100*PanelWidth));
			// l_temp takes half of pance's height from one sixth down, and l_setpoint fills the
			// following quarter, minus 2*scale.
			views.get("l_setpoint").vw.setHeight((int)((views.get("pance").vw.getHeight())/4d-2d*scale));
			views.get("panlow").vw.setLeft((int)(4d/100*PanelWidth));
			// Anchors below labup, which shares its row top and height with labdown and pance.
			views.get("panlow").vw.setTop((int)(views.get("labup").vw.getTop()+views.get("labup").vw.getHeight()+5d*scale));
			// Three 29.34% columns at 4%, 35.34% and 66.66% end at 96% with 2% gaps.
			views.get("panlow").vw.setWidth((int)(29.34d/100*PanelWidth));
			views.get("panlow").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			views.get("panmed").vw.setLeft((int)(35.34d/100*PanelWidth));
			views.get("panmed").vw.setTop((int)(views.get("labup").vw.getTop()+views.get("labup").vw.getHeight()+5d*scale));
			views.get("panmed").vw.setWidth((int)(29.34d/100*PanelWidth));
			views.get("panmed").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			// l_rmedium and l_rhigh take exactly the frame of panmed and panhigh.
			views.get("l_rmedium").vw.setLeft((int)(35.34d/100*PanelWidth));
			views.get("l_rmedium").vw.setTop((int)(views.get("labup").vw.getTop()+views.get("labup").vw.getHeight()+5d*scale));
			views.get("l_rmedium").vw.setWidth((int)(29.34d/100*PanelWidth));
			views.get("l_rmedium").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			views.get("panhigh").vw.setLeft((int)(66.66d/100*PanelWidth));
			views.get("panhigh").vw.setTop((int)(views.get("labup").vw.getTop()+views.get("labup").vw.getHeight()+5d*scale));
			views.get("panhigh").vw.setWidth((int)(29.34d/100*PanelWidth));
			views.get("panhigh").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			views.get("l_rhigh").vw.setLeft((int)(66.66d/100*PanelWidth));
			views.get("l_rhigh").vw.setTop((int)(views.get("labup").vw.getTop()+views.get("labup").vw.getHeight()+5d*scale));
			views.get("l_rhigh").vw.setWidth((int)(29.34d/100*PanelWidth));
			views.get("l_rhigh").vw.setHeight((int)((((PanelHeight*1d)-59d*scale)/5d)*3d/2d));
			// Centres a square of side 2h/3 - 10*scale, where h is panhigh's height, across
			// panhigh's width. Example: width 176, h 264 and scale 2 give side 156 and left
			// 88-88+10=10. All three image views copy panhigh's sizes, so they assume the three
			// columns are the same size.
			views.get("imageview1").vw.setLeft((int)(((views.get("panhigh").vw.getWidth())/2d)-((views.get("panhigh").vw.getHeight()*2d)/6d)+5d*scale));
			views.get("imageview1").vw.setTop((int)(5d*scale));
			views.get("imageview1").vw.setWidth((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("imageview1").vw.setHeight((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("l_low").vw.setLeft((int)(1d/100*PanelWidth));
			// Placed just under its image; with the example, the top is 10+156+2=168 and the
			// height is 264/3-4=84, ending at 252 inside 264.
			views.get("l_low").vw.setTop((int)(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()+1d*scale));
			views.get("l_low").vw.setWidth((int)((views.get("panhigh").vw.getWidth())-(2d/100*PanelWidth)));
			views.get("l_low").vw.setHeight((int)((views.get("panhigh").vw.getHeight())/3d-2d*scale));
			views.get("imageview2").vw.setLeft((int)(((views.get("panhigh").vw.getWidth())/2d)-((views.get("panhigh").vw.getHeight()*2d)/6d)+5d*scale));
			views.get("imageview2").vw.setTop((int)(5d*scale));
			views.get("imageview2").vw.setWidth((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("imageview2").vw.setHeight((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("l_medium").vw.setLeft((int)(1d/100*PanelWidth));
			views.get("l_medium").vw.setTop((int)(views.get("imageview2").vw.getTop()+views.get("imageview2").vw.getHeight()+1d*scale));
			views.get("l_medium").vw.setWidth((int)((views.get("panhigh").vw.getWidth())-(2d/100*PanelWidth)));
			views.get("l_medium").vw.setHeight((int)((views.get("panhigh").vw.getHeight())/3d-2d*scale));
			views.get("imageview3").vw.setLeft((int)(((views.get("panhigh").vw.getWidth())/2d)-((views.get("panhigh").vw.getHeight()*2d)/6d)+5d*scale));
			views.get("imageview3").vw.setTop((int)(5d*scale));
			views.get("imageview3").vw.setWidth((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("imageview3").vw.setHeight((int)(((views.get("panhigh").vw.getHeight()*2d)/3d)-10d*scale));
			views.get("l_high").vw.setLeft((int)(1d/100*PanelWidth));
			views.get("l_high").vw.setTop((int)(views.get("imageview3").vw.getTop()+views.get("imageview3").vw.getHeight()+1d*scale));
			views.get("l_high").vw.setWidth((int)((views.get("panhigh").vw.getWidth())-(2d/100*PanelWidth)));
			views.get("l_high").vw.setHeight((int)((views.get("panhigh").vw.getHeight())/3d-2d*scale));
			// The bottom row anchors on panhigh, whose top and height match panlow and panmed. Its
			// four 21% columns start at 4%, 27.66%, 51.33% and 75% and use band height H.
			views.get("labauto").vw.setLeft((int)(4d/100*PanelWidth));
			views.get("labauto").vw.setTop((int)(views.get("panhigh").vw.getTop()+views.get("panhigh").vw.getHeight()+5d*scale));
			views.get("labauto").vw.setWidth((int)(21d/100*PanelWidth));
			views.get("labauto").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labmanu").vw.setLeft((int)(27.66d/100*PanelWidth));
			views.get("labmanu").vw.setTop((int)(views.get("panhigh").vw.getTop()+views.get("panhigh").vw.getHeight()+5d*scale));
			views.get("labmanu").vw.setWidth((int)(21d/100*PanelWidth));
			views.get("labmanu").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labcool").vw.setLeft((int)(51.33d/100*PanelWidth));
			views.get("labcool").vw.setTop((int)(views.get("panhigh").vw.getTop()+views.get("panhigh").vw.getHeight()+5d*scale));
			views.get("labcool").vw.setWidth((int)(21d/100*PanelWidth));
			views.get("labcool").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
			views.get("labhot").vw.setLeft((int)(75d/100*PanelWidth));
			views.get("labhot").vw.setTop((int)(views.get("panhigh").vw.getTop()+views.get("panhigh").vw.getHeight()+5d*scale));
			views.get("labhot").vw.setWidth((int)(21d/100*PanelWidth));
			views.get("labhot").vw.setHeight((int)(((PanelHeight*1d)-59d*scale)/5d));
		}

}
