/*
 * Imports SQLite databases that a gateway offers over FTP into the app's own storage. _download
 * creates the hanta/dbs folder, starts the FTP client held by service_upload on first use, and
 * asks it to fetch a named file; _downloadcompleted then dispatches on the file name. The copy
 * methods empty tables of the main database and insert every source row again, building each
 * statement by hand with quotes doubled by sqlText. _setchangedbs merges a configuration into
 * camera.db for the user named by the whichUser setting, reloads a fixed set of settings, installs
 * the file as the next versioned main database and can tell serco it has finished. The runtime
 * creates the BA context in _initialize and reaches _setchangedbs by name through callSub.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class instance: _initialize must run before any other method, because it creates the ba
 * context that logging and the delayed calls below use.
 */
public class readserco extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is filled by reflection on the first instance and then shared by
     * every later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first initialize builds a BA; calling _initialize again reuses the existing
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.readserco");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the class-globals sub is invoked by reflection; otherwise it is raised as
        // the class_globals event. Both paths reach _class_globals, which declares nothing here.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", readserco.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * This class never assigns these module fields; its methods call the modules' static members,
  * such as func._putsetting or starter._namedb, directly.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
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

// Doubles single quotes so a value can be embedded in a quoted SQL literal.
private static String sqlText(String value) {
    // String.valueOf turns a null column into the text "null", so a null value is stored as that
    // word and not as SQL NULL. Example: O'Neil becomes O''Neil, which stays inside one quoted
    // literal.
    return String.valueOf(value).replace("'", "''");
}

// Stores a setting; failures are only logged.
public String _savesetting(String key, String value) throws Exception {
    // The exception is recorded and logged but not rethrown, so one bad setting does not stop the
    // import loop in _setchangedbs from saving the keys that follow.
    try {
        func._putsetting(getActivityBA(), key, value);
    } catch (Exception e) {
        ba.setLastException(e);
        Common.LogImpl("298631684", BA.ObjectToString(Common.LastException(getActivityBA())), 0);
    }
    return "";
}

public String _class_globals() throws Exception {
    return "";
}

/**
 * Entry point the runtime calls first; it returns "" like every sub here.
 */
public String _initialize(BA _ba) throws Exception {
    innerInitialize(_ba);
    return "";
}

// A database the gateway says is ready on its FTP: service_upload downloads it into the folder its import reads (a
// configuration <n>.db into hanta/dbs), and hands the completion to _downloadcompleted.
public String _download(String _name) throws Exception {
    // Ensures the configuration folder exists before the FTP call writes into it.
    File.MakeDir(File.getDirInternal(), "hanta/dbs");
    // The FTP client is set up lazily and then reused for later downloads.
    if (!service_upload._ftpclient.IsInitialized()) {
        service_upload._initftpu();
    }
    // The target folder depends on the name: files starting with sd, such as sd5a.db, go to the
    // internal root, where the copy methods open them. Any other file, such as 3.db, goes to
    // internal/hanta/dbs, where _setchangedbs opens dbName + ".db".
    service_upload._downloadfileftpu(File.getDirInternal() + (_name.startsWith("sd") ? "" : "/hanta/dbs"), _name);
    return "";
}

// Imports a downloaded database: the door-phone log (then listed on its screen), the music list, or a configuration
// (then listed on the menu).
public String _downloadcompleted(String _name, boolean _success) throws Exception {
    // A failed download imports nothing and refreshes no screen.
    if (!_success) {
        return "";
    }
    if (_name.equals("sd6a.db")) {
        _copyiphonelogdb();
        // The reload is queued for the door-phone log activity and does not run inline, so it runs
        // after the copy above has committed its rows.
        Common.CallSubDelayed(ba, actlogiphone.getObject(), "loadlogtimes");
    } else if (_name.equals("sd5a.db")) {
        _copymusicdb();
    } else {
        // Every other name is treated as a configuration. ".db" is stripped because _setchangedbs
        // adds it back, so "3.db" becomes "3"; replace removes every ".db" in the name. The server
        // is always notified on this path.
        _setchangedbs(_name.replace(".db", ""), true);
        Common.CallSubDelayed(ba, menu.getObject(), "refresh");
    }
    return "";
}

// Replaces the music tables of the main database with those from sd5a.db.
public String _copymusicdb() throws Exception {
    SQL source = new SQL();
    SQL target = new SQL();
    // The target is the main database opened by func; the source is opened from the internal root,
    // and the true flag lets Initialize create the file if it is absent.
    func._opendatabase(getActivityBA(), target);
    source.Initialize(File.getDirInternal(), "sd5a.db", true);
    // All three tables are emptied before any insert, so the result is a full replacement. No
    // transaction wraps these steps, so an exception later leaves the tables only partly filled.
    target.ExecNonQuery("DELETE from all_musics");
    target.ExecNonQuery("DELETE from fav_list_music");
    target.ExecNonQuery("DELETE from fav_name_music");
    SQL.ResultSetWrapper musics = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT id,name FROM all_musics"));
    // Row count minus one is the inclusive upper bound; an empty result gives -1, so the loop body
    // never runs.
    int lastMusic = musics.getRowCount() - 1;
    int nameRow = 0;
    for (int row = 0; row <= lastMusic; row++) {
        musics.setPosition(row);
        // Ids are written with BA.NumberToString inside quotes and names pass through sqlText;
        // each row becomes its own INSERT statement.
        target.ExecNonQuery("INSERT INTO all_musics (id,name)  VALUES ('" + BA.NumberToString(musics.GetInt("id"))
                + "','" + sqlText(musics.GetString("name")) + "' ) ");
    }
    SQL.ResultSetWrapper favLists = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT id,name FROM fav_list_music"));
    int lastList = favLists.getRowCount() - 1;
    for (int row = 0; row <= lastList; row++) {
        favLists.setPosition(row);
        target.ExecNonQuery("INSERT INTO fav_list_music (id,name)  VALUES ('"
                + BA.NumberToString(favLists.GetInt("id")) + "','" + sqlText(favLists.GetString("name")) + "' ) ");
    }
    SQL.ResultSetWrapper favNames = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT id,name,id_list FROM fav_name_music"));
    int lastName = favNames.getRowCount() - 1;
    for (; nameRow <= lastName; nameRow++) {
        favNames.setPosition(nameRow);
        // id_list points at a fav_list_music row. Because ids are copied unchanged above, these
        // links still match after the import.
        target.ExecNonQuery("INSERT INTO fav_name_music (id,name,id_list)  VALUES ('"
                + BA.NumberToString(favNames.GetInt("id")) + "','" + sqlText(favNames.GetString("name")) + "','"
                + BA.NumberToString(favNames.GetInt("id_list")) + "' ) ");
    }
    // The cursors are closed before the connections that produced them.
    favNames.Close();
    favLists.Close();
    musics.Close();
    source.Close();
    target.Close();
    return "";
}

// Replaces the iphone_log table of the main database with the one from sd6a.db.
public String _copyiphonelogdb() throws Exception {
    SQL source = new SQL();
    SQL target = new SQL();
    func._opendatabase(getActivityBA(), target);
    source.Initialize(File.getDirInternal(), "sd6a.db", true);
    // Replaces the whole log: every row is deleted, then types and time are copied row by row as
    // quoted text.
    target.ExecNonQuery("DELETE from iphone_log");
    SQL.ResultSetWrapper logs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT types,time FROM iphone_log"));
    int last = logs.getRowCount() - 1;
    for (int row = 0; row <= last; row++) {
        logs.setPosition(row);
        target.ExecNonQuery("INSERT INTO iphone_log (types,time)  VALUES ('" + sqlText(logs.GetString("types")) + "','"
                + sqlText(logs.GetString("time")) + "' ) ");
    }
    logs.Close();
    source.Close();
    target.Close();
    return "";
}

// Replaces the log_sec table of the main database with the one from sd7a.db.
public String _copyseclogdb() throws Exception {
    SQL source = new SQL();
    SQL target = new SQL();
    func._opendatabase(getActivityBA(), target);
    source.Initialize(File.getDirInternal(), "sd7a.db", true);
    // Same pattern for log_sec, copying sec, time and ac_de as text.
    target.ExecNonQuery("DELETE from log_sec");
    SQL.ResultSetWrapper logs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT sec,time,ac_de FROM log_sec"));
    int last = logs.getRowCount() - 1;
    for (int row = 0; row <= last; row++) {
        logs.setPosition(row);
        target.ExecNonQuery("INSERT INTO log_sec (sec,time,ac_de)  VALUES ('" + sqlText(logs.GetString("sec")) + "','"
                + sqlText(logs.GetString("time")) + "','" + sqlText(logs.GetString("ac_de")) + "' ) ");
    }
    logs.Close();
    return "";
}

// Imports cameras, iphones and settings from a downloaded database, then installs it as the new main database.
public String _setchangedbs(String dbName, boolean notifyServer) throws Exception {
    Common.LogImpl("298304002", "setChangeDbs", 0);
    // The user value scopes rows in camera.db through the karbar column and also forms the names
    // of the versioned database files.
    String user = func._readsetting(getActivityBA(), "whichUser");
    SQL source = new SQL();
    SQL cameraDb = new SQL();
    if (!source.IsInitialized()) {
        // The configuration is read from hanta/dbs, where _download stored it.
        source.Initialize(File.getDirInternal() + "/hanta/dbs", dbName + ".db", true);
    }
    if (!cameraDb.IsInitialized()) {
        cameraDb.Initialize(File.getDirInternal(), "camera.db", true);
    }
    // Cameras are replaced for this user only: their rows are deleted, then every source cam row
    // is inserted with this user's karbar and its source id. Other users' rows stay untouched.
    cameraDb.ExecNonQuery("DELETE from cam where karbar = '" + sqlText(user) + "' ");
    SQL.ResultSetWrapper cams = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT * FROM cam "));
    Common.LogImpl("298304022", "Cursor99: " + BA.NumberToString(cams.getRowCount()), 0);
    int lastCam = cams.getRowCount() - 1;
    for (int row = 0; row <= lastCam; row++) {
        cams.setPosition(row);
        cameraDb.ExecNonQuery("INSERT INTO cam (karbar,name,user,pass,ip,ip2,port,port2,channel,mainstreem,room,iphoncamera,link1,link2,whichIpLink1,whichIpLink2,kdtRtsp,id) VALUES ('"
                + sqlText(user) + "' ,'" + sqlText(cams.GetString("name")) + "','" + sqlText(cams.GetString("user")) + "','"
                + sqlText(cams.GetString("pass")) + "','" + sqlText(cams.GetString("ip")) + "','" + sqlText(cams.GetString("ip2"))
                + "','" + sqlText(cams.GetString("port")) + "','" + sqlText(cams.GetString("port2")) + "','"
                + sqlText(cams.GetString("channel")) + "','" + sqlText(cams.GetString("mainstreem")) + "','"
                + sqlText(cams.GetString("room")) + "','" + sqlText(cams.GetString("iphoncamera")) + "','"
                + sqlText(cams.GetString("link1")) + "','" + sqlText(cams.GetString("link2")) + "','"
                + sqlText(cams.GetString("whichIpLink1")) + "','" + sqlText(cams.GetString("whichIpLink2")) + "','"
                + sqlText(cams.GetString("kdtRtsp")) + "','" + BA.NumberToString(cams.GetInt("id")) + "' ) ");
    }
    cams.Close();
    // iPhones are merged, not replaced: all of the user's rows are first hidden with show = 0.
    // Each source row then updates the row with the same name and karbar, or inserts a new one.
    // Rows absent from the source stay in the table, hidden.
    cameraDb.ExecNonQuery("UPDATE iphone SET show = 0 where karbar = '" + sqlText(user) + "' ");
    SQL.ResultSetWrapper iphones = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT * FROM iphone "));
    int lastIphone = iphones.getRowCount() - 1;
    for (int row = 0; row <= lastIphone; row++) {
        iphones.setPosition(row);
        String name = iphones.GetString("name");
        String displayName = iphones.GetString("nam2e");
        // Display-name fallback: when nam2e is null, the text "null" or empty, the plain name is
        // used. Example: name Door1 with nam2e "" stores nam2e Door1.
        if (displayName == null || displayName.equals("null") || displayName.length() == 0) {
            displayName = name;
        }
        SQL.ResultSetWrapper existing = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                cameraDb.ExecQuery("SELECT id FROM iphone where name = '" + sqlText(name) + "' and  karbar = '" + sqlText(user) + "' "));
        // The update path leaves timei, timen and num_ring as they were; only a new row takes
        // those columns from the source.
        if (existing.getRowCount() > 0) {
            cameraDb.ExecNonQuery("UPDATE iphone SET  user = '" + sqlText(iphones.GetString("user")) + "',show = '"
                    + sqlText(iphones.GetString("show")) + "', pass = '" + sqlText(iphones.GetString("pass")) + "' , kdt = '"
                    + sqlText(iphones.GetString("kdt")) + "' , ip = '" + sqlText(iphones.GetString("ip")) + "' , link1 = '"
                    + sqlText(iphones.GetString("link1")) + "', link2 = '" + sqlText(iphones.GetString("link2")) + "', ip2 = '"
                    + sqlText(iphones.GetString("ip2")) + "', port = '" + sqlText(iphones.GetString("port")) + "' , port2 = '"
                    + sqlText(iphones.GetString("port2")) + "', channel = '" + sqlText(iphones.GetString("channel"))
                    + "', whichIpLink1 = '" + sqlText(iphones.GetString("whichIpLink1")) + "' , old_new = '"
                    + sqlText(iphones.GetString("old_new")) + "', whichIpLink2 = '" + sqlText(iphones.GetString("whichIpLink2"))
                    + "' , mainstreem = '" + sqlText(iphones.GetString("mainstreem")) + "' , port1_2 = '"
                    + sqlText(iphones.GetString("port1_2")) + "' , port2_2 = '" + sqlText(iphones.GetString("port2_2"))
                    + "' , sip_user = '" + sqlText(iphones.GetString("sip_user")) + "' , nam2e = '" + sqlText(displayName)
                    + "' WHERE name = '" + sqlText(name) + "'  and  karbar = '" + sqlText(user) + "' ");
        } else {
            cameraDb.ExecNonQuery("INSERT INTO iphone (karbar,name,user,pass,ip,ip2,port,port2,channel,mainstreem,kdt,timei,timen,link1,link2,whichIpLink1,whichIpLink2,num_ring,show,old_new,sip_user,nam2e,port1_2,port2_2)  VALUES ('"
                    + sqlText(user) + "' ,'" + sqlText(name) + "','" + sqlText(iphones.GetString("user")) + "','" + sqlText(iphones.GetString("pass"))
                    + "','" + sqlText(iphones.GetString("ip")) + "','" + sqlText(iphones.GetString("ip2")) + "' , '"
                    + sqlText(iphones.GetString("port")) + "','" + sqlText(iphones.GetString("port2")) + "','"
                    + sqlText(iphones.GetString("channel")) + "','" + sqlText(iphones.GetString("mainstreem")) + "','"
                    + sqlText(iphones.GetString("kdt")) + "','" + sqlText(iphones.GetString("timei")) + "','"
                    + sqlText(iphones.GetString("timen")) + "','" + sqlText(iphones.GetString("link1")) + "','"
                    + sqlText(iphones.GetString("link2")) + "','" + sqlText(iphones.GetString("whichIpLink1")) + "','"
                    + sqlText(iphones.GetString("whichIpLink2")) + "','" + sqlText(iphones.GetString("num_ring")) + "','"
                    + sqlText(iphones.GetString("show")) + "','" + sqlText(iphones.GetString("old_new")) + "','"
                    + sqlText(iphones.GetString("sip_user")) + "','" + sqlText(displayName) + "','" + sqlText(iphones.GetString("port1_2")) + "','"
                    + sqlText(iphones.GetString("port2_2")) + "' ) ");
        }
        existing.Close();
    }
    iphones.Close();
    // Runs before the import, so any of the twenty reset keys missing from xml_map ends as -1 and
    // not as the previous configuration's value. Keys that only the switch lists, such as serverIp
    // or sipPort1, are not reset and keep their old value when absent.
    _resetsettings();
    SQL.ResultSetWrapper settings = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
            source.ExecQuery("SELECT * FROM xml_map"));
    int lastSetting = settings.getRowCount() - 1;
    for (int row = 0; row <= lastSetting; row++) {
        settings.setPosition(row);
        String key = settings.GetString("keys1");
        String value = settings.GetString("values1");
        // switchObjectToInt returns the index of the matching name, or -1 if none match. All 35
        // indices share one case, so the switch works as an allow list. Example: sipIp gives 26
        // and is saved; a key not in the list gives -1 and is skipped.
        switch (BA.switchObjectToInt(key, "changeIphoneport2", "changeIphone2", "changeIphone", "changeips2",
                "changeports2", "changeips", "unitNumber", "floorNumber", "lowSecurity", "medSecurity",
                "highSecurity", "fireAlarm", "gasAlarm", "lowSecurityPass", "mediumSecurityPass",
                "highSecurityPass", "gasAlarmPass", "fieAlarmPass", "passSetting", "PhoneSet", "serverIp",
                "lowSecurityLoss", "mediumSecurityLoss", "highSecurityLoss", "gasAlarmLoss", "fieAlarmLoss",
                "sipIp", "sipPort1", "sipIp2", "sipPort2", "sipPass", "ipConnect", "savedbs", "tempRoom",
                "sendCheck")) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                {
                    _savesetting(key, value);
                    break;
                }
            default:
                break;
        }
    }
    settings.Close();
    source.Close();
    cameraDb.Close();
    // The main database file name carries a per-user version counter that is bumped on every import.
    starter._dbversion = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "vi" + user + "rDB"));
    starter._dbversion++;
    starter._namedb = "al" + user + "lkol" + BA.NumberToString(starter._dbversion) + ".db";
    // The counter and the new name are saved and the previous versioned file deleted only after
    // the copy succeeds, so a failed copy leaves the previous file in use.
    String sourceDir = File.getDirInternal() + "/hanta/dbs";
    String sourceFile = dbName + ".db";
    // The configuration file is copied, not moved, so it also stays in hanta/dbs.
    File.Copy(sourceDir, sourceFile, File.getDirInternal(), starter._namedb);
    File.WriteString(File.getDirInternal(), "vi" + user + "rDB", BA.NumberToString(starter._dbversion));
    func._putsetting(getActivityBA(), "nameMainDB", starter._namedb);
    Common.LogImpl("298304136", "Starter.nameDB: " + starter._namedb, 0);
    String previousDb = "al" + user + "lkol" + BA.NumberToString(starter._dbversion - 1) + ".db";
    // Only the file one version back is deleted; with version 5 that is al<user>lkol4.db, and
    // older versions are left in place.
    File.Delete(File.getDirInternal(), previousDb);
    // _downloadcompleted always passes true; a callSub caller decides through args[1].
    if (Common.Not(notifyServer)) {
        return "";
    }
    // The finishDl report to serco is queued and runs after this import returns.
    Common.CallSubDelayed2(ba, serco.getObject(), "sendGPRS", "finishDl");
    return "";
}

// Clears the imported settings by setting each one to -1.
public String _resetsettings() throws Exception {
    // Each key is stored as the text "-1"; these are the first twenty keys of the switch in
    // _setchangedbs.
    _savesetting("changeIphoneport2", BA.NumberToString(-1));
    _savesetting("changeIphone2", BA.NumberToString(-1));
    _savesetting("changeIphone", BA.NumberToString(-1));
    _savesetting("changeips2", BA.NumberToString(-1));
    _savesetting("changeports2", BA.NumberToString(-1));
    _savesetting("changeips", BA.NumberToString(-1));
    _savesetting("unitNumber", BA.NumberToString(-1));
    _savesetting("floorNumber", BA.NumberToString(-1));
    _savesetting("lowSecurity", BA.NumberToString(-1));
    _savesetting("medSecurity", BA.NumberToString(-1));
    _savesetting("highSecurity", BA.NumberToString(-1));
    _savesetting("fireAlarm", BA.NumberToString(-1));
    _savesetting("gasAlarm", BA.NumberToString(-1));
    _savesetting("lowSecurityPass", BA.NumberToString(-1));
    _savesetting("mediumSecurityPass", BA.NumberToString(-1));
    _savesetting("highSecurityPass", BA.NumberToString(-1));
    _savesetting("gasAlarmPass", BA.NumberToString(-1));
    _savesetting("fieAlarmPass", BA.NumberToString(-1));
    _savesetting("passSetting", BA.NumberToString(-1));
    _savesetting("PhoneSet", BA.NumberToString(-1));
    return "";
}

/**
 * Lets the runtime call SETCHANGEDBS by name: args[0] is the database name without ".db" and
 * args[1] a Boolean, unboxed here. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    // The caller is stored as the current sender before the sub runs.
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(sub, "SETCHANGEDBS")) {
        return _setchangedbs((String) args[0], (Boolean) args[1]);
    }
    return BA.SubDelegator.SubNotFound;
}
}
