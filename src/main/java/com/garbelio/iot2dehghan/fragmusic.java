/*
 * Builds and runs a music remote-control panel inside a host screen: _buildlayout places nine
 * buttons on the given panel and loads playlists from the local SQL database, and each button or
 * dialog turns the user's choice into a text command. Every command is first stored in _command
 * and then sent by _sendcommand, which asks serco's "sendWifiGprs" to transmit it. _listover and
 * _listidover are index-aligned playlist names and ids, and the "prvLS" setting stores the chosen
 * index that both list dialogs read back. Dialog and label events reach the matching methods
 * through their event prefixes, and callSub exposes only "sendPanSMS" for delayed calls.
 */
package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fragmusic extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so the sub table is loaded once and shared by every instance.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _mainpanel = null;
public LabelWrapper _labusbflash = null;
public LabelWrapper _labmemory = null;
public LabelWrapper _labmicrosd = null;
public LabelWrapper _labvolume = null;
public LabelWrapper _labplay = null;
public LabelWrapper _labnext = null;
public LabelWrapper _labpre = null;
public LabelWrapper _labup = null;
public LabelWrapper _labdown = null;
public ActivityWrapper _ha = null;
/**
 * Holds the last command built by a handler; _sendcommand sends whatever is here, so each handler
 * must set it first.
 */
public String _command = "";
/**
 * Local play/pause flag that decides which icon the play button shows and which command the next
 * press sends.
 */
public boolean _bool_play = false;
public SQL _database = null;
public SQL.ResultSetWrapper _rs = null;
/**
 * Playlist names; index 0 is "All Music" and each later entry lines up with the id at the same
 * index in _listidover.
 */
public List _listover = null;
public List _listidover = null;
/**
 * Track names of the playlist last opened from the list button; dialog positions index into this
 * list.
 */
public List _listfileover = null;
public main _main = null;
public func _func = null;
public actsetcameraset _actsetcameraset = null;
public actiphone _actiphone = null;
public serco _serco = null;
public menu _menu = null;
public actcontrol _actcontrol = null;
public actcamera _actcamera = null;
public actlogiphone _actlogiphone = null;
public actscan _actscan = null;
public actscenario _actscenario = null;
public actsecuritynoti _actsecuritynoti = null;
public actsetapppassword _actsetapppassword = null;
public actsetcamera _actsetcamera = null;
public actsetchaccess _actsetchaccess = null;
public actsetchwifi _actsetchwifi = null;
public actsetconnect _actsetconnect = null;
public actsetiphone _actsetiphone = null;
public actsetiphoneset _actsetiphoneset = null;
public actsetmedia _actsetmedia = null;
public actsetnotific _actsetnotific = null;
public actsetsound _actsetsound = null;
public actuplodemp _actuplodemp = null;
public actuplodemp4 _actuplodemp4 = null;
public actusers _actusers = null;
public firebasemessaging _firebasemessaging = null;
public playclick _playclick = null;
public serrisivesms _serrisivesms = null;
public service_upload _service_upload = null;
public setting _setting = null;
public setting2 _setting2 = null;
public starter _starter = null;
public urls _urls = null;

/**
 * Creates the BA object only on the first call, then runs _class_globals either directly by
 * reflection in shell mode or through the "class_globals" event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragmusic");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.fragmusic.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_mainpanel = new PanelWrapper();
_labusbflash = new LabelWrapper();
_labmemory = new LabelWrapper();
_labmicrosd = new LabelWrapper();
_labvolume = new LabelWrapper();
_labplay = new LabelWrapper();
_labnext = new LabelWrapper();
_labpre = new LabelWrapper();
_labup = new LabelWrapper();
_labdown = new LabelWrapper();
_ha = new ActivityWrapper();
_command = "";
_bool_play = __c.False;
_database = new SQL();
_rs = new SQL.ResultSetWrapper();
_listover = new List();
_listidover = new List();
_listfileover = new List();
return "";
}
/**
 * Plays the click sound, then passes _command and this instance to serco's "sendWifiGprs".
 */
public String  _sendcommand() throws Exception{
playclick._playsound(ba);
__c.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_command),(Object)(this));
return "";
}
public String  _connection_callsms() throws Exception{
// Delayed, so the dialog is built after the current event finishes; the name is resolved through
// callSub below.
__c.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
public String  _connection_colorlab(int _li) throws Exception{
__c.CallSubNew2(ba,(Object)(actcontrol.getObject()),"ColorLab",(Object)(_li));
return "";
}
public String  _dialogsp_itemselected(MaterialDialogWrapper _dialog,int _position,String _text) throws Exception{
// Position is the row tapped in the track dialog, e.g. unit code U and position 3 give
// "$-pa-U-3-#".
_command = "$-pa-"+actcontrol._unitcode+"-"+BA.NumberToString(_position)+"-#";
_sendcommand();
// Starting a track counts as playing, so the button switches to the glyph used while playing.
_bool_play = __c.True;
_labplay.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf04c))));
return "";
}
public String  _dialogsr_buttonpressed(MaterialDialogWrapper _dialog,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,_dialog.ACTION_POSITIVE)) {
case 0: {
 break; }
}
;
return "";
}
public String  _dialogsr_singlechoiceitemselected(MaterialDialogWrapper _dialog,int _selectedindex,String _selecteditem) throws Exception{
// Saves the index so both list dialogs reopen on this playlist.
func._putsetting(ba,"prvLS",BA.NumberToString(_selectedindex));
// Sends the playlist id, not the index: with ids [0,5,9], index 2 sends "$-pl-U-9-#", and index 0
// ("All Music") sends id 0.
_command = "$-pl-"+actcontrol._unitcode+"-"+BA.ObjectToString(_listidover.Get(_selectedindex))+"-#";
_sendcommand();
return "";
}
public String  _dilsms_buttonpressed(MaterialDialogWrapper _dialog,String _which) throws Exception{
// Dismisses on every button; only the positive one goes on to request the SMS.
_dialog.Dismiss();
if ((_which).equals(_dialog.ACTION_POSITIVE)) { 
__c.CallSubNew(ba,(Object)(serco.getObject()),"send2SMS");
 };
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Styles a text button; text "M" gets size 20 and any other text 16, with a corner argument of 0
 * unlike the icon buttons.
 */
public String  _stylelabmanage(LabelWrapper _lab,String _txt) throws Exception{
_lab.setTypeface(__c.Typeface.CreateNew(main._apptypeface.getObject(),__c.Typeface.STYLE_BOLD));
_lab.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lab.setTextColor(__c.Colors.Black);
_lab.setText(BA.ObjectToCharSequence(_txt));
if ((_txt).equals("M")) { 
func._settextsize(ba,_lab,(int) (20));
 }else {
func._settextsize(ba,_lab,(int) (16));
 };
// Passes transparent as the normal colour and light grey at alpha 136 as the second colour.
func._color_pressed(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),__c.Colors.Transparent,__c.Colors.ARGB((int) (136),(int) (238),(int) (238),(int) (238)),(float) (0));
return "";
}
public String  _stylelabmanageicon(LabelWrapper _lab,String _txt) throws Exception{
 ColorDrawable _drawable = null;
_lab.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lab.setTextColor(__c.Colors.Black);
_lab.setText(BA.ObjectToCharSequence(_txt));
_lab.setTypeface(__c.Typeface.getFONTAWESOME());
func._settextsize(ba,_lab,(int) (22));
// the play / pause icons get a rounded border, the others only a plain background
if ((_txt).equals(BA.ObjectToString(__c.Chr((int) (0xf051)))) || (_txt).equals(BA.ObjectToString(__c.Chr((int) (0xf04c))))) { 
_drawable = new ColorDrawable();
_drawable.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_lab.setBackground(_drawable.getObject());
func._color_border_pressed(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),__c.Colors.Transparent,__c.Colors.ARGB((int) (136),(int) (238),(int) (238),(int) (238)),(float) (__c.DipToCurrent((int) (5))),__c.DipToCurrent((int) (1)),__c.Colors.Black);
 }else {
func._color_pressed(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),__c.Colors.Transparent,__c.Colors.ARGB((int) (136),(int) (238),(int) (238),(int) (238)),(float) (0));
 };
return "";
}
public String  _labdown_click() throws Exception{
// Each transport button sends "$PSR" + unit code + a two-digit code + "#"; this one uses 14.
_command = "$PSR"+actcontrol._unitcode+"14#";
_sendcommand();
return "";
}
public String  _labmemory_click() throws Exception{
 int _li = 0;
 MaterialDialogBuilderWrapper _dil = null;
// reset the stored playlist index when it no longer points to an existing entry
try {
// Only checks that the stored index still reads as a number from _listidover; an out-of-range
// index, e.g. "4" with three entries, or a non-numeric setting throws into the catch.
BA.ObjectToNumber(_listidover.Get((int) (Double.parseDouble(func._getsetting(ba,"prvLS")))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("288539141",BA.ObjectToString(__c.LastException(ba)),0);
// Falls back to "All Music" so the read below and the preselected row stay in range.
func._putsetting(ba,"prvLS",BA.NumberToString(0));
 };
_li = (int) (Double.parseDouble(func._getsetting(ba,"prvLS")));
_dil = new MaterialDialogBuilderWrapper();
// The "DialogSR" prefix routes the single-choice selection to _dialogsr_singlechoiceitemselected.
_dil.Initialize(ba,"DialogSR");
_dil.PositiveText(BA.ObjectToCharSequence("confirm")).Title(BA.ObjectToCharSequence("Select a playlist")).TitleGravity(_dil.GRAVITY_CENTER);
_dil.ItemsColor(__c.Colors.Black);
_dil.Items((CharSequence[])(func._listtoarray(ba,_listover)));
_dil.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
// Preselects the saved playlist row.
_dil.ItemsCallbackSingleChoice(_li);
_dil.ItemsGravity(_dil.GRAVITY_START);
_dil.Show();
return "";
}
/**
 * Runs as a resumable sub so the progress dialog can be drawn before the track dialog opens.
 */
public void  _labmicrosd_click() throws Exception{
ResumableSub_LabMicroSd_Click rsub = new ResumableSub_LabMicroSd_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the list button: shows a wait dialog, validates "prvLS", loads that playlist's
 * tracks into _listfileover, yields once, then shows the track dialog. An exception while
 * catchState is non-zero jumps to that state; with catchState 0 it is rethrown.
 */
public static class ResumableSub_LabMicroSd_Click extends BA.ResumableSub {
public ResumableSub_LabMicroSd_Click(com.garbelio.iot2dehghan.fragmusic parent) {
this.parent = parent;
}
com.garbelio.iot2dehghan.fragmusic parent;
/**
 * Loop bounds for filling the track list, e.g. three rows give limit16 2 and step 1, so _i runs 0,
 * 1, 2.
 */
int limit16;
int step16;
int _nn = 0;
int _prv = 0;
int _i = 0;
MaterialDialogBuilderWrapper _dialog = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Please Wait"));
if (true) break;

case 1:
this.state = 6;
// States 3 to 5 form the try block: a failure in state 3 resumes at state 5, success goes on to
// state 6.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Only proves the stored index points into _listidover; _nn itself is not read again.
_nn = (int)(BA.ObjectToNumber(parent._listidover.Get((int) (Double.parseDouble(func._getsetting(ba,"prvLS"))))));
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Catch branch: logs the error and resets the stored index to the "All Music" entry.
parent.__c.LogImpl("288735751",BA.ObjectToString(parent.__c.LastException(ba)),0);
func._putsetting(ba,"prvLS",BA.NumberToString(0));
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
_prv = (int) (Double.parseDouble(func._getsetting(ba,"prvLS")));
if (true) break;

case 7:
this.state = 12;
// index 0 is the "All Music" entry
if (_prv==0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery("SELECT name FROM all_musics"));
if (true) break;

case 11:
this.state = 12;
// Tracks of a user playlist are looked up by its id, taken from _listidover at the saved index.
parent._rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery2("SELECT name FROM fav_name_music WHERE id_list = ?",new String[]{BA.ObjectToString(parent._listidover.Get(_prv))}));
if (true) break;

case 12:
this.state = 13;
// Cleared each time so the dialog never shows tracks from the previous playlist.
parent._listfileover.Clear();
if (true) break;

case 13:
this.state = 20;
if (parent._rs.getRowCount()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
this.step16 = 1;
// Row count 0 skips the loop through state 20, leaving an empty list for the dialog.
this.limit16 = (int) (parent._rs.getRowCount()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 18:
this.state = 22;
parent._rs.setPosition(_i);
parent._listfileover.Add((Object)(parent._rs.GetString("name")));
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
parent._rs.Close();
// Yields to the message loop for 1 ms; resume comes back at state 23.
parent.__c.Sleep(ba,this,(int) (1));
this.state = 23;
return;

case 21:
this.state = 19;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) {
this.state = 18;
}
if (true) break;

case 22:
this.state = 21;
_i = (int) (_i + step16);
if (true) break;

case 23:
this.state = -1;
parent.__c.ProgressDialogHide();
_dialog = new MaterialDialogBuilderWrapper();
// The "DialogSP" prefix makes a tapped row call _dialogsp_itemselected with its position.
_dialog.Initialize(ba,"DialogSP");
// Uses the same saved index _prv to name the playlist in the title.
_dialog.PositiveText(BA.ObjectToCharSequence("")).Title(BA.ObjectToCharSequence("Select a music ("+BA.ObjectToString(parent._listover.Get(_prv))+")")).TitleGravity(_dialog.GRAVITY_CENTER);
_dialog.ItemsColor(parent.__c.Colors.Black);
_dialog.Items((CharSequence[])(func._listtoarray(ba,parent._listfileover)));
_dialog.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dialog.ItemsCallback();
_dialog.ItemsGravity(_dialog.GRAVITY_START);
_dialog.Show();
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
public String  _labnext_click() throws Exception{
_command = "$PSR"+actcontrol._unitcode+"13#";
_sendcommand();
return "";
}
public String  _labplay_click() throws Exception{
// Toggles: when playing it sends code 10 and shows the stopped glyph, otherwise it sends code 11
// and shows the playing glyph.
if (_bool_play==__c.True) { 
_labplay.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf051))));
_command = "$PSR"+actcontrol._unitcode+"10#";
_bool_play = __c.False;
 }else {
_labplay.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf04c))));
_command = "$PSR"+actcontrol._unitcode+"11#";
_bool_play = __c.True;
 };
_sendcommand();
return "";
}
public String  _labpre_click() throws Exception{
_command = "$PSR"+actcontrol._unitcode+"12#";
_sendcommand();
return "";
}
public String  _labup_click() throws Exception{
_command = "$PSR"+actcontrol._unitcode+"16#";
_sendcommand();
return "";
}
public String  _labusbflash_click() throws Exception{
// An "IdChipId" shorter than 15 characters, including an empty one, denies access to the upload
// screen.
if (func._getsetting(ba,"IdChipId").length()<15) { 
func._showmessage(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_mainpanel.getObject()))),"Not Access");
 }else {
// Sets actcontrol's flag before starting actuplodemp.
actcontrol._usbflashrequested = __c.True;
__c.StartActivity(ba,(Object)(actuplodemp.getObject()));
 };
return "";
}
public String  _labvolume_click() throws Exception{
_command = "$PSR"+actcontrol._unitcode+"15#";
_sendcommand();
return "";
}
/**
 * Must run before any click handler: it opens the database, fills the playlist lists and creates
 * the labels the handlers use.
 */
public String  _buildlayout(PanelWrapper _panel) throws Exception{
 PanelWrapper _pnl = null;
 ColorDrawable _drawable = null;
 int _ss = 0;
// Registers this instance as serco's event target and sets actcontrol's view mode to 7 before the
// panel is laid out.
serco._eventtarget = this;
actcontrol._viewmode = (int) (7);
__c.CallSubNew(ba,(Object)(actcontrol.getObject()),"showRecyclerView");
_panel.setTop((int) (0));
_panel.setWidth(__c.PerXToCurrent((float) (100),ba));
_panel.setLeft(__c.PerXToCurrent((float) (0),ba));
_mainpanel = _panel;
_command = "";
// Play state starts as not playing each time the layout is built.
_bool_play = __c.False;
func._opendatabase(ba,_database);
_pnl = new PanelWrapper();
_listover.Initialize();
_listidover.Initialize();
_listfileover.Initialize();
_listover.Add((Object)("All Music"));
// Id 0 marks "All Music"; the list button treats index 0 as all tracks.
_listidover.Add((Object)(0));
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery("SELECT * FROM fav_list_music"));
if (_rs.getRowCount()>0) { 
{
final int step15 = 1;
final int limit15 = (int) (_rs.getRowCount()-1);
// Appends each saved playlist, e.g. rows (5,"Rock") and (9,"Jazz") give names [All Music, Rock,
// Jazz] and ids [0, 5, 9].
for (int _ii = (int) (0) ; (step15 > 0 && _ii <= limit15) || (step15 < 0 && _ii >= limit15) ; _ii = ((int)(0 + _ii + step15))) {
_rs.setPosition(_ii);
_listover.Add((Object)(_rs.GetString("name")));
_listidover.Add((Object)(_rs.GetInt("id")));
 }
};
 };
_rs.Close();
_mainpanel.setColor(__c.Colors.White);
// Every vertical size derives from _ss; with row height 100, _ss is 200, the border panel spans 10
// to 190 and each 40-high row starts 20 below the previous one, at 20, 80 and 140.
_ss = (int) (actcontrol._rowheight*2);
_pnl.Initialize(ba,"");
// Bordered frame from 5% to 95% of the width around the three button rows.
_mainpanel.AddView((View)(_pnl.getObject()),__c.PerXToCurrent((float) (5),ba),(int) (_ss/20.0),__c.PerXToCurrent((float) (90),ba),(int) (_ss-_ss/10.0));
_drawable = new ColorDrawable();
_drawable.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_pnl.setBackground(_drawable.getObject());
// The event names route clicks to the matching _click methods, e.g. "LabPlay" to _labplay_click.
_labusbflash.Initialize(ba,"LabUsbFlash");
_labmemory.Initialize(ba,"LabMemory");
_labmicrosd.Initialize(ba,"LabMicroSd");
_labvolume.Initialize(ba,"LabVolume");
_labplay.Initialize(ba,"LabPlay");
_labnext.Initialize(ba,"LabNext");
_labpre.Initialize(ba,"LabPre");
_labup.Initialize(ba,"LabUp");
_labdown.Initialize(ba,"LabDown");
// three rows of three buttons each
_mainpanel.AddView((View)(_labusbflash.getObject()),__c.PerXToCurrent((float) (10),ba),(int) (_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labmemory.getObject()),__c.PerXToCurrent((float) (40),ba),(int) (_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labmicrosd.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
// Rows two and three position themselves from the row above, so the row above must already have
// been added.
_mainpanel.AddView((View)(_labpre.getObject()),__c.PerXToCurrent((float) (10),ba),(int) (_labmicrosd.getTop()+_labmicrosd.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labplay.getObject()),__c.PerXToCurrent((float) (40),ba),(int) (_labmicrosd.getTop()+_labmicrosd.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labnext.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_labmicrosd.getTop()+_labmicrosd.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labdown.getObject()),__c.PerXToCurrent((float) (10),ba),(int) (_labnext.getTop()+_labnext.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labvolume.getObject()),__c.PerXToCurrent((float) (40),ba),(int) (_labnext.getTop()+_labnext.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_mainpanel.AddView((View)(_labup.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_labnext.getTop()+_labnext.getHeight()+_ss/10.0),__c.PerXToCurrent((float) (20),ba),(int) (_ss/5.0));
_stylelabmanage(_labusbflash,"Send\nMusic");
_stylelabmanage(_labmemory,"Favorite\nMusic");
_stylelabmanage(_labmicrosd,"List\nMusic");
_stylelabmanage(_labvolume,"Volume");
_stylelabmanageicon(_labpre,BA.ObjectToString(__c.Chr((int) (0xf049))));
_stylelabmanageicon(_labnext,BA.ObjectToString(__c.Chr((int) (0xf050))));
_stylelabmanageicon(_labup,BA.ObjectToString(__c.Chr((int) (0xf067))));
_stylelabmanageicon(_labdown,BA.ObjectToString(__c.Chr((int) (0xf068))));
if (_bool_play==__c.True) { 
_stylelabmanageicon(_labplay,BA.ObjectToString(__c.Chr((int) (0xf04c))));
 }else {
_stylelabmanageicon(_labplay,BA.ObjectToString(__c.Chr((int) (0xf051))));
 };
// Calls serco's "mode", then sets actcontrol's title to "Music" together with serco._linkmode.
__c.CallSubNew(ba,(Object)(serco.getObject()),"mode");
__c.CallSubNew3(ba,(Object)(actcontrol.getObject()),"TextTitle",(Object)("Music"),(Object)(serco._linkmode));
return "";
}
public String  _onbackkey(int _keycode) throws Exception{
// Only the back key is handled; it calls actcontrol's show_hide_frag with 1.
if (_keycode==__c.KeyCodes.KEYCODE_BACK) { 
__c.CallSubNew2(ba,(Object)(actcontrol.getObject()),"show_hide_frag",(Object)(1));
 };
return "";
}
public String  _sendpansms() throws Exception{
 MaterialDialogBuilderWrapper _dil = null;
_dil = new MaterialDialogBuilderWrapper();
// The "dilSMS" prefix sends the button press to _dilsms_buttonpressed.
_dil.Initialize(ba,"dilSMS");
_dil.Title(BA.ObjectToCharSequence("Send SMS"));
_dil.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dil.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dil.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dil.BackgroundColor(__c.Colors.White);
_dil.ItemsColor(__c.Colors.Black);
_dil.NegativeColor(__c.Colors.Red);
_dil.NeutralColor(__c.Colors.Red);
_dil.PositiveColor(__c.Colors.Red);
_dil.ButtonRippleColor(__c.Colors.Black);
_dil.TitleColor(__c.Colors.Black);
_dil.ContentColor(__c.Colors.Black);
_dil.ContentGravity(_dil.GRAVITY_START);
_dil.TitleGravity(_dil.GRAVITY_START);
_dil.ButtonsGravity(_dil.GRAVITY_START);
_dil.Show();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SENDPANSMS"))
	return _sendpansms();
return BA.SubDelegator.SubNotFound;
}
}
