/*
 * Converts a nested map into an indented XML string: _toxmlstring takes the map's first key as the
 * root tag and passes its value to _addelement. _addelement recurses through _addmapentries for
 * maps and _addlist for lists. All these methods share one XMLBuilder cursor in _xmlbuilder, which
 * element() moves down and up() moves back, so every branch must leave the cursor where it found
 * it. _initialize has to run first to set up the BA context and the class globals.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.jamesmurty.utils.XMLBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class map2xml extends B4AClass.ImplB4AClass implements BA.SubDelegator{

  /**
   * Sub lookup table, loaded from the class by the first instance and reused by later instances
   * through this static field.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
/**
 * Current position in the document being built; each call reassigns it, so it does not always
 * point at the root.
 */
public XMLBuilder _xmlbuilder = null;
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
 * The BA context is created only once, and the sub table is loaded only if no earlier instance has
 * filled it. In shell mode the globals routine is called by reflection with a null argument;
 * otherwise it is raised as the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.map2xml");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", map2xml.class).invoke(this, new Object[]{null});
        return;
    }
    this.ba.raiseEvent2(null, true, "class_globals", false);
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_xmlbuilder = new XMLBuilder();
return "";
}
/**
 * An empty name means the caller has already opened the element (the root in _toxmlstring), so map
 * entries are written straight into it. A list passes its name down so that each item gets that
 * same tag.
 */
public String  _addelement(String _name,Object _obj) throws Exception{
if (_obj instanceof Map) { 
if ((_name).equals("") == false) { 
_xmlbuilder = _xmlbuilder.element(_name);};
_addmapentries((anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map)(_obj))));
if ((_name).equals("") == false) { 
_xmlbuilder = _xmlbuilder.up();};
 }else 
{ 
if (_obj instanceof List) { 
_addlist(_name,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (List)(_obj))));
 }else {
 // any other value becomes a child element holding its text
_xmlbuilder = (_xmlbuilder = (_xmlbuilder = _xmlbuilder.element(_name)).text(BA.ObjectToString(_obj))).up();
 }}
;
return "";
}
/**
 * Emits one element per item, all under _list_name. For example, name "item" with ["a","b"] gives
 * <item>a</item><item>b</item>. With an empty list the limit is size-1 = -1, so nothing is
 * written. A nested list repeats the same name for its own items.
 */
public String  _addlist(String _list_name,anywheresoftware.b4a.objects.collections.List _data_list) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_data_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_addelement(_list_name,_data_list.Get(_i));
 }
};
return "";
}
/**
 * When the map has no Attributes key, the wrapper around null is not initialized and the whole
 * block is skipped, so a Text entry alone then becomes a child element named Text. Example:
 * {"Attributes":{"id":"7"},"name":"lamp"} inside element device gives <device
 * id="7"><name>lamp</name></device>.
 */
public String  _addmapentries(anywheresoftware.b4a.objects.collections.Map _data_map) throws Exception{
anywheresoftware.b4a.objects.collections.Map _attr = null;
BA.IterableList group1;
int index1;
int groupLen1;
String _key = "";
BA.IterableList group4;
int index4;
int groupLen4;
_attr = new anywheresoftware.b4a.objects.collections.Map();
_attr = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map)(_data_map.Get((Object)("Attributes")))));
 // the "Attributes" and "Text" entries go onto the current element instead of becoming children
if (_attr.IsInitialized()) { 
group1 = _attr.Keys();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_key = BA.ObjectToString(group1.Get(index1));
_xmlbuilder.attribute(_key,BA.ObjectToString(_attr.Get((Object)(_key))));
 }
if (_data_map.ContainsKey((Object)("Text"))) { 
_xmlbuilder.text(BA.ObjectToString(_data_map.Get((Object)("Text"))));};
// These keys are removed before the child loop so they are not written a second time as elements;
// this changes the caller's map.
_data_map.Remove((Object)("Attributes"));
_data_map.Remove((Object)("Text"));
 };
group4 = _data_map.Keys();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++){
_key = BA.ObjectToString(group4.Get(index4));
_addelement(_key,_data_map.Get((Object)(_key)));
 }
;
return "";
}
/**
 * Must run before the conversion methods; class_globals gives _xmlbuilder its starting value.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * When the map has at least one key, a fresh builder replaces whatever an earlier call left in
 * _xmlbuilder.
 */
public String  _toxmlstring(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
BA.IterableList group2;
int index2;
int groupLen2;
String _root_tag = "";
anywheresoftware.b4a.objects.collections.Map _out_properties = null;
group2 = _m.Keys();
index2 = 0;
groupLen2 = group2.getSize();
 // only the first key is used as the root element
for (; index2 < groupLen2;index2++){
_root_tag = BA.ObjectToString(group2.Get(index2));
_xmlbuilder = XMLBuilder.create(_root_tag);
_addelement("",_m.Get((Object)(_root_tag)));
break;
 }
;
_xmlbuilder = _xmlbuilder.up();
_out_properties = new anywheresoftware.b4a.objects.collections.Map();
_out_properties.Initialize();
// Serializer settings that indent each nesting level by four spaces; the braced key is the
// namespaced indent-amount property of the Apache XSLT serializer.
_out_properties.Put((Object)("{http://xml.apache.org/xslt}indent-amount"),(Object)("4"));
_out_properties.Put((Object)("indent"),(Object)("yes"));
return _xmlbuilder.asString2((Map)(_out_properties.getObject()));
}
}
