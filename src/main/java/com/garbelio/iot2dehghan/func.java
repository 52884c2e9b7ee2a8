/*
 * Static helpers shared by the app's screens and services: settings kept as one text file per key,
 * view styling through background drawables, opening the shown user's main database, and small
 * conversions for device codes, version strings, SMS text, passwords and digits. Per-user settings
 * go through _readsetting and _putglobal by appending "_u" and the value of the global "whichUser"
 * to the key, so that global must be written before user-level reads and writes land under a real
 * user. Many methods return an empty string and act only through their effect on the passed view,
 * file or connection.
 */
package com.garbelio.iot2dehghan;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class func {
private static func mostCurrent = new func();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// Settings: one text file per key in File.DirInternal/settings, "<key>" for app-global keys and
// "<key>_u<user>" for per-user keys; a key never written reads "-1".
public static String  _readsetting(BA _ba,String _key) throws Exception{
// A missing file is the only "not set" signal, so a key whose stored text is literally "-1" cannot
// be told apart from one never written.
if (File.Exists(File.getDirInternal()+"/settings",_key)==Common.False) { 
return BA.NumberToString(-1);};
return File.ReadString(File.getDirInternal()+"/settings",_key);
}
public static String  _putglobal(BA _ba,String _key,String _value) throws Exception{
// The folder is made on every write, so the first write on a fresh install succeeds without any
// setup call.
File.MakeDir(File.getDirInternal(),"settings");
File.WriteString(File.getDirInternal()+"/settings",_key,_value);
return "";
}
public static String  _readusersetting(BA _ba,String _key,String _user) throws Exception{
return _readsetting(_ba,_key+"_u"+_user);
}
public static String  putUserString(BA _ba,String _key,String _value,String _user) throws Exception{
return _putglobal(_ba,_key+"_u"+_user,_value);
}
// User-level settings belong to the user shown (global "whichUser").
public static String  _getsetting(BA _ba,String _key) throws Exception{
// If "whichUser" was never written, the key becomes "<key>_u-1", so such settings are shared by
// all callers until a user is chosen.
return _readusersetting(_ba,_key,_readsetting(_ba,"whichUser"));
}
public static String  _putsetting(BA _ba,String _key,String _value) throws Exception{
return putUserString(_ba,_key,_value,_readsetting(_ba,"whichUser"));
}
public static String  _getsettingordefault(BA _ba,String _key,String _default) throws Exception{
// Reads the app-global key, not the per-user one, so a value saved with _putsetting is not seen
// here.
String _v = _readsetting(_ba,_key);
return _v.equals(BA.NumberToString(-1)) ? _default : _v;
}
// A label over the parent for 2.5 s (a toast when the parent holds no views).
public static String  _showmessage(BA _ba,ConcreteViewWrapper _parent,String _text) throws Exception{
final View _p = _parent.getObject();
// Only a ViewGroup can host the label; any other view falls back to a toast.
if (!(_p instanceof ViewGroup)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_text),Common.False);
return "";};
final ViewGroup _g = (ViewGroup) _p;
final LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject(new android.widget.TextView(_p.getContext()));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(Common.Colors.White);
_lbl.setGravity(Common.Gravity.CENTER);
_lbl.getObject().setPadding(Common.DipToCurrent(12),Common.DipToCurrent(8),Common.DipToCurrent(12),Common.DipToCurrent(8));
// The label gets a filled background with rounded corners of 20 dip through _color_border.
_color_border(_ba,(ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),_lbl.getObject()),0xdd333333,Common.DipToCurrent(20));
// a parent not laid out yet is taken as screen-sized
int _w = _g.getWidth() > 0 ? _g.getWidth() : _p.getResources().getDisplayMetrics().widthPixels;
int _h = _g.getHeight() > 0 ? _g.getHeight() : _p.getResources().getDisplayMetrics().heightPixels;
// With a BALayout parent the label sits at x = w/20, y = 3h/4 and is 9w/10 wide; for w = 1080 that
// is x = 54 and width 972, centred horizontally. Any other ViewGroup gets wrap-content params and
// is placed wherever that layout puts new children.
_g.addView(_lbl.getObject(),_g instanceof BALayout ? new BALayout.LayoutParams(_w/20,_h*3/4,_w*9/10,ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
// The removal is posted on the label itself and runs after 2500 ms. Each call adds its own label,
// so quick repeated calls stack messages over one another.
_lbl.getObject().postDelayed(() -> _g.removeView(_lbl.getObject()),2500);
return "";
}
public static String  _color_border(BA _ba,ConcreteViewWrapper _v,int _color,int _radius) throws Exception{
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_color,_radius);
_v.setBackground(_cd.getObject());
return "";
}
public static String  _color_border1(BA _ba,ConcreteViewWrapper _v,int _color,int _radius,int _strokewidth,int _strokecolor) throws Exception{
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(_color,_radius,_strokewidth,_strokecolor);
_v.setBackground(_cd.getObject());
return "";
}
public static String  _color_pressed(BA _ba,ConcreteViewWrapper _v,int _normal,int _pressed,float _radius) throws Exception{
return _color_border_pressed(_ba,_v,_normal,_pressed,_radius,0,0);
}
public static String  _color_border_pressed(BA _ba,ConcreteViewWrapper _v,int _normal,int _pressed,float _radius,int _strokewidth,int _strokecolor) throws Exception{
ColorDrawable _n = new ColorDrawable();
ColorDrawable _d = new ColorDrawable();
// The radius is truncated to int, so 5.9 px becomes 5 px; a stroke width of 0, as _color_pressed
// passes, draws no border.
_n.Initialize2(_normal,(int) _radius,_strokewidth,_strokecolor);
_d.Initialize2(_pressed,(int) _radius,_strokewidth,_strokecolor);
StateListDrawable _sld = new StateListDrawable();
// A StateListDrawable uses the first state set that matches. The empty set matches every state, so
// it must be added after the pressed entry or the pressed colour would never show.
_sld.addState(new int[]{android.R.attr.state_pressed},_d.getObject());
_sld.addState(new int[]{},_n.getObject());
_v.setBackground(_sld);
return "";
}
// Radii in px for the corners top-left, top-right, bottom-right, bottom-left (x then y); the fill is kept.
public static String  _setcornerradii(BA _ba,ConcreteViewWrapper _v,float _r1,float _r2,float _r3,float _r4,float _r5,float _r6,float _r7,float _r8) throws Exception{
Drawable _bg = _v.getObject().getBackground();
android.graphics.drawable.GradientDrawable _gd;
if (_bg instanceof android.graphics.drawable.GradientDrawable) { 
// mutate() gives this view its own drawable state, so changing the radii does not alter other
// views that share the same drawable.
_gd = (android.graphics.drawable.GradientDrawable) _bg.mutate();
 }else {
// A plain colour background keeps its colour on the new shape; any other background, such as a
// state list, is replaced by a shape with no fill.
_gd = new android.graphics.drawable.GradientDrawable();
if (_bg instanceof android.graphics.drawable.ColorDrawable) { 
_gd.setColor(((android.graphics.drawable.ColorDrawable) _bg).getColor());};
_v.setBackground(_gd);
 };
_gd.setCornerRadii(new float[]{_r1,_r2,_r3,_r4,_r5,_r6,_r7,_r8});
return "";
}
// The app's amber button; _presseddrawable gives its pressed look. Radii are in dip.
public static GradientDrawable  _roundeddrawable(BA _ba,float _radius) throws Exception{
GradientDrawable _gd = new GradientDrawable();
// The gradient runs from the top-left to the bottom-right corner through the three given colours.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-10432,-15360,-21760});
// The radius is cut to whole dip before scaling, so 7.5 becomes 7 dip.
_gd.setCornerRadius(Common.DipToCurrent((int) _radius));
return _gd;
}
public static GradientDrawable  _presseddrawable(BA _ba,float _radius) throws Exception{
GradientDrawable _gd = new GradientDrawable();
// All three stops are the same colour, which gives a flat fill with the same corner radius as
// _roundeddrawable.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-21760,-21760,-21760});
_gd.setCornerRadius(Common.DipToCurrent((int) _radius));
return _gd;
}
public static String  _setpressedstate(BA _ba,ConcreteViewWrapper _v,GradientDrawable _normal,GradientDrawable _pressed) throws Exception{
StateListDrawable _sld = new StateListDrawable();
// The pressed entry goes first because the empty state set that follows matches any state.
_sld.addState(new int[]{android.R.attr.state_pressed},_pressed.getObject());
_sld.addState(new int[]{},_normal.getObject());
_v.setBackground(_sld);
return "";
}
// Size in sp, not enlarged by the system font scale.
public static String  _settextsize(BA _ba,LabelWrapper _lbl,int _size) throws Exception{
_lbl.getObject().setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,_size);
return "";
}
public static String  _setmaxlength(BA _ba,LabelWrapper _lbl,int _length) throws Exception{
// The filter array replaces any filters the label already had.
_lbl.getObject().setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(_length)});
return "";
}
public static String  _setripple_app(BA _ba,ConcreteViewWrapper _v) throws Exception{
Drawable _bg = _v.getObject().getBackground();
// With no background there is no content to bound the ripple, so an opaque mask limits it to the
// view's area; with a background the ripple is clipped to that background and no mask is needed.
_v.setBackground(new RippleDrawable(ColorStateList.valueOf(0x40000000),_bg,_bg == null ? new android.graphics.drawable.ColorDrawable(Common.Colors.White) : null));
return "";
}
public static String  _setlinebackground(BA _ba,ConcreteViewWrapper _v) throws Exception{
_v.setColor(0xffdddddd);
return "";
}
public static String  _setseekbarcolors(BA _ba,ConcreteViewWrapper _seek,int _progresscolor,int _thumbcolor) throws Exception{
// The cast fails with ClassCastException if the wrapped view is not a seek bar.
android.widget.AbsSeekBar _sb = (android.widget.AbsSeekBar) _seek.getObject();
_sb.setProgressTintList(ColorStateList.valueOf(_progresscolor));
_sb.setThumbTintList(ColorStateList.valueOf(_thumbcolor));
return "";
}
// (Re)opens _sql on the shown user's main database; classback._opendatabase makes it (from the
// allkol.db asset) and stores its name when there is none yet.
public static String  _opendatabase(BA _ba,SQL _sql) throws Exception{
String _name = _getsetting(_ba,"nameMainDB");
// The database is rebuilt both when no name is stored and when the stored file is gone from the
// internal folder.
if (_name.equals(BA.NumberToString(-1)) || File.Exists(File.getDirInternal(),_name)==Common.False) { 
// "whichUser" is parsed as a double and then truncated, so "2" and "2.0" both select user 2.
starter._class_back._opendatabase((int)(Double.parseDouble(_readsetting(_ba,"whichUser"))));
// The name is read again because the classback call is what stores it.
_name = _getsetting(_ba,"nameMainDB");
 };
// Closing the old connection first lets callers pass the same SQL object each time without leaking
// a handle.
if (_sql.IsInitialized()) { 
_sql.getObject().close();};
// The final true lets SQLite create the file if it is missing.
_sql.Initialize(File.getDirInternal(),_name,Common.True);
return "";
}
// Item number <-> one-character device code: 1..9 -> "1".."9", 10 -> "A", 11 -> "B" ...
public static String  _indextoaddress(BA _ba,Object _index) throws Exception{
int _n = (int) BA.ObjectToNumber(_index);
// Codes from 10 upward map to letters by adding 55 to the character code: 11 gives 66, "B", and 35
// gives 90, "Z". Values below 10, including 0, stay decimal digits.
return _n < 10 ? BA.NumberToString(_n) : BA.ObjectToString(Common.Chr(55+_n));
}
public static String  _addresstoindex(BA _ba,String _code) throws Exception{
if (Common.IsNumber(_code)) { 
// A numeric code is truncated to a whole number, so "1.5" gives "1".
return BA.NumberToString((long) Double.parseDouble(_code));};
// Lower case is accepted: "b" is upper-cased to 'B', which is 66, and 66 − 55 = 11.
return BA.NumberToString(Character.toUpperCase(_code.charAt(0))-55);
}
public static String[]  _listtoarray(BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
// An empty list yields an empty array; each element is converted to a string.
String[] _arr = new String[_list.getSize()];
for (int _i = 0; _i < _arr.length; _i++) { 
_arr[_i] = BA.ObjectToString(_list.Get(_i));}
return _arr;
}
public static String  _setstartpage(BA _ba,String _module) throws Exception{
Common.StartActivity(_ba,(Object)(_module));
return "";
}
public static String  _android_id(BA _ba) throws Exception{
return android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
}
public static String  _deletefile(BA _ba,String _path) throws Exception{
new java.io.File(_path).delete();
return "";
}
// "1.2.3" -> 10203 (each part one base-100 digit).
public static int  _versiontoint(BA _ba,String _version) throws Exception{
int _v = 0;
for (String _part : Common.Regex.Split("\\.",_version)) { 
// Non-digits are stripped from each part, so "2b" counts as 2 and an empty or all-letter part
// counts as 0.
String _d = _part.replaceAll("[^0-9]","");
// Each part shifts the total two decimal places, so a part of 100 or more spills into the next
// place: "1.100" gives 1·100 + 100 = 200, the same as "2.0".
_v = _v*100+(_d.length() == 0 ? 0 : Integer.parseInt(_d));}
return _v;
}
public static String  _getrootdir(BA _ba) throws Exception{
return File.getDirInternal();
}
// Three-digit unit name used in door-phone tags (unit 7 -> "007").
public static String  _unitname(BA _ba,int _unitnumber) throws Exception{
// Numbers of 1000 or more keep all their digits, so 1234 stays "1234".
return String.format(java.util.Locale.US,"%03d",_unitnumber);
}
// Inverse of serrisivesms._decodesms: "<cmd>(yyyyMMddHHmm)#", every char times a two-digit key as
// five digits, framed by the key's first and last digit.
public static String  _buildsmstext(BA _ba,String _text) throws Exception{
// A trailing "#" is dropped so the timestamp goes before it: "ON#" becomes "ON(yyyyMMddHHmm)#".
String _plain = (_text.endsWith("#") ? _text.substring(0,_text.length()-1) : _text)+"("+new java.text.SimpleDateFormat("yyyyMMddHHmm",java.util.Locale.US).format(new java.util.Date())+")#";
// nextInt(90) returns 0 to 89, so the key is always a two-digit number from 10 to 99.
int _key = 10+new java.util.Random().nextInt(90);
StringBuilder _sb = new StringBuilder().append(_key/10);
for (int _i = 0; _i < _plain.length(); _i++) { 
// For key 37, '#' (code 35) becomes 35 × 37 = 1295, written "01295". ASCII codes below 128 times
// at most 99 stay under 12672, so each such char fills exactly five digits.
_sb.append(String.format(java.util.Locale.US,"%05d",_plain.charAt(_i)*_key));}
// The key's tens digit leads the text and its units digit ends it, so key 37 frames the body as
// "3…7".
return _sb.append(_key%10).toString();
}
// The app password is stored as its SHA-256 (hex); compare encodePassword(typed) with the stored value.
public static String  encodePassword(BA _ba,String _plain) throws Exception{
StringBuilder _sb = new StringBuilder();
// The text is hashed as UTF-8 bytes, so the same password typed with the same characters always
// gives the same digest.
for (byte _b : java.security.MessageDigest.getInstance("SHA-256").digest(_plain.getBytes("UTF8"))) { 
// %02x prints each byte as two unsigned hex digits, giving 64 lowercase characters for the 32-byte
// digest.
_sb.append(String.format("%02x",_b));}
return _sb.toString();
}
// Trims and turns Persian/Arabic digits into ASCII ones.
public static String  normalizeText(BA _ba,String _s) throws Exception{
StringBuilder _sb = new StringBuilder();
for (char _c : _s.trim().toCharArray()) { 
// Both the Extended Arabic-Indic digits (U+06F0–06F9) and the Arabic-Indic digits (U+0660–0669)
// are shifted by their range start onto '0'–'9', so U+06F5 becomes '5'. All other characters pass
// through unchanged.
_sb.append(_c >= '\u06f0' && _c <= '\u06f9' ? (char) (_c-0x06f0+'0') : _c >= '\u0660' && _c <= '\u0669' ? (char) (_c-0x0660+'0') : _c);}
return _sb.toString();
}
public static String  _process_globals() throws Exception{
return "";
}
}
