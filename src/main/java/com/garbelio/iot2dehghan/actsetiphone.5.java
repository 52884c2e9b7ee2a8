package com.garbelio.iot2dehghan;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

/**
 * Activity whose save handler writes one row of the iphone table, keyed by name and the user id in
 * karbar.
 */
public class actsetiphone extends Activity implements B4AActivity{
	/**
	 * The static click handler reaches the views through this field, so it must point to the live
	 * instance before a click arrives.
	 */
	public static actsetiphone mostCurrent;
	 public static SQL database;
     public static String globalText2 = "";
    			public static String  globalText3 = "";
    			public static String  globalText4 = "";
    			public static String  globalText5 = "";
    			public static String  globalText6 = "";
    			public static int globalFlag3 = 0;
    			public static int globalFlag0 = 0;
    			
    			public static int globalFlag5 = 0;
    			public static String  ip2 = ""; 
    			public static int connectMode = 0;
    			public static String  globalLabelText1 = "";
    			public static String  globalLabelText2 = "";
    				public static int globalState3 = 0;
    			// user id, stored in the karbar column
    			public static int kdtInput = 0;
    			 public static int globalState1 = 0;
    			 public static int globalState2 = 0;
    			 public static int globalState0 = 0;
    			 public static int globalState6 = 0;
    			
    			ActivityWrapper _activity;
    			BA activityBA;
    			public SQL.ResultSetWrapper resultSet = null;
    			public ACEditTextWrapper userInput = null;
    			public ACEditTextWrapper passInput = null;
    			public ACEditTextWrapper ipInput = null;
    			public ACEditTextWrapper ip2Input = null;
    			public ACEditTextWrapper portInput = null;
    			public func f = null;
    			public actsetiphoneset setIphoneSetModule = null;
    			
	// amber diagonal gradient with the given corner radius
	 public static GradientDrawable makeGradient(float CornerRadius) throws Exception{
		GradientDrawable gd = new GradientDrawable();
        // Three amber stops run from the top-left corner to the bottom-right.
        gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"),
				      new int[]{0xffffd740,0xffffc400,0xffffab00});
        gd.setCornerRadius(CornerRadius);
		return gd;}

		/**
		 * Every click overwrites all the static values with normalized text from the inputs, then
		 * updates or inserts the row and closes the screen.
		 */
		public static String _lab_toz_up_sh_click() throws Exception{
    globalText5 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.userInput.getText());
    globalText6 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.passInput.getText());
    globalText2 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.ipInput.getText());
    ip2 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.ip2Input.getText());
    globalText3 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.portInput.getText());
    globalText4 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.port2Input.getText());
    globalLabelText2 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.link2Input.getText());
    globalLabelText1 = mostCurrent.f.normalizeText(mostCurrent.activityBA, mostCurrent.link1Input.getText());
		
    // This query only checks whether a row exists. If any row matches, the UPDATE below rewrites
    // every row with the same name and karbar. If none matches, a new row is inserted.
    mostCurrent.resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT id FROM iphone where name = ? and  karbar = ? ", new String[]{actsetiphoneset.name, BA.NumberToString(kdtInput)}));
		
		//If Row count is >0 
    if (mostCurrent.resultSet.getRowCount()>0){ 
		//data exist on the ip , we must updatetable 2iphone
	  
    database.ExecNonQuery2("UPDATE iphone SET  user = ?,show = ?, pass = ? , kdt = ? , ip = ? , timei = ?, num_ring = ?, link1 = ?, link2 = ?, timen = ?, ip2 = ?, port = ? , port2 = ?, channel = ?, whichIpLink1 = ?, whichIpLink2 = ? , mainstreem = ? WHERE name = ?  and  karbar = ? ",
 Common.ArrayToList(new Object[]{globalText5, BA.NumberToString(globalState3), globalText6, BA.NumberToString(globalFlag3), globalText2, BA.NumberToString(globalFlag0), BA.NumberToString(globalState2), globalLabelText1, globalLabelText2, BA.NumberToString(globalState1), ip2, globalText3, globalText4, BA.NumberToString(connectMode), BA.NumberToString(globalState0), BA.NumberToString(globalFlag5), BA.NumberToString(globalState6), actsetiphoneset.name, BA.NumberToString(kdtInput)}));  
		
    }
    else
		{ 
		
		//فقط در صورتی که ای دی کارت جدید باشد باید بداخل بانک اطلاعاتی هم اضافه شود
		///so because this is a new ip ,we have to add the row
	database.ExecNonQuery2("INSERT INTO iphone (name,user,pass,ip,ip2,port,channel,mainstreem,port2,kdt,timei,num_ring,timen,karbar,link1,link2,whichIpLink1,whichIpLink2,show)"+
 " VALUES (? , ? ,? , ? ,? , ? ,? , " +
 "? , ? , ?, ?, ?, ?, " +
 "? , " +
 "?, ?, ?, ?, ?  ) ",
 Common.ArrayToList(new Object[]{actsetiphoneset.name, globalText5, globalText6, globalText2, ip2, globalText3, BA.NumberToString(connectMode),
 BA.NumberToString(globalState6), globalText4, BA.NumberToString(globalFlag3), BA.NumberToString(globalFlag0), BA.NumberToString(globalState2), BA.NumberToString(globalState1),
 BA.NumberToString(kdtInput),
 globalLabelText1, globalLabelText2, BA.NumberToString(globalState0), BA.NumberToString(globalFlag5), BA.NumberToString(globalState3)})); 
		
		}
    // The cursor is closed after either branch and before Finish.
    mostCurrent.resultSet.Close();
mostCurrent._activity.Finish();
		
// Event subs return an empty string.
return "";
		
	}
}
