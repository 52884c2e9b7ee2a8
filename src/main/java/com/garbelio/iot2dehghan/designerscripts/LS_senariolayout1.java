/*
 * Places a fixed set of named views in a two-column grid by writing each one's left, top, width
 * and height from _wi, _he and _density. LS_general fetches each view by key from _b and sets its
 * bounds through the wrapper's vw field, so every key used here must be present; a missing key
 * makes get return null and the .vw access throw a NullPointerException. The left column takes
 * 0.53 of the width and the right column the other 0.47, and the rows in each column add up to the
 * full height.
 */
package com.garbelio.iot2dehghan.designerscripts;

public class LS_senariolayout1 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv,java.util.Map dic, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _b, int _wi, int _he, float _density)throws Exception{
// The scale rate is set once, before any bounds are written; nothing else in this method reads it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// positions and sizes are fractions of the available width (_wi) and height (_he), margins are scaled by _density
_b.get("p_study").vw.setLeft((int)(0d));
_b.get("p_study").vw.setTop((int)(0d));
// Left-column widths subtract 2*_density to leave a gap before the right column at 0.53*_wi; with
// _wi=1000 and _density=2 the width is 526, ending 4 px short of 530.
_b.get("p_study").vw.setWidth((int)(0.53*_wi-2d*_density));
// Heights also subtract 2*_density to leave a strip under each row, while the next row still
// starts at the full boundary: p_educate starts at exactly 0.19*_he.
_b.get("p_study").vw.setHeight((int)(0.19*_he-2d*_density));
// The image box is centred on 0.265*_wi, half the left column's 0.53*_wi, by shifting left by half
// its 0.035*_he width; for _wi=1000 and _he=2000 it spans 230 to 300 around 265.
_b.get("p_aksstudy").vw.setLeft((int)(0.265*_wi-0.0175*_he));
_b.get("p_aksstudy").vw.setTop((int)(0.045*_he));
_b.get("p_aksstudy").vw.setWidth((int)(0.0175*_he+0.0175*_he));
_b.get("p_aksstudy").vw.setHeight((int)(0.02*2*_he));
_b.get("l_study").vw.setLeft((int)(0));
// Each label ends 0.01*_he above its row's nominal height: here 0.11+0.07=0.18 against 0.19, and
// in the 0.17 rows 0.09+0.07=0.16.
_b.get("l_study").vw.setTop((int)(0.11*_he));
_b.get("l_study").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("l_study").vw.setHeight((int)(0.07*_he-2d*_density));
// Right-column views all start at 0.53*_wi and take 0.47*_wi with no density subtraction, so their
// right edge lands exactly at _wi.
_b.get("p_housework").vw.setLeft((int)(0.53*_wi));
_b.get("p_housework").vw.setTop((int)(0d));
_b.get("p_housework").vw.setWidth((int)(0.47*_wi));
_b.get("p_housework").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("l_housework").vw.setLeft((int)(0*_wi));
_b.get("l_housework").vw.setTop((int)(0.09*_he));
_b.get("l_housework").vw.setWidth((int)(0.47*_wi));
_b.get("l_housework").vw.setHeight((int)(0.07*_he-2d*_density));
// Right-column image boxes centre on 0.235*_wi, half the 0.47*_wi column; this box is 0.025*_he
// wide, so it shifts left by 0.0125*_he.
_b.get("p_akshousework").vw.setLeft((int)(0.235*_wi-0.0125*_he));
_b.get("p_akshousework").vw.setTop((int)(0.035*_he));
_b.get("p_akshousework").vw.setWidth((int)(0.0125*_he+0.0125*_he));
_b.get("p_akshousework").vw.setHeight((int)(0.04*_he));
_b.get("p_educate").vw.setLeft((int)(0d));
// The (int) casts truncate, so with _he=1999 this top, 379.81, becomes 379.
_b.get("p_educate").vw.setTop((int)(0.19*_he));
_b.get("p_educate").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_educate").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("p_akseducate").vw.setLeft((int)(0.265*_wi-0.025*_he));
_b.get("p_akseducate").vw.setTop((int)(0.045*_he));
_b.get("p_akseducate").vw.setWidth((int)(0.05*_he));
_b.get("p_akseducate").vw.setHeight((int)(0.04*_he));
_b.get("l_educate").vw.setLeft((int)(0));
_b.get("l_educate").vw.setTop((int)(0.09*_he));
_b.get("l_educate").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("l_educate").vw.setHeight((int)(0.07*_he-2d*_density));
_b.get("p_holiday").vw.setLeft((int)(0.53*_wi));
_b.get("p_holiday").vw.setTop((int)(0.17*_he));
_b.get("p_holiday").vw.setWidth((int)(0.47*_wi));
_b.get("p_holiday").vw.setHeight((int)(0.19*_he-2d*_density));
_b.get("p_aksholiday").vw.setLeft((int)(0.235*_wi-0.02*_he));
_b.get("p_aksholiday").vw.setTop((int)(0.045*_he));
_b.get("p_aksholiday").vw.setWidth((int)(0.04*_he));
_b.get("p_aksholiday").vw.setHeight((int)(0.04*_he));
_b.get("l_holiday").vw.setLeft((int)(0));
_b.get("l_holiday").vw.setTop((int)(0.11*_he));
_b.get("l_holiday").vw.setWidth((int)(0.47*_wi));
_b.get("l_holiday").vw.setHeight((int)(0.07*_he-2d*_density));
// Left-column tops 0, 0.19, 0.36, 0.53 and 0.66 each equal the previous top plus that row's
// height, so rows stack without overlap.
_b.get("p_eat").vw.setLeft((int)(0d));
_b.get("p_eat").vw.setTop((int)(0.36*_he));
_b.get("p_eat").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_eat").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("l_eat").vw.setLeft((int)(0));
_b.get("l_eat").vw.setTop((int)(0.09*_he));
_b.get("l_eat").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("l_eat").vw.setHeight((int)(0.07*_he-2d*_density));
_b.get("p_akseat").vw.setLeft((int)(0.265*_wi-0.0175*_he));
_b.get("p_akseat").vw.setTop((int)(0.045*_he));
_b.get("p_akseat").vw.setWidth((int)(0.035*_he));
_b.get("p_akseat").vw.setHeight((int)(0.04*_he));
// Right-column tops are 0, 0.17, 0.36, 0.49, 0.66 and 0.83, so the two columns share row
// boundaries only at 0, 0.36, 0.66 and the bottom edge.
_b.get("p_prepare").vw.setLeft((int)(0.53*_wi));
_b.get("p_prepare").vw.setTop((int)(0.36*_he));
_b.get("p_prepare").vw.setWidth((int)(0.47*_wi));
_b.get("p_prepare").vw.setHeight((int)(0.13*_he-2d*_density));
// In the 0.13*_he rows the label shrinks to 0.06*_he and sits at 0.06*_he, ending at 0.12, so the
// same 0.01*_he bottom margin holds.
_b.get("l_prepare").vw.setLeft((int)(0));
_b.get("l_prepare").vw.setTop((int)(0.06*_he));
_b.get("l_prepare").vw.setWidth((int)(0.47*_wi));
_b.get("l_prepare").vw.setHeight((int)(0.06*_he-2d*_density));
_b.get("p_aksprepare").vw.setLeft((int)(0.235*_wi-0.0175*_he));
_b.get("p_aksprepare").vw.setTop((int)(0.02*_he));
_b.get("p_aksprepare").vw.setWidth((int)(0.035*_he));
_b.get("p_aksprepare").vw.setHeight((int)(0.04*_he));
_b.get("p_sport").vw.setLeft((int)(0*_wi));
_b.get("p_sport").vw.setTop((int)(0.53*_he));
_b.get("p_sport").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_sport").vw.setHeight((int)(0.13*_he-2d*_density));
_b.get("l_sport").vw.setLeft((int)(0));
_b.get("l_sport").vw.setTop((int)(0.06*_he));
_b.get("l_sport").vw.setWidth((int)(0.53*_wi));
_b.get("l_sport").vw.setHeight((int)(0.06*_he-2d*_density));
// Centred on 0.265*_wi with half of its 0.04*_he width taken off the left edge.
_b.get("p_akssport").vw.setLeft((int)(0.265*_wi-0.02*_he));
_b.get("p_akssport").vw.setTop((int)(0.02*_he));
_b.get("p_akssport").vw.setWidth((int)(0.04*_he));
_b.get("p_akssport").vw.setHeight((int)(0.04*_he));
_b.get("p_cinama").vw.setLeft((int)(0.53*_wi));
_b.get("p_cinama").vw.setTop((int)(0.49*_he));
_b.get("p_cinama").vw.setWidth((int)(0.47*_wi));
_b.get("p_cinama").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("l_cinama").vw.setLeft((int)(0));
_b.get("l_cinama").vw.setTop((int)(0.09*_he));
_b.get("l_cinama").vw.setWidth((int)(0.47*_wi));
_b.get("l_cinama").vw.setHeight((int)(0.07*_he-2d*_density));
_b.get("p_akscinama").vw.setLeft((int)(0.235*_wi-0.02*_he));
_b.get("p_akscinama").vw.setTop((int)(0.04*_he));
_b.get("p_akscinama").vw.setWidth((int)(0.04*_he));
_b.get("p_akscinama").vw.setHeight((int)(0.04*_he));
// p_senex runs from 0.66*_he to the bottom edge (0.66+0.34=1.0); with no row below it, its height
// subtracts no _density.
_b.get("p_senex").vw.setLeft((int)(0*_wi));
_b.get("p_senex").vw.setTop((int)(0.66*_he));
_b.get("p_senex").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_senex").vw.setHeight((int)(0.34*_he));
_b.get("l_senex").vw.setLeft((int)(0*_wi));
// 0.26+0.07=0.33, again 0.01*_he short of the 0.34*_he row; this label's height keeps no density
// margin either.
_b.get("l_senex").vw.setTop((int)(0.26*_he));
_b.get("l_senex").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("l_senex").vw.setHeight((int)(0.07*_he));
_b.get("p_tv").vw.setLeft((int)(0.53*_wi));
_b.get("p_tv").vw.setTop((int)(0.66*_he));
_b.get("p_tv").vw.setWidth((int)(0.47*_wi));
_b.get("p_tv").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("l_tv").vw.setLeft((int)(0*_wi));
_b.get("l_tv").vw.setTop((int)(0.09*_he));
_b.get("l_tv").vw.setWidth((int)(0.47*_wi));
_b.get("l_tv").vw.setHeight((int)(0.07*_he-2d*_density));
_b.get("p_akstv").vw.setLeft((int)(0.235*_wi-0.02*_he));
_b.get("p_akstv").vw.setTop((int)(0.035*_he));
_b.get("p_akstv").vw.setWidth((int)(0.04*_he));
_b.get("p_akstv").vw.setHeight((int)(0.04*_he));
// p_wakeup closes the right column at 0.83+0.17=1.0 and, like p_senex, keeps its full height.
_b.get("p_wakeup").vw.setLeft((int)(0.53*_wi));
_b.get("p_wakeup").vw.setTop((int)(0.83*_he));
_b.get("p_wakeup").vw.setWidth((int)(0.47*_wi));
_b.get("p_wakeup").vw.setHeight((int)(0.17*_he));
// Centred on 0.235*_wi by shifting left by 0.0275*_he, half of the 0.055*_he width.
_b.get("p_akswakeup").vw.setLeft((int)(0.235*_wi-0.0275*_he));
_b.get("p_akswakeup").vw.setTop((int)(0.035*_he));
_b.get("p_akswakeup").vw.setWidth((int)(0.055*_he));
_b.get("p_akswakeup").vw.setHeight((int)(0.04*_he));
_b.get("l_wakeup").vw.setLeft((int)(0));
_b.get("l_wakeup").vw.setTop((int)(0.09*_he));
_b.get("l_wakeup").vw.setWidth((int)(0.47*_wi));
_b.get("l_wakeup").vw.setHeight((int)(0.07*_he));
// Each p_v key receives the same formulas as its p_ counterpart, so the pairs share bounds only
// while both sets are edited together.
_b.get("p_vstudy").vw.setLeft((int)(0));
_b.get("p_vstudy").vw.setTop((int)(0));
_b.get("p_vstudy").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_vstudy").vw.setHeight((int)(0.19*_he-2d*_density));
_b.get("p_vhousework").vw.setLeft((int)(0.53*_wi));
_b.get("p_vhousework").vw.setTop((int)(0));
_b.get("p_vhousework").vw.setWidth((int)(0.47*_wi));
_b.get("p_vhousework").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("p_veducate").vw.setLeft((int)(0));
_b.get("p_veducate").vw.setTop((int)(0.19*_he));
_b.get("p_veducate").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_veducate").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("p_vholiday").vw.setLeft((int)(0.53*_wi));
_b.get("p_vholiday").vw.setTop((int)(0.17*_he));
_b.get("p_vholiday").vw.setWidth((int)(0.47*_wi));
_b.get("p_vholiday").vw.setHeight((int)(0.19*_he-2d*_density));
_b.get("p_veat").vw.setLeft((int)(0));
_b.get("p_veat").vw.setTop((int)(0.36*_he));
_b.get("p_veat").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_veat").vw.setHeight((int)(0.17*_he-2d*_density));
_b.get("p_vprepare").vw.setLeft((int)(0.53*_wi));
_b.get("p_vprepare").vw.setTop((int)(0.36*_he));
_b.get("p_vprepare").vw.setWidth((int)(0.47*_wi));
_b.get("p_vprepare").vw.setHeight((int)(0.13*_he-2d*_density));
_b.get("p_vsport").vw.setLeft((int)(0*_wi));
_b.get("p_vsport").vw.setTop((int)(0.53*_he));
_b.get("p_vsport").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_vsport").vw.setHeight((int)(0.13*_he-2d*_density));
_b.get("p_vcinama").vw.setLeft((int)(0.53*_wi));
_b.get("p_vcinama").vw.setTop((int)(0.49*_he));
_b.get("p_vcinama").vw.setWidth((int)(0.47*_wi));
_b.get("p_vcinama").vw.setHeight((int)(0.17*_he-2d*_density));
// Matches p_senex: full-height bottom-left cell, with the density gap only on the width.
_b.get("p_vsenex").vw.setLeft((int)(0));
_b.get("p_vsenex").vw.setTop((int)(0.66*_he));
_b.get("p_vsenex").vw.setWidth((int)(0.53*_wi-2d*_density));
_b.get("p_vsenex").vw.setHeight((int)(0.34*_he));
_b.get("p_vtv").vw.setLeft((int)(0.53*_wi));
_b.get("p_vtv").vw.setTop((int)(0.66*_he));
_b.get("p_vtv").vw.setWidth((int)(0.47*_wi));
_b.get("p_vtv").vw.setHeight((int)(0.17*_he-2d*_density));
// Matches p_wakeup: bottom-right cell reaching 1.0 of the height.
_b.get("p_vwakeup").vw.setLeft((int)(0.53*_wi));
_b.get("p_vwakeup").vw.setTop((int)(0.83*_he));
_b.get("p_vwakeup").vw.setWidth((int)(0.47*_wi));
_b.get("p_vwakeup").vw.setHeight((int)(0.17*_he));
// Every key has been written once; the views are changed through _b and nothing is returned.
return;
}
}
