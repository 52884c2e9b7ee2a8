/*
 * Shows a live camera or door-phone stream inside a caller-supplied panel, choosing one of three
 * player helpers (QV, VLC or IMS) from a stored kind number and falling back from a second address
 * to a first one when playback fails. The loaders (_loadcamerabyid, _loadcamerabyroom, _loadphone)
 * check a per-device permission string and copy one row of the local camera.db into the connection
 * fields. They then call _showcamera, which builds the URL, adds a player panel and starts the
 * matching helper. The helpers report back by name through callSub into the listener methods, and
 * each listener acts only while its own _is_* flag is set. _initialize must run before any other
 * call, because it sets up the helpers, the databases and the target panel.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cameraclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name map shared by every instance; it is filled once, by the first instance to
     * initialize, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals on every call, either by
     * reflection in shell mode or as a raised event, so the fields are reset each time.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.cameraclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cameraclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _user = "";
public String _password = "";
public int _channel = 0;
public String _subtype = "";
public String _ip = "";
public String _ip2 = "";
public int _port = 0;
public int _port2 = 0;
public int _whichiplink1 = 0;
public int _whichiplink2 = 0;
public String _link1 = "";
public String _link2 = "";
// player kind: 0 QV, 1/8/9 VLC, 3 IMS, anything else KDT
public int _kdtrtsp = 0;
/**
 * Host used by the QV player; the URL builders fill it only for kinds outside 1, 3, 8 and 9,
 * together with _streamtype.
 */
public String _rtspurl = "";
/**
 * Holds the stored port, not a stream kind, when the URL builders take their fallback branch.
 */
public int _streamtype = 0;
public qvclass _qvhelper = null;
public vlcclass _vlchelper = null;
public imsclass _imshelper = null;
public int _port1_2 = 0;
public int _port2_2 = 0;
/**
 * Port handed to the IMS helper; it is set to _port1_2 or _port2_2 by whichever URL builder ran
 * last.
 */
public int _currentport = 0;
/**
 * True while sound is muted; _showcamera clears it for kinds 0 and 3.
 */
public boolean _silent = false;
/**
 * Single cursor shared by the query methods; each one reassigns and closes it, so two of them must
 * not be interleaved.
 */
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur1 = null;
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _dblogin = null;
public anywheresoftware.b4a.sql.SQL _db = null;
public anywheresoftware.b4a.sql.SQL _dbserver = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelv2lc = null;
public anywheresoftware.b4a.objects.LabelWrapper _faclose = null;
public anywheresoftware.b4a.objects.LabelWrapper _fawsilent = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_clssle = null;
// player area inside the parent panel: top, width and height
public int _lambotm = 0;
public int _panh20 = 0;
public int _panw20 = 0;
public anywheresoftware.b4a.objects.PanelWrapper _p_playmusic = null;
/**
 * False means the next _showcamera uses the second address; it is set true before the retry on the
 * first address, so at most one retry happens per load.
 */
public boolean _isplaying = false;
/**
 * Chooses between restarting and stopping the QV audio in _listening_ti.
 */
public boolean _vis = false;
/**
 * True only after _loadphone; camera loads clear it, so _listening_ti ignores calls for plain
 * cameras.
 */
public boolean _showimp = false;
public int _timei = 0;
public int _timen = 0;
public int _num_ring = 0;
/**
 * Owning form; _showcamera calls its bringF sub, if that sub exists, after a player is started.
 */
public Object _frm_p = null;
/**
 * The three flags gate the matching listener so events from a player that has since been replaced
 * are dropped.
 */
public boolean _is_qv = false;
public boolean _is_vlc = false;
public boolean _is_ims = false;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _func = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
public com.garbelio.iot2dehghan.actscan _actscan = null;
public com.garbelio.iot2dehghan.actscenario _actscenario = null;
public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null;
public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null;
public com.garbelio.iot2dehghan.actsetchaccess _actsetchaccess = null;
public com.garbelio.iot2dehghan.actsetchwifi _actsetchwifi = null;
public com.garbelio.iot2dehghan.actsetconnect _actsetconnect = null;
public com.garbelio.iot2dehghan.actsetiphone _actsetiphone = null;
public com.garbelio.iot2dehghan.actsetiphoneset _actsetiphoneset = null;
public com.garbelio.iot2dehghan.actsetmedia _actsetmedia = null;
public com.garbelio.iot2dehghan.actsetnotific _actsetnotific = null;
public com.garbelio.iot2dehghan.actsetsound _actsetsound = null;
public com.garbelio.iot2dehghan.actuplodemp _actuplodemp = null;
public com.garbelio.iot2dehghan.actuplodemp4 _actuplodemp4 = null;
public com.garbelio.iot2dehghan.actusers _actusers = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;
/**
 * Gives every field its starting value and creates fresh helper, SQL and view wrappers;
 * innerInitialize calls it, so the objects from any earlier initialize are dropped.
 */
public String  _class_globals() throws Exception{
_user = "";
_password = "";
_subtype = "";
_ip = "";
_ip2 = "";
_rtspurl = "";
_link1 = "";
_link2 = "";
_channel = (int) (0);
_port = (int) (0);
_port2 = (int) (0);
_whichiplink1 = (int) (0);
_whichiplink2 = (int) (0);
_kdtrtsp = (int) (0);
_streamtype = (int) (0);
_qvhelper = new qvclass();
_vlchelper = new vlcclass();
_imshelper = new imsclass();
_port1_2 = 0;
_port2_2 = 0;
_currentport = 0;
_silent = __c.False;
_cur1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_dblogin = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_db = new anywheresoftware.b4a.sql.SQL();
_dbserver = new anywheresoftware.b4a.sql.SQL();
_panelv2lc = new anywheresoftware.b4a.objects.PanelWrapper();
_faclose = new anywheresoftware.b4a.objects.LabelWrapper();
_fawsilent = new anywheresoftware.b4a.objects.LabelWrapper();
_p_clssle = new anywheresoftware.b4a.objects.PanelWrapper();
_lambotm = (int) (0);
_panh20 = (int) (0);
_panw20 = (int) (0);
_p_playmusic = new anywheresoftware.b4a.objects.PanelWrapper();
_isplaying = __c.False;
_vis = __c.False;
_showimp = __c.False;
_timei = (int) (0);
_timen = (int) (0);
_num_ring = (int) (0);
_frm_p = new Object();
_is_qv = __c.False;
_is_vlc = __c.False;
_is_ims = __c.False;
return "";
}
/**
 * Stops the player only when the player panel exists, that is after _showcamera has run at least
 * once; any error is logged and swallowed so callers can always go on to load a new source.
 */
public String  _stopcurrentifshown() throws Exception{
try { 
if (_p_playmusic.IsInitialized()) { 
_stopcurrentplayer();};
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("274186760",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
public String  _stopimsplayer() throws Exception{
_imshelper._reset();
return "";
}
/**
 * Stops the current player and retries once on the first address; when _isplaying is already true
 * it only stops, which ends the retry chain.
 */
public String  _startplayback() throws Exception{
_stopcurrentifshown();
if (__c.Not(_isplaying)) { 
_isplaying = __c.True;
_showcamera();
 };
return "";
}
public String  _buildrtspurl1() throws Exception{
_currentport = _port1_2;
if (_kdtrtsp==1 || _kdtrtsp==3) { 
if (_whichiplink1==1) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip+":"+BA.NumberToString(_port)+"/cam/realmonitor?channel="+BA.NumberToString(_channel)+"&subtype="+_subtype;
 }else {
if (true) return _link1;
 };
 }else if(_kdtrtsp==8) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip+":"+BA.NumberToString(554)+"/mode=real&idc=1&ids=1";
 }else if(_kdtrtsp==9) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip+":"+BA.NumberToString(554)+"/ch01_sub.264";
 }else {
// Every other kind, 0 included, gets no URL: the host and port go into fields for the QV player,
// and the "KDT" marker is returned but never used by _showcamera.
_rtspurl = _ip;
_streamtype = _port;
if (true) return "KDT";
 };
return "";
}
/**
 * Mirrors _buildrtspurl1 for the second address, using _ip2, _port2, _whichiplink2, _link2 and
 * _port2_2.
 */
public String  _buildrtspurl2() throws Exception{
_currentport = _port2_2;
if (_kdtrtsp==1 || _kdtrtsp==3) { 
if (_whichiplink2==1) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip2+":"+BA.NumberToString(_port2)+"/cam/realmonitor?channel="+BA.NumberToString(_channel)+"&subtype="+_subtype;
 }else {
if (true) return _link2;
 };
 }else if(_kdtrtsp==8) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip2+":"+BA.NumberToString(554)+"/mode=real&idc=1&ids=1";
 }else if(_kdtrtsp==9) { 
if (true) return "rtsp://"+_user+":"+_password+"@"+_ip2+":"+BA.NumberToString(554)+"/ch01_sub.264";
 }else {
_rtspurl = _ip2;
_streamtype = _port2;
if (true) return "KDT";
 };
return "";
}
/**
 * Re-creates the close and mute labels and their strip on each call and adds the strip to the
 * parent panel again, 45 dip tall and placed right under the player area. The labels' event names
 * route their clicks to _labclose_click and _labsilent_click.
 */
public String  _setclosebuttonsvisible(boolean _v) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _fa1bg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _fa2bg = null;
_faclose.Initialize(ba,"labClose");
_fawsilent.Initialize(ba,"labSilent");
_p_clssle.Initialize(ba,"p_ClsSle");
// The strip's top is _lambotm plus _panw20 less 45 dip, so it fills the last 45 dip of the area
// that _showcamera gives the player.
_panelv2lc.AddView((android.view.View)(_p_clssle.getObject()),(int) (0),(int) (_lambotm+_panw20-__c.DipToCurrent((int) (45))),_panh20,__c.DipToCurrent((int) (45)));
_p_clssle.setColor(__c.Colors.Transparent);
_p_clssle.setVisible(_v);
_p_clssle.AddView((android.view.View)(_fawsilent.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_p_clssle.AddView((android.view.View)(_faclose.getObject()),(int) (_p_clssle.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_faclose.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00d))));
_faclose.setTypeface(__c.Typeface.getFONTAWESOME());
_faclose.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_faclose.setTextSize((float) (30));
_faclose.setTextColor(__c.Colors.White);
_fa1bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Both label backgrounds use alpha 200, so the colour stays partly see-through.
_fa1bg.Initialize(__c.Colors.Red,(int) (200));
_faclose.setBackground((android.graphics.drawable.Drawable)(_fa1bg.getObject()));
_fawsilent.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe050))));
_fawsilent.setTypeface(__c.Typeface.getMATERIALICONS());
_fawsilent.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_fawsilent.setTextSize((float) (30));
_fawsilent.setTextColor(__c.Colors.White);
_fa2bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_fa2bg.Initialize(__c.Colors.Black,(int) (200));
_fawsilent.setBackground((android.graphics.drawable.Drawable)(_fa2bg.getObject()));
return "";
}
/**
 * Clearing all three flags makes every listener ignore later events until _showcamera sets one
 * again.
 */
public String  _resetplaybackflags() throws Exception{
_is_qv = __c.False;
_is_vlc = __c.False;
_is_ims = __c.False;
return "";
}
/**
 * Returns old_new for the first phone row that matches the name and the current whichUser in the
 * karbar column.
 */
public String  _getoldnewname(String _personname) throws Exception{
String _resstr = "";
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT old_new FROM iphone where name = ? and karbar = ? ", new String[] {BA.ObjectToString(_personname), BA.ObjectToString(func._readsetting(ba,"whichUser"))}));
_cur1.setPosition((int) (0));
_resstr = _cur1.GetString("old_new");
_cur1.Close();
if (true) return _resstr;
return "";
}
/**
 * Must be called first: it resets the fields through innerInitialize, keeps the form and the
 * parent panel, and stores the layout numbers that _showcamera and _setclosebuttonsvisible use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _frm,anywheresoftware.b4a.objects.PanelWrapper _panel,int _lambotm1,int _panh201,int _panw201) throws Exception{
innerInitialize(_ba);
_frm_p = _frm;
_user = "";
_password = "";
_subtype = "";
_ip = "";
_ip2 = "";
_rtspurl = "";
_link1 = "";
_link2 = "";
_channel = (int) (0);
_port = (int) (0);
_port2 = (int) (0);
_whichiplink1 = (int) (0);
_whichiplink2 = (int) (0);
_kdtrtsp = (int) (0);
_streamtype = (int) (0);
_port1_2 = (int) (0);
_port2_2 = (int) (0);
// Default timings and ring count; _loadphone later overwrites them from the phone row.
_timei = (int) (15);
_timen = (int) (15);
_num_ring = (int) (1);
_resetplaybackflags();
_silent = __c.False;
_isplaying = __c.False;
_lambotm = _lambotm1;
_panh20 = _panh201;
_panw20 = _panw201;
_panelv2lc = _panel;
// Each helper gets this instance so it can call the listener subs back by name.
_qvhelper._initialize(ba,this);
_vlchelper._initialize(ba,this);
_imshelper._initialize(ba,this);
if (__c.Not(_db.IsInitialized())) { 
// Opens camera.db in the internal folder, creating it when it is missing; the cursor queries all
// read from this database.
_db.Initialize(__c.File.getDirInternal(),"camera.db",__c.True);};
func._opendatabase(ba,_dbserver);
return "";
}
/**
 * Stops the player and clears the flags so late events from the stopped player are dropped.
 */
public String  _labclose_click() throws Exception{
_stopcurrentifshown();
_resetplaybackflags();
return "";
}
/**
 * Toggles mute: for kind 0 it stops or starts QV listening, for kinds 1, 8 and 9 it switches the
 * VLC volume; for other kinds only _silent and the icon change.
 */
public String  _labsilent_click() throws Exception{
try { 
if (__c.Not(_silent)) { 
_silent = __c.True;
switch (_kdtrtsp) {
case 0: {
if (_qvhelper._islistening()) { 
_qvhelper._stoplisten();};
break; }
case 1: 
case 8: 
case 9: {
_vlchelper._volom_vlc(__c.False);
break; }
}
;
_fawsilent.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe04f))));
 }else {
_silent = __c.False;
switch (_kdtrtsp) {
case 0: {
_qvhelper._startlisten();
break; }
case 1: 
case 8: 
case 9: {
_vlchelper._volom_vlc(__c.True);
break; }
}
;
_fawsilent.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe050))));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("274514466",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Returns one "id;name" string per camera of the current user, for example "4;Hall"; with no rows
 * the loop limit is -1 and the list stays empty.
 */
public anywheresoftware.b4a.objects.collections.List  _getcameralist() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _ii = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT id,name FROM cam where karbar = ? ", new String[] {BA.ObjectToString(func._readsetting(ba,"whichUser"))}));
{
final int step14 = 1;
final int limit14 = (int) (_cur1.getRowCount()-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_cur1.setPosition(_ii);
_lst.Add((Object)(_cur1.GetString("id")+";"+_cur1.GetString("name")));
 }
};
_cur1.Close();
if (true) return _lst;
return null;
}
/**
 * Ignores events while IMS is not the active player; the two startRealPlay events are taken as
 * normal, and any other event triggers the single retry and is shown to the user.
 */
public String  _listener_ims(String _event) throws Exception{
__c.LogImpl("273531393",_event,(int) (0));
if (__c.Not(_is_ims)) { 
if (true) return "";};
if ((_event.equals("startRealPlay") || _event.equals("startRealPlay2"))) { 
 }else {
_stopcurrentifshown();
if (__c.Not(_isplaying)) { 
_isplaying = __c.True;
_showcamera();
 };
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),_event);
 };
return "";
}
/**
 * Ignores events unless QV is active. Error and Connect fail show a fixed message and retry;
 * buffering or connecting restarts the QV timeout; Playing and Init are only shown; any other text
 * is shown and also retries.
 */
public String  _listener_qv(String _event) throws Exception{
__c.LogImpl("273662465",_event,(int) (0));
if (__c.Not(_is_qv)) { 
if (true) return "";};
if ((_event.equals("Error") || _event.equals("Connect fail"))) { 
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"Connection Fail");
_startplayback();
 }else if((_event.equals("Buffering\u2026") || _event.equals("Connecting\u2026"))) { 
_qvhelper._setqvtimeout();
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),_event);
 }else if((_event.equals("Playing\u2026") || _event.equals("Init"))) { 
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),_event);
 }else {
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),_event);
_startplayback();
 };
return "";
}
/**
 * Every VLC event except the frequent onTimeInfo counts as a failure: it is logged, reported as
 * "Connection Fail", and the single retry is attempted.
 */
public String  _listener_vlc(String _event) throws Exception{
if (__c.Not(_is_vlc)) { 
if (true) return "";};
if ((_event.equals("onTimeInfo"))) { 
 }else {
__c.LogImpl("273596935",_event,(int) (0));
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"Connection Fail");
_stopcurrentifshown();
if (__c.Not(_isplaying)) { 
_isplaying = __c.True;
_showcamera();
 };
 };
return "";
}
/**
 * Acts only for door phones loaded by _loadphone: _vis chooses between restarting QV listen and
 * talk and stopping them; errors are logged.
 */
public String  _listening_ti() throws Exception{
try { 
if (__c.Not(_showimp)) { 
if (true) return "";};
if (_vis) { 
_restartplayers();
 }else {
_stopplayers();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("273465867",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Adds the display name (nam2e) and the id (name) of each shown phone that the device may use to
 * the two caller lists, keeping them in matching order.
 */
public String  _loadphonelist(anywheresoftware.b4a.objects.collections.List _apart,anywheresoftware.b4a.objects.collections.List _apartid) throws Exception{
int _ii = 0;
String _iid = "";
String _kk = "";
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT name,nam2e FROM iphone where show=1 and karbar = ?", new String[] {BA.ObjectToString(func._readsetting(ba,"whichUser"))}));
__c.LogImpl("273007108","RowCount: "+BA.NumberToString(_cur1.getRowCount()),(int) (0));
{
final int step2 = 1;
final int limit2 = (int) (_cur1.getRowCount()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
_cur1.setPosition(_ii);
_iid = _cur1.GetString("name");
_kk = _getdevicevalue("iphone");
// Permission rule shared with the loaders: "0;;" at the start denies all, "1;;" allows all,
// otherwise the id must appear wrapped in '#'. For example "#3#7#" allows 3 and 7 but not 37,
// since "#37#" is not found.
if (__c.Not(_kk.startsWith("0;;")) && (_kk.startsWith("1;;") || _kk.contains("#"+_iid+"#"))) { 
_apart.Add((Object)(_cur1.GetString("nam2e")));
_apartid.Add((Object)(_iid));};
 }
};
_cur1.Close();
return "";
}
public String  _p_clssle_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _panelv2lc_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Loads the first camera of a room for the current user. It stops the old player before _kdtrtsp
 * is overwritten, so the old player is stopped by its own kind, and it sets _isplaying false so
 * the first attempt uses the second address.
 */
public String  _loadcamerabyroom(String _rid) throws Exception{
String _kk = "";
_stopcurrentifshown();
_isplaying = __c.False;
_showimp = __c.False;
_kk = _getdevicevalue("camera");
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT * FROM cam where karbar = ? and room = ? ", new String[] {BA.ObjectToString(func._readsetting(ba,"whichUser")), BA.ObjectToString(_rid)}));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int) (0));
String _ii = _cur1.GetString("id");
__c.LogImpl("273334801","kk: "+_kk,(int) (0));
__c.LogImpl("273334802","ids: "+_ii,(int) (0));
if (_kk.startsWith("0;;")) { 
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"Not Permition");
_cur1.Close();
if (true) return "";
 };
// Only _port1_2 and _port2_2 are not read from the cam row, so _currentport keeps the values left
// by an earlier _loadphone, or zero.
if (_kk.startsWith("1;;") || _kk.contains("#"+_ii+"#")) { 
_user = _cur1.GetString("user");
_password = _cur1.GetString("pass");
_ip = _cur1.GetString("ip");
_ip2 = _cur1.GetString("ip2");
_port = _cur1.GetInt("port");
_port2 = _cur1.GetInt("port2");
_channel = _cur1.GetInt("channel");
_subtype = BA.NumberToString(_cur1.GetInt("mainstreem"));
_whichiplink1 = _cur1.GetInt("whichIpLink1");
_whichiplink2 = _cur1.GetInt("whichIpLink2");
_link1 = _cur1.GetString("link1");
_link2 = _cur1.GetString("link2");
_kdtrtsp = _cur1.GetInt("kdtRtsp");
// Kind 2 is played through QV, the same as kind 0.
if (_kdtrtsp==2) { 
_kdtrtsp = (int) (0);};
_showcamera();
 }else {
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"Not Permition");
 };
 }else {
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"No Camera For This Room");
 };
_cur1.Close();
return "";
}
/**
 * Resets only the IMS helper; the views and the _is_ims flag are left as they are.
 */
public String  _resetiplink() throws Exception{
_imshelper._reset();
return "";
}
/**
 * Same flow as _loadcamerabyroom but keyed by camera id; a denied device returns without any
 * message, and the cursor is opened and closed only inside the permitted branch.
 */
public String  _loadcamerabyid(int _ii) throws Exception{
String _kk = "";
_stopcurrentifshown();
_isplaying = __c.False;
_showimp = __c.False;
_kk = _getdevicevalue("camera");
__c.LogImpl("273269255","kk: "+_kk,(int) (0));
__c.LogImpl("273269256","ii: "+BA.NumberToString(_ii),(int) (0));
if (_kk.startsWith("0;;")) { 
if (true) return "";
 };
if (_kk.startsWith("1;;") || _kk.contains("#"+BA.NumberToString(_ii)+"#")) { 
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT * FROM cam where karbar = ? and id = ? ", new String[] {BA.ObjectToString(func._readsetting(ba,"whichUser")), BA.NumberToString(_ii)}));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int) (0));
_user = _cur1.GetString("user");
_password = _cur1.GetString("pass");
_ip = _cur1.GetString("ip");
_ip2 = _cur1.GetString("ip2");
_port = _cur1.GetInt("port");
_port2 = _cur1.GetInt("port2");
_channel = _cur1.GetInt("channel");
_subtype = BA.NumberToString(_cur1.GetInt("mainstreem"));
_whichiplink1 = _cur1.GetInt("whichIpLink1");
_whichiplink2 = _cur1.GetInt("whichIpLink2");
_link1 = _cur1.GetString("link1");
_link2 = _cur1.GetString("link2");
_kdtrtsp = _cur1.GetInt("kdtRtsp");
if (_kdtrtsp==2) { 
_kdtrtsp = (int) (0);};
_showcamera();
 }else {
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"No Camera For This Room");
 };
_cur1.Close();
 };
return "";
}
public String  _restartplayers() throws Exception{
_qvhelper._startlisten();
_qvhelper._starttalk();
return "";
}
/**
 * Adds a new player panel to the parent at top _lambotm, _panh20 wide and _panw20 less 45 dip
 * tall, then starts the helper for _kdtrtsp. A kind that matches no case, such as 5, gets an empty
 * panel and no flag, so all listener events are ignored; errors are logged and swallowed.
 */
public String  _showcamera() throws Exception{
String _url = "";
_resetplaybackflags();
try { 
_p_playmusic.Initialize(ba,"panelV1lc");
_panelv2lc.AddView((android.view.View)(_p_playmusic.getObject()),(int) (0),_lambotm,_panh20,(int) (_panw20-__c.DipToCurrent((int) (45))));
if (__c.Not(_isplaying)) { 
_url = _buildrtspurl2();
 }else {
_url = _buildrtspurl1();
 };
switch (_kdtrtsp) {
case 0: {
_p_playmusic.setHeight(_panw20);
_setclosebuttonsvisible(__c.False);
_silent = __c.False;
_fawsilent.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe050))));
// An empty QV host moves on to the next attempt. If both hosts are empty, the second-address call
// falls back to the first, whose _startplayback finds _isplaying already true and stops, so no
// player remains.
if (_rtspurl.trim().length()==0) { 
_startplayback();
if (true) return "";
 };
_is_qv = __c.True;
_qvhelper._showloading(_p_playmusic,_rtspurl,_user,_password,_channel,_streamtype);
 break; }
case 1: 
case 8: 
case 9: {
// VLC keeps the 45 dip strip below the video visible; QV and IMS take the full _panw20 height and
// hide the strip.
_p_playmusic.setHeight((int) (_panw20-__c.DipToCurrent((int) (45))));
_setclosebuttonsvisible(__c.True);
_is_vlc = __c.True;
_qvhelper._devicesready = __c.True;
_vlchelper._showloading(_p_playmusic,_url);
 break; }
case 3: {
_p_playmusic.setHeight(_panw20);
_setclosebuttonsvisible(__c.False);
_silent = __c.False;
_fawsilent.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe050))));
_is_ims = __c.True;
_qvhelper._devicesready = __c.True;
_imshelper._initthis(_p_playmusic,_url,BA.NumberToString(_currentport));
 break; }
}
;
if (__c.SubExists(ba,_frm_p,"bringF")) { 
__c.CallSubDelayed(ba,_frm_p,"bringF");};
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("273400386",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Loads a door phone by name. _vis and _showimp drive _listening_ti later, and this is the only
 * loader that reads the per-address ports and the ring timings.
 */
public String  _loadphone(String _phoneid,boolean _vvvv) throws Exception{
_stopcurrentifshown();
_vis = _vvvv;
_showimp = __c.True;
_isplaying = __c.False;
_cur1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT * FROM iphone where name = ? and karbar = ? ", new String[] {BA.ObjectToString(_phoneid), BA.ObjectToString(func._readsetting(ba,"whichUser"))}));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int) (0));
_user = _cur1.GetString("user");
_password = _cur1.GetString("pass");
_ip = _cur1.GetString("ip");
_ip2 = _cur1.GetString("ip2");
_port = _cur1.GetInt("port");
_port2 = _cur1.GetInt("port2");
_port1_2 = _cur1.GetInt("port1_2");
_port2_2 = _cur1.GetInt("port2_2");
_channel = _cur1.GetInt("channel");
_subtype = BA.NumberToString(_cur1.GetInt("mainstreem"));
_timei = _cur1.GetInt("timei");
_timen = _cur1.GetInt("timen");
_num_ring = _cur1.GetInt("num_ring");
// A stored 15 for either timing, the same value _initialize uses, is replaced by 5 and 2; a ring
// count of 0 or -1 becomes 1.
if (_timei==15) { 
_timei = (int) (5);};
if (_timen==15) { 
_timen = (int) (2);};
if (_num_ring==0 || _num_ring==-1) { 
_num_ring = (int) (1);};
_whichiplink1 = _cur1.GetInt("whichIpLink1");
_whichiplink2 = _cur1.GetInt("whichIpLink2");
_link1 = _cur1.GetString("link1");
_link2 = _cur1.GetString("link2");
_kdtrtsp = _cur1.GetInt("kdt");
__c.LogImpl("273203755","kdtRtsp: "+BA.NumberToString(_kdtrtsp),(int) (0));
// the iphone table stores 0 and 1 the other way round
if (_kdtrtsp==1) { 
_kdtrtsp = (int) (0);}
else if (_kdtrtsp==0) { 
_kdtrtsp = (int) (1);};
_showcamera();
 }else {
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),"No Camera For This Room");
 };
_cur1.Close();
return "";
}
/**
 * Detaches the player and the strip from the parent, then stops the helper chosen by the current
 * _kdtrtsp; kinds outside 0, 1, 3, 8 and 9 need no helper call.
 */
public String  _stopcurrentplayer() throws Exception{
_p_playmusic.RemoveView();
_p_clssle.RemoveView();
switch (_kdtrtsp) {
case 0: {
_qvhelper._stoppreview();
_stopplayers();
 break; }
case 1: 
case 8: 
case 9: {
_vlchelper._stop_vlc();
 break; }
case 3: {
_imshelper._reset();
 break; }
}
;
return "";
}
/**
 * Reads the permission column named by _loc ("camera" or "iphone") for this device's Android id
 * from the server database. A device with no row, or any query error, gets "1;;", which callers
 * treat as full access.
 */
public String  _getdevicevalue(String _loc) throws Exception{
String _r = "";
try { 
_dblogin = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _dbserver.ExecQuery2("SELECT * FROM device where device_id = ?", new String[] {BA.ObjectToString(func._android_id(ba))}));
if (_dblogin.getRowCount()>0) { 
_dblogin.setPosition((int) (0));
_r = _dblogin.GetString(_loc);
 }else {
_r = "1;;";
 };
_dblogin.Close();
if (true) return _r;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("273072658",BA.ObjectToString(__c.LastException(ba)),(int) (0));
if (true) return "1;;";
 };
return "";
}
/**
 * Moves the player and the strip to a new top and height base; _panh20 is left unchanged, and the
 * player height becomes _panw20 less 45 dip whatever the kind.
 */
public String  _resizelayout(int _parentw,int _parentt) throws Exception{
_panw20 = _parentw;
_lambotm = _parentt;
if (_p_playmusic.IsInitialized()) { 
_p_playmusic.setTop(_lambotm);
_p_playmusic.setHeight((int) (_panw20-__c.DipToCurrent((int) (45))));
 };
if (_p_clssle.IsInitialized()) { 
_p_clssle.setTop((int) (_lambotm+_panw20-__c.DipToCurrent((int) (45))));
_p_clssle.setHeight(__c.DipToCurrent((int) (45)));
 };
return "";
}
/**
 * Messages containing "success" are logged only; all others are also shown over the parent panel.
 */
public String  _showmessage_qv(String _msg) throws Exception{
__c.LogImpl("273793537",_msg,(int) (0));
if (__c.Not(_msg.contains("success"))) { 
func._showmessage(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelv2lc.getObject()))),_msg);
 };
return "";
}
/**
 * Stops QV listen and talk only when they are active.
 */
public String  _stopplayers() throws Exception{
if (_qvhelper._islistening()) { 
_qvhelper._stoplisten();};
if (_qvhelper._istalking()) { 
_qvhelper._stoptalk();};
return "";
}
/**
 * Handles the five subs the helpers call by name, comparing upper-case names after recording the
 * sender; any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "LISTENER_IMS"))
	return _listener_ims((String) args[0]);
if (BA.fastSubCompare(method, "LISTENER_QV"))
	return _listener_qv((String) args[0]);
if (BA.fastSubCompare(method, "LISTENER_VLC"))
	return _listener_vlc((String) args[0]);
if (BA.fastSubCompare(method, "LISTENING_TI"))
	return _listening_ti();
if (BA.fastSubCompare(method, "SHOWMESSAGE_QV"))
	return _showmessage_qv((String) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
