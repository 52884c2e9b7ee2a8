/*
 * Keeps one SQLite handle to "camera.db" in the app's internal folder and brings the iphone table
 * up to date by adding each column that a select probe shows is absent. _initialize must run
 * first. It sets up the runtime through innerInitialize, whose class_globals step creates the SQL
 * object, and then opens the file. _setupiphonetable is the entry point for the migration. Each
 * column check stands alone, so a run on a table that already has every column issues only
 * selects. Adding nam2e also fills it for a fixed set of default rows, either by copying name or
 * by mapping it to another label.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class classadddb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance loads the sub table from its class by
     * reflection, and later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // A second call reuses the BA it already built rather than making a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.classadddb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals by reflection; otherwise the runtime raises it as an
        // event. Both paths run on every call, and _class_globals creates _database.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.classadddb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Created in _class_globals and opened in _initialize; every query method here assumes it is
     * already open.
     */
    public anywheresoftware.b4a.sql.SQL _database = null;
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
    // Probes each column of the iphone table and adds it when the probe query fails.
    public String  _addiphonecolumns() throws Exception{
		// The missing column is found through the exception: SQLite fails to prepare a select that
		// names an unknown column. A present column passes even when the table has no rows,
		// because LIMIT 1 then just returns no result.
		try {
			_database.ExecQuerySingleResult("select link1 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			// Records the probe failure as the last exception, then adds the column. If the ALTER
			// itself throws, the exception leaves the method and the later columns are not
			// checked.
			ba.setLastException(e);
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN link1 TEXT");
		};
		try {
			_database.ExecQuerySingleResult("select link2 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN link2 TEXT");
		};
		try {
			_database.ExecQuerySingleResult("select whichIpLink1 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			// With DEFAULT 1, rows that already exist read 1 in the new column.
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN whichIpLink1 INTEGER DEFAULT 1");
		};
		try {
			_database.ExecQuerySingleResult("select whichIpLink2 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN whichIpLink2 INTEGER DEFAULT 1");
		};
		try {
			_database.ExecQuerySingleResult("select num_ring from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN num_ring INTEGER DEFAULT 1");
		};
		try {
			_database.ExecQuerySingleResult("select show from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery("ALTER TABLE iphone ADD COLUMN show INTEGER DEFAULT 1");
		};
		try {
			_database.ExecQuerySingleResult("select sip_user from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			// The argument list wraps Null, and the statement has no ? placeholders, so it carries
			// no values.
			_database.ExecNonQuery2("ALTER TABLE iphone ADD COLUMN sip_user TEXT DEFAULT '1'",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		};
		try {
			_database.ExecQuerySingleResult("select old_new from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery2("ALTER TABLE iphone ADD COLUMN old_new TEXT DEFAULT '1'",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		};
		try {
			_database.ExecQuerySingleResult("select port1_2 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			// Rows that already exist read 554 here until they are updated.
			_database.ExecNonQuery2("ALTER TABLE iphone ADD COLUMN port1_2 INTEGER DEFAULT 554",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		};
		try {
			_database.ExecQuerySingleResult("select port2_2 from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery2("ALTER TABLE iphone ADD COLUMN port2_2 INTEGER DEFAULT 554",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		};
		try {
			// The backfill below runs only in this catch branch, so it happens once, when nam2e is
			// created. Later runs find the column and leave edited values alone.
			_database.ExecQuerySingleResult("select nam2e from iphone LIMIT 1");
		} 
       catch (Exception e) {
			ba.setLastException(e);
			_database.ExecNonQuery2("ALTER TABLE iphone ADD COLUMN nam2e TEXT",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
			// Fill the new display-name column for the default rows
			_setnam2eforname("Video Iphone 1");
			_setnam2eforname("Video Iphone 2");
			_setnam2eforname("Video Iphone 3");
			_setnam2eforname("Video Iphone 4");
			// Maps a name to a different label: the row named "Fish Eye 1" gets nam2e "Door Bell
			// 1".
			_setnam2eforname2("Fish Eye 1","Door Bell 1");
			_setnam2eforname2("Fish Eye 2","Door Bell 2");
			_setnam2eforname2("Fish Eye 3","Door Bell 3");
			_setnam2eforname2("Fish Eye 4","Door Bell 4");
			_setnam2eforname("Elevator Iphone 1");
			_setnam2eforname("Elevator Iphone 2");
			_setnam2eforname("Elevator Iphone 3");
			_setnam2eforname("Elevator Iphone 4");
			_setnam2eforname("Parking 1");
			_setnam2eforname("Parking 2");
			_setnam2eforname("Parking 3");
			_setnam2eforname("Parking 4");
		};
		return "";
}
public String  _class_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Opens the handle only when it is not open yet.
if (anywheresoftware.b4a.keywords.Common.Not(_database.IsInitialized())) { 
// True lets the database file be created when it does not exist yet.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"camera.db",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _setnam2eforname(String _box_name) throws Exception{
// The same value is bound to both placeholders, so nam2e ends up equal to name. For example,
// "Parking 2" sets nam2e = "Parking 2" where name = "Parking 2".
_database.ExecNonQuery2("UPDATE iphone SET nam2e = ? WHERE name = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_box_name,_box_name}));
return "";
}
public String  _setnam2eforname2(String _box_name,String _box_nam2e) throws Exception{
// The array order follows the placeholder order: the new label first, the matched name second.
_database.ExecNonQuery2("UPDATE iphone SET nam2e = ? WHERE name = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_box_nam2e,_box_name}));
return "";
}
/**
 * Requires _initialize to have opened _database first. Otherwise every probe fails and the ALTER
 * calls hit the unopened handle.
 */
public String  _setupiphonetable() throws Exception{
_addiphonecolumns();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime and returns SubNotFound, so no sub is dispatched by this
// override.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
