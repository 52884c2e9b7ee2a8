/*
 * Builds a control screen of six clickable device tiles inside a panel supplied by the caller, and
 * sends tile clicks back to actcontrol. _opencontrol writes actcontrol's shared static fields,
 * adopts and sizes the owner panel, initialises the labels, calls _additempanel once per tile, and
 * ends with _updatelabels. _updatelabels reads one record per tile from actcontrol._datastore and
 * passes each record's state and caption to _setlabelstate, which shows or hides that tile's
 * overlay and sets its caption. Each _pan_*_click handler writes a tab index and tab code into
 * actcontrol's statics and then asks actcontrol to switch fragments and navigate. _refresh reruns
 * _updatelabels, so it depends on _opencontrol having built the views first.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Event routing works through the name strings given to Initialize: "pan_Light" and its siblings
 * reach the _pan_*_click methods, and "lro" reaches _lro_click. callSub returns SubNotFound for
 * every name, which leaves dispatch to the method table loaded in innerInitialize.
 */
public class fragcontrol extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   /**
    * Static, so every instance shares it. The first instance fills it from this class's methods,
    * and later instances pass the filled table straight to their BA.
    */
   private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
/**
 * The BA is created only on the first call, when ba is still null. The class_globals step below
 * sits outside that check, so every call to _initialize runs it again and replaces every view
 * field with a fresh, uninitialised wrapper.
 */
private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragcontrol");
          // Only the first instance pays for loading the sub table. Later instances already
          // received it through the BA constructor above.
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }

          }
          // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
          // "class_globals" event through the BA.
          if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", fragcontrol.class).invoke(this, new Object[] {null});
      }
      else
          ba.raiseEvent2(null, true, "class_globals", false);
  }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One panel per tile. _additempanel picks its layout branch by comparing its panel argument with
 * these fields, so callers must pass the fields themselves.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pan_light = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_socket = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_curtain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_thermostat = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_irrigation = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_split = null;
/**
 * Caption labels, placed inside each tile panel below the icon. They are initialised with an empty
 * event name, so they raise no click events.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lab_light = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_socket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_curtain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_thermostat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_irrigation = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_split = null;
/**
 * State overlays, one per tile. Each covers its whole tile and is added last, so it is drawn above
 * the panel and its click label. _setlabelstate hides an overlay only when the state is "1".
 */
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_light = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_socket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_curtain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_thermostat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_irrigation = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_rosh_split = null;
/**
 * Container for all tiles. _class_globals gives it an empty wrapper, and _opencontrol replaces it
 * with the owner panel before any tile is added to it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _borderhelper = null;
public com.garbelio.iot2dehghan.actsetcameraset _setcameraset = null;
public com.garbelio.iot2dehghan.actiphone _iphone = null;
public com.garbelio.iot2dehghan.serco _sendserco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _control = null;
public com.garbelio.iot2dehghan.actcamera _camera = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphone = null;
public com.garbelio.iot2dehghan.actscan _scan = null;
public com.garbelio.iot2dehghan.actscenario _scenario = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynoti = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamera = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccess = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifi = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnect = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphone = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphoneset = null;
public com.garbelio.iot2dehghan.actsetmedia _setmedia = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotific = null;
public com.garbelio.iot2dehghan.actsetsound _setsound = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadmp = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp4 = null;
public com.garbelio.iot2dehghan.actusers _users = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _clickhelper = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;
/**
 * Creates empty wrappers only; none of these are usable views yet. The labels are initialised in
 * _opencontrol, the tile panels in _additempanel, and _panel is swapped for the caller's panel.
 */
public String  _class_globals() throws Exception{
_pan_light = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_socket = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_curtain = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_thermostat = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_irrigation = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_split = new anywheresoftware.b4a.objects.PanelWrapper();
_lab_light = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_socket = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_curtain = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_thermostat = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_irrigation = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_split = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_light = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_socket = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_curtain = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_thermostat = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_irrigation = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_rosh_split = new anywheresoftware.b4a.objects.LabelWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
/**
 * Must run before _opencontrol, because every layout and CallSub step there uses the ba created
 * here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Click target for all six overlay labels, and it does nothing. When an overlay is visible it sits
 * above the tile's click label, so a tap lands here instead of in the tile's handler. When it is
 * hidden, taps reach the label beneath.
 */
public String  _lro_click() throws Exception{
return "";
}
/**
 * Order matters here: the statics and the owner panel are set up first, then the labels are
 * initialised, then the tiles are built, and only then are their states filled in.
 */
public String  _opencontrol(anywheresoftware.b4a.objects.PanelWrapper _owner) throws Exception{
// Index 1 with code "G" marks this overview screen. The tile handlers below overwrite both values
// with their own pair.
actcontrol._fragindex = (short) (1);
actcontrol._tabcode = "G";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"hideRecyclerView");
// Pins the owner to the top edge at full screen width and left 0. Its height is left as the caller
// set it.
_owner.setTop((int) (0));
_owner.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_owner.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
// Must come before the _additempanel calls, because they add every view to _panel.
_panel = _owner;
// serco's "mode" runs before serco._linkmode is read on the next line for the title text.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"mode");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,actcontrol.getObject(),"TextTitle","Control",serco._linkmode);
// The six caption labels get no event name. The six overlays share the single event name "lro".
_lab_light.Initialize(ba,"");
_lab_socket.Initialize(ba,"");
_lab_curtain.Initialize(ba,"");
_lab_thermostat.Initialize(ba,"");
_lab_irrigation.Initialize(ba,"");
_lab_split.Initialize(ba,"");
_lab_rosh_light.Initialize(ba,"lro");
_lab_rosh_socket.Initialize(ba,"lro");
_lab_rosh_curtain.Initialize(ba,"lro");
_lab_rosh_thermostat.Initialize(ba,"lro");
_lab_rosh_irrigation.Initialize(ba,"lro");
_lab_rosh_split.Initialize(ba,"lro");
// two rows of three tiles
_additempanel(_pan_light,_lab_light,"light1",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(float) (actcontrol._rowheight),_lab_rosh_light);
_additempanel(_pan_socket,_lab_socket,"rad1",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba),(float) (actcontrol._rowheight),_lab_rosh_socket);
_additempanel(_pan_curtain,_lab_curtain,"carpet1",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),ba),(float) (actcontrol._rowheight),_lab_rosh_curtain);
// The second row's top is 1% of screen height plus one row height. Since each tile is exactly one
// row height tall, this row starts right where the first row ends.
_additempanel(_pan_thermostat,_lab_thermostat,"ventilation1",(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)+actcontrol._rowheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(float) (actcontrol._rowheight),_lab_rosh_thermostat);
// In this row split sits in the middle column and irrigation on the right. In _updatelabels, split
// reads record 5 and irrigation reads record 4.
_additempanel(_pan_split,_lab_split,"split",(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)+actcontrol._rowheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba),(float) (actcontrol._rowheight),_lab_rosh_split);
_additempanel(_pan_irrigation,_lab_irrigation,"Irrigation1",(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)+actcontrol._rowheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),ba),(float) (actcontrol._rowheight),_lab_rosh_irrigation);
// Runs last because it writes into the labels that the _additempanel calls have just placed.
_updatelabels();
return "";
}
/**
 * Reuses the existing labels and builds nothing. It is only meaningful after _opencontrol has
 * initialised and placed them.
 */
public String  _refresh() throws Exception{
_updatelabels();
return "";
}
/**
 * Only the back key is handled, by asking actcontrol to run ActFini. Other key codes are ignored,
 * and the return value is "" in every case.
 */
public String  _onkeydown(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"ActFini");
 };
return "";
}
/**
 * Every tile handler follows the same order: write actcontrol._fragindex and _tabcode, call
 * show_hide_frag, then call goTo. The values are light 1/"A"/2, socket 2/"B"/3, curtain 3/"C"/4,
 * irrigation 4/"E"/6, split 5/"S"/8 and thermostat 6/"D"/5. The fragment number therefore does not
 * follow the index in a fixed way.
 */
public String  _pan_curtain_click() throws Exception{
actcontrol._fragindex = (short) (3);
actcontrol._tabcode = "C";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (4));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
/**
 * Irrigation: index 4, code "E", fragment 6.
 */
public String  _pan_irrigation_click() throws Exception{
actcontrol._fragindex = (short) (4);
actcontrol._tabcode = "E";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (6));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
/**
 * Light: index 1, code "A", fragment 2.
 */
public String  _pan_light_click() throws Exception{
actcontrol._fragindex = (short) (1);
actcontrol._tabcode = "A";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (2));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
/**
 * Socket: index 2, code "B", fragment 3.
 */
public String  _pan_socket_click() throws Exception{
actcontrol._fragindex = (short) (2);
actcontrol._tabcode = "B";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (3));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
/**
 * Split: index 5, code "S", fragment 8.
 */
public String  _pan_split_click() throws Exception{
actcontrol._fragindex = (short) (5);
actcontrol._tabcode = "S";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (8));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
/**
 * Thermostat: index 6, code "D", fragment 5.
 */
public String  _pan_thermostat_click() throws Exception{
actcontrol._fragindex = (short) (6);
actcontrol._tabcode = "D";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(int) (5));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"goTo");
return "";
}
// Builds one tile: the panel with icon and caption, a click overlay label and the state overlay.
public String  _additempanel(anywheresoftware.b4a.objects.PanelWrapper _mpanel,anywheresoftware.b4a.objects.LabelWrapper _lbs,String _imge,float _top_pos,float _left_pos,float _size,anywheresoftware.b4a.objects.LabelWrapper _lro) throws Exception{
// Local to this call, so each tile gets its own click label. No field keeps it after the method
// returns.
anywheresoftware.b4a.objects.LabelWrapper _labelpanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = null;
_labelpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgs.Initialize(ba,"");
// The tile panel and its click label get the same event name, so tapping either one reaches
// _pan_light_click.
if (_mpanel.equals(_pan_light)) { 
_mpanel.Initialize(ba,"pan_Light");
_labelpanel.Initialize(ba,"pan_Light");
// The panel, the click label and the overlay are added to _panel over the same rectangle, in that
// order, so the overlay ends up on top. The width is 32% of the screen and the height is _size.
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
// Border colour values for this tile: a light grey RGB(247,247,247), Transparent, a 1 dip width,
// and Black.
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Only the first two radius arguments are 5 dip here; the other six are 0.
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0));
// The icon is size/4 wide and 0.28×size tall, 2% of screen height from the top. Its left edge is
// 16% of screen width minus half the icon width, which centres it in a 32% tile. For example, with
// size 300 the icon is 75×84 and starts 37.5 px left of the centre line.
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba)-((_size/(double)4)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)4),(int) (_size*0.28));
// The caption's top is 0.35×size plus 4% of screen height, and its height is whatever remains of
// the tile minus 1 dip. For example, size 300, a 1920 px tall screen and 1 dip = 3 px give a top
// of 105 + 76.8 = 181 px and a height of about 115 px.
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),(int) (_size-(_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
;
// The socket tile is 33.5% of the screen wide, so everything inside it is centred on 16.75%
// instead of 16%.
if (_mpanel.equals(_pan_socket)) { 
_mpanel.Initialize(ba,"pan_Socket");
_labelpanel.Initialize(ba,"pan_Socket");
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// All eight radius arguments are 0 dip, so the socket tile gets no rounded corners.
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// A narrower icon: size/7 wide and 0.35×size tall. With size 300 that is about 42×105.
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.75),ba)-((_size/(double)7)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)7),(int) (_size*.35));
// The caption here is 29.5% of the screen wide, against 28% in the 32%-wide tiles.
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.5),ba),(int) (_size-(_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
// Curtain uses a 32% width, with 5 dip on the third and fourth radius arguments only.
if (_mpanel.equals(_pan_curtain)) { 
_mpanel.Initialize(ba,"pan_Curtain");
_labelpanel.Initialize(ba,"pan_Curtain");
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(float) (0),(float) (0));
// The curtain icon is the widest, at size/3. With size 300 it is 100 wide and 84 tall.
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba)-((_size/(double)3)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)3),(int) (_size*0.28));
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),(int) (_size-(_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
;
// Thermostat uses a 32% width, with 5 dip on the last two radius arguments only.
if (_mpanel.equals(_pan_thermostat)) { 
_mpanel.Initialize(ba,"pan_Thermostat");
_labelpanel.Initialize(ba,"pan_Thermostat");
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// A square icon, size/4 on each side.
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba)-((_size/(double)4)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)4),(int) (_size/(double)4));
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),(int) (_size-(_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
;
// Split uses a 33.5% width, with 5 dip on the fifth and sixth radius arguments only.
if (_mpanel.equals(_pan_split)) { 
_mpanel.Initialize(ba,"pan_Split");
_labelpanel.Initialize(ba,"pan_Split");
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),ba),(int) (_size));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(float) (0),(float) (0));
// A square size/4 icon centred on 16.75%, half of this tile's 33.5% width.
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.75),ba)-((_size/(double)4)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)4),(int) (_size/(double)4));
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.5),ba),(int) (_size-(_size*.35+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
;
// Irrigation uses a 32% width and sets all eight radius arguments to 0 dip.
if (_mpanel.equals(_pan_irrigation)) { 
_mpanel.Initialize(ba,"pan_Irrigation");
_labelpanel.Initialize(ba,"pan_Irrigation");
_panel.AddView((android.view.View)(_mpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_labelpanel.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
_panel.AddView((android.view.View)(_lro.getObject()),(int) (_left_pos),(int) (_top_pos),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),(int) (_size));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
func._setcornerradii(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mpanel.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_mpanel.AddView((android.view.View)(_imgs.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.75),ba)-((_size/(double)4)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),(int) (_size/(double)4),(int) (_size/(double)4));
_mpanel.AddView((android.view.View)(_lbs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (.35*_size+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.5),ba),(int) (_size-(.35*_size+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
;
// Runs for every tile after its branch. The overlay gets a translucent light grey (alpha 170 of
// 255) with a 5 dip value.
func._color_border(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lro.getObject())),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (238),(int) (238),(int) (238)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The click label gets a 0 first colour and a lighter translucent grey (alpha 136) as its second
// colour, with a 5 dip value.
func._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labelpanel.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (136),(int) (238),(int) (238),(int) (238)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The icon is read from the assets folder as _imge plus ".png"; for example, "light1" loads
// light1.png.
_imgs.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imge+".png").getObject()));
_imgs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The caption takes the app-wide typeface from main._apptypeface in bold.
_lbs.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
// Bit.Or combines CENTER with TOP, so caption text is centred horizontally and pinned to the top
// of the label.
_lbs.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lbs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * Reads the records stored under actcontrol._unitcode and applies a state and a caption to each
 * of the six tiles. The labels must already be initialised by _opencontrol.
 */
public String  _updatelabels() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String[] _lstr = null;
// Logs starter._txt and nothing else; the value plays no part in the tile states.
anywheresoftware.b4a.keywords.Common.LogImpl("283558402","setCh: "+starter._txt,0);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
// The list returned here replaces the one just initialised. Indexes 0 to 5 are read below, so the
// list must hold at least six records, or Get fails.
_list = actcontrol._datastore._getlistcontroltype(actcontrol._unitcode);
// each record is split on "##": field 1 is the state, field 2 the caption
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (0))));
_setlabelstate(_lab_rosh_light,_lstr[(int) (1)],_lab_light,_lstr[(int) (2)]);
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (1))));
_setlabelstate(_lab_rosh_socket,_lstr[(int) (1)],_lab_socket,_lstr[(int) (2)]);
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (2))));
_setlabelstate(_lab_rosh_curtain,_lstr[(int) (1)],_lab_curtain,_lstr[(int) (2)]);
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (3))));
_setlabelstate(_lab_rosh_thermostat,_lstr[(int) (1)],_lab_thermostat,_lstr[(int) (2)]);
// The split tile reads record 5 and the irrigation tile reads record 4. The list order is light,
// socket, curtain, thermostat, irrigation, split, which differs from the screen order.
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (5))));
_setlabelstate(_lab_rosh_split,_lstr[(int) (1)],_lab_split,_lstr[(int) (2)]);
_lstr = anywheresoftware.b4a.keywords.Common.Regex.Split("##",BA.ObjectToString(_list.Get((int) (4))));
_setlabelstate(_lab_rosh_irrigation,_lstr[(int) (1)],_lab_irrigation,_lstr[(int) (2)]);
return "";
}
/**
 * _lors is the tile's overlay, _va its state string, _lbl its caption label and _txt the caption
 * text. The overlay and the caption are set independently of each other.
 */
public String  _setlabelstate(anywheresoftware.b4a.objects.LabelWrapper _lors,String _va,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt) throws Exception{
// the overlay is shown unless the state is "1"
if ((!_va.equals(BA.NumberToString(1)) && !_va.equals("1"))) { 
_lors.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lors.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The caption always replaces the previous text, whatever the state.
_lbl.setText(BA.ObjectToCharSequence(_txt));
// The text size is applied through func after the text is set, on every refresh.
func._settextsize(ba,_lbl,(int) (15));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that handlers reached through the fallback lookup can read it. SubNotFound
// is then returned for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
