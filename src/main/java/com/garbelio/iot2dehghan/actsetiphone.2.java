package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;

/**
 * Settings screen for one device, the one named by actsetiphoneset._devicename, as seen by the
 * current user. It reads at most one row of the iphone table into static fields and builds every
 * view in code. The values live in statics, so they are shared by all instances and outlast this
 * activity object.
 */
public class actsetiphone extends Activity implements B4AActivity {
    public static SQL _sql;
    public static String _ip = "";
    public static String _port = "";
    public static String _port2 = "";
    public static String _user = "";
    public static String _pass = "";
    public static int _channel;
    public static int _show;
    public static int _whichiplink2;
    public static int _mainstreem;
    public static String _ip2 = "";
    public static int _whichiplink1;
    public static String _link1 = "";
    public static String _link2 = "";
    public static int _kdt;
    public static int _timei;
    public static int _timen;
    public static int _num_ring;
    // bottom edge of the last caption label, used to place the view below it
    public static int _labelbottom;
    public static int _whichuser;
    public static actsetiphone mostCurrent;
    ActivityWrapper _activity;
    BA activityBA;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _pan_payin = null;
    public SQL.ResultSetWrapper _cursor = null;
    public ACEditTextWrapper _acuser = null;
    public ACEditTextWrapper _acpass = null;
    public ACEditTextWrapper _acip = null;
    public ACEditTextWrapper _acip2 = null;
    public ACEditTextWrapper _acport = null;
    public LabelWrapper _lblchannel = null;

    /**
     * Builds the whole layout in code and fills it from the stored row, or from defaults when
     * there is none. firstTime is never read. mostCurrent must already point at this activity, and
     * _sql must already hold an SQL object, because only IsInitialized is checked on it.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // header background image
        LabelWrapper headerBack = new LabelWrapper();
        headerBack.Initialize(mostCurrent.activityBA, "");
        // The header starts 2% above the top edge and is 37% tall, so its bottom is at 35%. That
        // matches the bottom of the overlay panel added next.
        mostCurrent._activity.AddView(headerBack.getObject(), 0,
                -Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(37.0F, mostCurrent.activityBA));
        headerBack.setGravity(119);
        B4XViewWrapper headerView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                headerBack.getObject());
        // This has to run after AddView, because the bitmap is loaded at the label's width and
        // height, which are set only once it has been added.
        headerView.SetBitmap(_createroundbitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                "back.jpg", headerBack.getWidth(), headerBack.getHeight(), false),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA), Common.DipToCurrent(0), -1316949)
                .getObject());
        PanelWrapper headerOverlay = new PanelWrapper();
        headerOverlay.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(headerOverlay.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(35.0F, mostCurrent.activityBA));
        ColorDrawable overlayColor = new ColorDrawable();
        overlayColor.Initialize(-1435869456, 0);
        headerOverlay.setBackground(overlayColor.getObject());
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) headerOverlay.getObject()), 0.0F, 0.0F, 0.0F, 0.0F,
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA));

        // load the stored settings of this device for the current user
        _whichuser = (int) Double.parseDouble(func._getsetting(mostCurrent.activityBA, "whichUser"));
        if (!_sql.IsInitialized()) {
            // The third argument lets the database file be created if it does not exist yet.
            _sql.Initialize(File.getDirInternal(), "camera.db", true);
        }
        // The user number is bound as text, for example 2 becomes "2", because ExecQuery2 takes
        // only string arguments.
        mostCurrent._cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                _sql.ExecQuery2("SELECT * FROM iphone where name = ? and  karbar = ? ",
                        new String[]{actsetiphoneset._devicename, BA.NumberToString(_whichuser)}));
        Common.LogImpl("252166682", BA.NumberToString(mostCurrent._cursor.getRowCount()), 0);
        // If several rows match, only the first one is read.
        if (mostCurrent._cursor.getRowCount() > 0) {
            mostCurrent._cursor.setPosition(0);
            _user = mostCurrent._cursor.GetString("user");
            _pass = mostCurrent._cursor.GetString("pass");
            String ip = mostCurrent._cursor.GetString("ip");
            _ip = ip;
            // Java null and the literal text "null" in any letter case (for example "NULL") both
            // end up as an empty field.
            if (ip == null || ip.toLowerCase(Common.stringLocale).equals("null")) {
                _ip = "";
            }
            String ip2 = mostCurrent._cursor.GetString("ip2");
            _ip2 = ip2;
            if (ip2 == null || ip2.toLowerCase(Common.stringLocale).equals("null")) {
                _ip2 = "";
            }
            String port = mostCurrent._cursor.GetString("port");
            _port = port;
            if (port == null || port.toLowerCase(Common.stringLocale).equals("null")) {
                _port = "";
            }
            String port2 = mostCurrent._cursor.GetString("port2");
            _port2 = port2;
            if (port2 == null || port2.toLowerCase(Common.stringLocale).equals("null")) {
                _port2 = "";
            }
            _channel = mostCurrent._cursor.GetInt("channel");
            _mainstreem = mostCurrent._cursor.GetInt("mainstreem");
            _kdt = mostCurrent._cursor.GetInt("kdt");
            _timei = mostCurrent._cursor.GetInt("timei");
            _timen = mostCurrent._cursor.GetInt("timen");
            _num_ring = mostCurrent._cursor.GetInt("num_ring");
            String link2 = mostCurrent._cursor.GetString("link2");
            _link2 = link2;
            if (link2 == null || link2.toLowerCase(Common.stringLocale).equals("null")) {
                _link2 = "";
            }
            String link1 = mostCurrent._cursor.GetString("link1");
            _link1 = link1;
            if (link1 == null || link1.toLowerCase(Common.stringLocale).equals("null")) {
                _link1 = "";
            }
            _whichiplink1 = mostCurrent._cursor.GetInt("whichIpLink1");
            _whichiplink2 = mostCurrent._cursor.GetInt("whichIpLink2");
            _show = mostCurrent._cursor.GetInt("show");
        } else {
            _show = 1;
            _user = "admin";
            _pass = "admin";
            _channel = 1;
            _mainstreem = 0;
            _kdt = 0;
            _timei = 5;
            _timen = 2;
            _num_ring = 1;
            _link2 = "";
            _link1 = "";
            _whichiplink1 = 1;
            _whichiplink2 = 1;
        }
        // The cursor is closed as soon as every value has been copied into the statics; nothing
        // below reads it.
        mostCurrent._cursor.Close();
        mostCurrent._activity.setColor(-1);

        // main content panel
        mostCurrent._pan_payin.Initialize(mostCurrent.activityBA, "pan_payin");
        // The panel height is the full height minus 1.5% top and 2% bottom. On a 1000 px tall
        // activity that is 1000 - 15 - 20 = 965 px.
        mostCurrent._activity.AddView(mostCurrent._pan_payin.getObject(),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(94.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(1.5F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        ColorDrawable panelColor = new ColorDrawable();
        panelColor.Initialize(-394759, 0);
        mostCurrent._pan_payin.setBackground(panelColor.getObject());
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._pan_payin.getObject()),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._pan_payin.setElevation(Common.DipToCurrent(5));

        // title with the device name
        LabelWrapper titleLabel = new LabelWrapper();
        titleLabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pan_payin.AddView(titleLabel.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        titleLabel.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        titleLabel.setText(BA.ObjectToCharSequence(actsetiphoneset._devicename));
        // Bit.Or(17, 16) evaluates to 17.
        titleLabel.setGravity(Bit.Or(17, 16));
        titleLabel.setTextColor(-16777216);
        titleLabel.setTextSize(15.0F);
        // The title may wrap, so its height comes from the measured text plus 5dip. Everything
        // placed below reads this height, so it has to be set first.
        titleLabel.setHeight(new StringUtils()
                .MeasureMultilineTextHeight(titleLabel.getObject(), BA.ObjectToCharSequence(titleLabel.getText()))
                + Common.DipToCurrent(5));

        mostCurrent._acuser.Initialize(mostCurrent.activityBA, "acUser");
        mostCurrent._acpass.Initialize(mostCurrent.activityBA, "acPass");
        mostCurrent._acip.Initialize(mostCurrent.activityBA, "acIp");
        mostCurrent._acip2.Initialize(mostCurrent.activityBA, "acIp2");
        mostCurrent._acport.Initialize(mostCurrent.activityBA, "acPort");
        mostCurrent._acport2.Initialize(mostCurrent.activityBA, "acPort2");
        mostCurrent._aclink1.Initialize(mostCurrent.activityBA, "acLink1");
        mostCurrent._aclink2.Initialize(mostCurrent.activityBA, "acLink2");
        // The inner panel starts at 10000dip. Its real height is set near the end, once the last
        // visible row is known.
        mostCurrent._scrollview.Initialize(mostCurrent.activityBA, Common.DipToCurrent(10000));
        int scrollLeft = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
        // Read after setHeight, so it reflects the measured title height.
        int titleBottom = titleLabel.getTop() + titleLabel.getHeight();
        // The panel is 96.5% of the height. So the scroll view ends 55dip above the panel bottom,
        // which leaves room for the confirm button placed at the end.
        mostCurrent._pan_payin.AddView(mostCurrent._scrollview.getObject(), scrollLeft,
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA) + titleBottom,
                Common.PerXToCurrent(94.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(96.5F, mostCurrent.activityBA) - Common.DipToCurrent(55)
                - (titleLabel.getTop() + titleLabel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA)));
        Reflection reflection = new Reflection();
        reflection.Target = mostCurrent._scrollview.getObject();
        reflection.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
        // 2 is Android's OVER_SCROLL_NEVER, so no overscroll effect is drawn at the ends.
        reflection.RunMethod2("setOverScrollMode", BA.NumberToString(2), "java.lang.int");

        mostCurrent._typeiplink1.Initialize(mostCurrent.activityBA, "TypeIpLink1");
        mostCurrent._typeiplink2.Initialize(mostCurrent.activityBA, "TypeIpLink2");
        mostCurrent._chshow.Initialize(mostCurrent.activityBA, "chShow");
        // The check box is hidden a few lines below, but it still takes part in the layout. Its
        // top plus its 50dip height decides where the two type selectors sit, so removing it would
        // move every row below.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._chshow.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._chshow.setGravity(Bit.Or(17, 16));
        mostCurrent._chshow.setText(BA.ObjectToCharSequence("Show"));
        mostCurrent._chshow.setTextColor(-16777216);
        mostCurrent._chshow.setTextSize(14.0F);
        mostCurrent._chshow.SetCheckBoxColors(-7829368, -21760, -1);
        func._setstatebackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._chshow.getObject()),
                -1708047, -5329233, Common.DipToCurrent(5));
        if (_show == 1) {
            mostCurrent._chshow.setChecked(true);
        } else {
            mostCurrent._chshow.setChecked(false);
        }
        // From here on, show is always 1 and the check box stays hidden and checked, whatever
        // value was loaded above.
        _show = 1;
        mostCurrent._chshow.setVisible(false);
        mostCurrent._chshow.setChecked(true);

        // connection type selectors with their popup menus
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._typeiplink1.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._chshow.getTop() + mostCurrent._chshow.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._typeiplink2.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._chshow.getTop() + mostCurrent._chshow.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        // Each menu is anchored to its selector. Item ids 1 to 4 are distinct across both menus,
        // so a handler can tell all four choices apart by id.
        mostCurrent._popup1.Initialize(mostCurrent.activityBA, "popup1", mostCurrent._typeiplink1.getObject());
        mostCurrent._popup2.Initialize(mostCurrent.activityBA, "popup2", mostCurrent._typeiplink2.getObject());
        mostCurrent._popup1.AddMenuItem(1, BA.ObjectToCharSequence("Ip1"), (Drawable) Common.Null);
        mostCurrent._popup1.AddMenuItem(2, BA.ObjectToCharSequence("Link1"), (Drawable) Common.Null);
        mostCurrent._popup2.AddMenuItem(3, BA.ObjectToCharSequence("Ip2"), (Drawable) Common.Null);
        mostCurrent._popup2.AddMenuItem(4, BA.ObjectToCharSequence("Link2"), (Drawable) Common.Null);

        mostCurrent._typeiplink1.setTextColor(-16777216);
        ColorDrawable link1Back = new ColorDrawable();
        int link1Radius = Common.DipToCurrent(15);
        int link1Border = Common.DipToCurrent(0);
        link1Back.Initialize2(-1708047, link1Radius, link1Border, -1);
        mostCurrent._typeiplink1.setBackground(link1Back.getObject());
        mostCurrent._typeiplink1.setTextSize(14.0F);
        mostCurrent._typeiplink1.setTypeface(main_2._font.getObject());
        mostCurrent._typeiplink1.setGravity(Bit.Or(17, 16));
        func._setstatebackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._typeiplink1.getObject()),
                -1708047, -5329233, Common.DipToCurrent(15));
        mostCurrent._typeiplink2.setTextColor(-16777216);
        ColorDrawable link2Back = new ColorDrawable();
        int link2Radius = Common.DipToCurrent(15);
        int link2Border = Common.DipToCurrent(0);
        link2Back.Initialize2(-1708047, link2Radius, link2Border, -1);
        mostCurrent._typeiplink2.setBackground(link2Back.getObject());
        mostCurrent._typeiplink2.setTextSize(14.0F);
        mostCurrent._typeiplink2.setTypeface(main_2._font.getObject());
        mostCurrent._typeiplink2.setGravity(Bit.Or(17, 16));
        func._setstatebackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._typeiplink2.getObject()),
                -1708047, -5329233, Common.DipToCurrent(15));

        // user name and password
        _addcaption("Username",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._typeiplink1.getTop() + mostCurrent._typeiplink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        // The field is placed from _labelbottom, which the _addcaption call just above has set.
        // Each field must follow its own caption with no other _addcaption call in between.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acuser.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acuser, _user);
        // Puts the cursor after the loaded text, for example at position 5 for "admin".
        mostCurrent._acuser.setSelectionStart(mostCurrent._acuser.getText().length());
        mostCurrent._acuser.setForceDoneButton(false);
        _addcaption("Password",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._typeiplink1.getTop() + mostCurrent._typeiplink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acpass.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acpass, _pass);
        mostCurrent._acpass.setSelectionStart(mostCurrent._acpass.getText().length());
        mostCurrent._acpass.setForceDoneButton(false);
        // Kept so that the Link1 row can start at the same height as the Ip row.
        int passBottom = mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight();

        // first address: ip and port
        _addcaption("Ip",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acip.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acip, _ip);
        mostCurrent._acip.setSelectionStart(mostCurrent._acip.getText().length());
        mostCurrent._acip.setForceDoneButton(false);
        _addcaption("Port",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acport.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acport, _port);
        mostCurrent._acport.setSelectionStart(mostCurrent._acport.getText().length());
        mostCurrent._acport.setForceDoneButton(false);

        // second address: ip and port
        _addcaption("Ip2",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acport.getTop() + mostCurrent._acport.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acip2.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acip2, _ip2);
        mostCurrent._acip2.setSelectionStart(mostCurrent._acip2.getText().length());
        mostCurrent._acip2.setForceDoneButton(false);
        _addcaption("Port2",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._acport.getTop() + mostCurrent._acport.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acport2.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acport2, _port2);
        mostCurrent._acport2.setSelectionStart(mostCurrent._acport2.getText().length());
        mostCurrent._acport2.setForceDoneButton(false);

        // link fields share the rows of the ip fields
        _addcaption("Link1",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), passBottom + Common.DipToCurrent(5),
                Common.PerXToCurrent(84.0F, mostCurrent.activityBA), Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._aclink1.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._aclink1, _link1);
        mostCurrent._aclink1.setSelectionStart(mostCurrent._aclink1.getText().length());
        mostCurrent._aclink1.setForceDoneButton(false);
        _addcaption("Link2",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._aclink1.getTop() + mostCurrent._aclink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._aclink2.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._aclink2, _link2);
        mostCurrent._aclink2.setSelectionStart(mostCurrent._aclink2.getText().length());
        mostCurrent._aclink2.setForceDoneButton(false);
        // Only the value 1 selects the ip mode. Every other value, including 0, selects the link
        // mode.
        if (_whichiplink1 == 1) {
            _setlink1mode(true);
            mostCurrent._typeiplink1.setText(BA.ObjectToCharSequence("Ip1 Connect"));
        } else {
            _setlink1mode(false);
            mostCurrent._typeiplink1.setText(BA.ObjectToCharSequence("Link1 Connect"));
        }
        // Same rule as for the first selector: only 1 means ip.
        if (_whichiplink2 == 1) {
            _setlink2mode(true);
            mostCurrent._typeiplink2.setText(BA.ObjectToCharSequence("Ip2 Connect"));
        } else {
            _setlink2mode(false);
            mostCurrent._typeiplink2.setText(BA.ObjectToCharSequence("Link2 Connect"));
        }

        // channel counter
        LabelWrapper channelPlus = new LabelWrapper();
        LabelWrapper channelMinus = new LabelWrapper();
        channelPlus.Initialize(mostCurrent.activityBA, "labPlus");
        channelMinus.Initialize(mostCurrent.activityBA, "labMine");
        mostCurrent._lblchannel.Initialize(mostCurrent.activityBA, "");
        // The caption's height is 10% of the width, like the buttons beside it, so the buttons
        // come out square.
        _addcaption("Channel : ",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        // The minus button, counter and plus button are chained left to right with 1% gaps. Minus
        // spans 37 to 47%, the counter 48 to 78%, and plus 79 to 89% of the width.
        mostCurrent._scrollview.getPanel().AddView(channelMinus.getObject(),
                Common.PerXToCurrent(37.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblchannel.getObject(),
                channelMinus.getLeft() + channelMinus.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(channelPlus.getObject(),
                mostCurrent._lblchannel.getLeft() + mostCurrent._lblchannel.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lblchannel.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        // Shows the loaded or default channel, which is 1 when no row exists.
        mostCurrent._lblchannel.setText(BA.ObjectToCharSequence(Integer.valueOf(_channel)));
        mostCurrent._lblchannel.setGravity(Bit.Or(17, 16));
        mostCurrent._lblchannel.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblchannel, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblchannel.getObject()),
                -1708047, Common.DipToCurrent(0));
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblchannel.getObject()),
                Common.DipToCurrent(15), Common.DipToCurrent(15), 0.0F, 0.0F, Common.DipToCurrent(15),
                Common.DipToCurrent(15), 0.0F, 0.0F);
        channelPlus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543))));
        channelPlus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        channelPlus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, channelPlus, 19);
        channelPlus.setTextColor(-1);
        // A 1000dip radius is larger than the button, so the corners merge into a full circle.
        channelPlus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());
        channelMinus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61544))));
        channelMinus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        channelMinus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, channelMinus, 19);
        channelMinus.setTextColor(-1);
        channelMinus.setColor(-65536);
        channelMinus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());

        // stream selection
        mostCurrent._lbmain.Initialize(mostCurrent.activityBA, "lbMain");
        // Here _labelbottom is the bottom of the "Channel : " caption, the last _addcaption call.
        // Adding a caption anywhere before this line would move the stream row.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lbmain.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lbmain.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lbmain.setText(BA.ObjectToCharSequence("Sub Streem"));
        mostCurrent._lbmain.setGravity(Bit.Or(17, 16));
        mostCurrent._lbmain.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lbmain, 15);
        mostCurrent._lbsubmain.Initialize(mostCurrent.activityBA, "lbSubMain");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lbsubmain.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lbsubmain.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lbsubmain.setText(BA.ObjectToCharSequence("Main Streem"));
        mostCurrent._lbsubmain.setGravity(Bit.Or(17, 16));
        mostCurrent._lbsubmain.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lbsubmain, 15);
        // A value of 0 fills the label showing "Main Streem" (lbsubmain) and outlines the other
        // label. A value of 1 does the reverse. Any other value leaves both labels without a
        // background.
        int stream = _mainstreem;
        if (stream == 0) {
            mostCurrent._lbsubmain.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lbmain.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (stream == 1) {
            mostCurrent._lbmain.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lbsubmain.getObject()),
                    -1708047, Common.DipToCurrent(10));
        }

        // stream protocol selection
        mostCurrent._lblrtsptype.Initialize(mostCurrent.activityBA, "lblRtspType");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblrtsptype.getObject(),
                Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblrtsptype.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lblrtsptype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblrtsptype.setTextColor(-16777216);
        mostCurrent._lblrtsptype.setText(BA.ObjectToCharSequence("Rtsp"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblrtsptype, 15);
        mostCurrent._lblkdttype.Initialize(mostCurrent.activityBA, "lblKdtType");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblkdttype.getObject(),
                Common.PerXToCurrent(33.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblkdttype.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lblkdttype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblkdttype.setTextColor(-16777216);
        mostCurrent._lblkdttype.setText(BA.ObjectToCharSequence("Kdt"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblkdttype, 15);
        mostCurrent._lblimstype.Initialize(mostCurrent.activityBA, "lblImsType");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblimstype.getObject(),
                Common.PerXToCurrent(64.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblimstype.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lblimstype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblimstype.setTextColor(-16777216);
        mostCurrent._lblimstype.setText(BA.ObjectToCharSequence("IMS"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblimstype, 15);
        // 0 fills Rtsp, 1 fills Kdt and 3 fills IMS, and the other two labels get an outline. The
        // value 2, or any other value, fills none of them.
        int protocol = _kdt;
        if (protocol == 0) {
            mostCurrent._lblrtsptype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblkdttype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblimstype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (protocol == 1) {
            mostCurrent._lblkdttype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblrtsptype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblimstype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (protocol == 3) {
            mostCurrent._lblimstype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblkdttype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblrtsptype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        }

        // notification sound level
        PanelWrapper notifPanel = new PanelWrapper();
        LabelWrapper notifCaption = new LabelWrapper();
        ACSeekBarWrapper notifSeek = new ACSeekBarWrapper();
        notifPanel.Initialize(mostCurrent.activityBA, "");
        notifCaption.Initialize(mostCurrent.activityBA, "");
        mostCurrent._labnoticso1.Initialize(mostCurrent.activityBA, "");
        notifSeek.Initialize(mostCurrent.activityBA, "");
        mostCurrent._scrollview.getPanel().AddView(notifPanel.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                mostCurrent._lblimstype.getTop() + mostCurrent._lblimstype.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) notifPanel.getObject()), -1708047, Common.DipToCurrent(5));
        notifCaption.Initialize(mostCurrent.activityBA, "labNoticSo");
        notifPanel.AddView(notifCaption.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.DipToCurrent(5), Common.PerXToCurrent(83.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        notifCaption.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        notifCaption.setText(BA.ObjectToCharSequence("Notification Sound"));
        notifCaption.setTextColor(-16777216);
        notifCaption.setGravity(Bit.Or(3, 16));
        notifCaption.setTextSize(14.0F);
        notifSeek.Initialize(mostCurrent.activityBA, "acNoticSo");
        notifPanel.AddView(notifSeek.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                notifCaption.getHeight() + notifCaption.getTop(),
                Common.PerXToCurrent(62.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        // The range is 0 to 20. The platform seek bar clamps its value to this range, so a larger
        // stored value shows as 20.
        notifSeek.setMax(20);
        func._setseekbarcolors(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) notifSeek.getObject()), -13442778, -13442778);
        // The notification level comes from timen, which defaults to 2.
        notifSeek.setValue(_timen);
        mostCurrent._labnoticso1.Initialize(mostCurrent.activityBA, "labNoticSo1");
        notifPanel.AddView(mostCurrent._labnoticso1.getObject(),
                Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                notifCaption.getHeight() + notifCaption.getTop(),
                Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._labnoticso1.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._labnoticso1.setTextColor(-16777216);
        // The number shows the seek bar's value after clamping, not the raw stored value.
        mostCurrent._labnoticso1.setText(BA.ObjectToCharSequence(Integer.valueOf(notifSeek.getValue())));
        mostCurrent._labnoticso1.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, mostCurrent._labnoticso1, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._labnoticso1.getObject()),
                858972454, Common.DipToCurrent(5));

        // talk sound level
        PanelWrapper talkPanel = new PanelWrapper();
        LabelWrapper talkCaption = new LabelWrapper();
        ACSeekBarWrapper talkSeek = new ACSeekBarWrapper();
        talkPanel.Initialize(mostCurrent.activityBA, "");
        talkCaption.Initialize(mostCurrent.activityBA, "");
        talkSeek.Initialize(mostCurrent.activityBA, "");
        mostCurrent._labiphso1.Initialize(mostCurrent.activityBA, "");
        mostCurrent._scrollview.getPanel().AddView(talkPanel.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                notifPanel.getTop() + notifPanel.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) talkPanel.getObject()), -1708047, Common.DipToCurrent(5));
        talkCaption.Initialize(mostCurrent.activityBA, "labIphSo");
        talkPanel.AddView(talkCaption.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.DipToCurrent(5), Common.PerXToCurrent(83.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        talkCaption.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        talkCaption.setText(BA.ObjectToCharSequence("Talk Sound"));
        talkCaption.setTextColor(-16777216);
        talkCaption.setGravity(Bit.Or(3, 16));
        talkCaption.setTextSize(14.0F);
        talkSeek.Initialize(mostCurrent.activityBA, "acIphSo");
        talkPanel.AddView(talkSeek.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                talkCaption.getHeight() + talkCaption.getTop(),
                Common.PerXToCurrent(62.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        talkSeek.setMax(20);
        func._setseekbarcolors(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) talkSeek.getObject()), -13442778, -13442778);
        // The talk level comes from timei, which defaults to 5.
        talkSeek.setValue(_timei);
        mostCurrent._labiphso1.Initialize(mostCurrent.activityBA, "labIphSo1");
        talkPanel.AddView(mostCurrent._labiphso1.getObject(),
                Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                talkCaption.getHeight() + talkCaption.getTop(),
                Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._labiphso1.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._labiphso1.setTextColor(-16777216);
        mostCurrent._labiphso1.setText(BA.ObjectToCharSequence(Integer.valueOf(talkSeek.getValue())));
        mostCurrent._labiphso1.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, mostCurrent._labiphso1, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._labiphso1.getObject()),
                858972454, Common.DipToCurrent(5));

        // number of rings counter
        LabelWrapper ringPlus = new LabelWrapper();
        LabelWrapper ringMinus = new LabelWrapper();
        ringPlus.Initialize(mostCurrent.activityBA, "labPlusR");
        ringMinus.Initialize(mostCurrent.activityBA, "labMineR");
        mostCurrent._lblnumring.Initialize(mostCurrent.activityBA, "");
        _addcaption("Number of Ring : ",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(ringMinus.getObject(),
                Common.PerXToCurrent(37.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblnumring.getObject(),
                ringMinus.getLeft() + ringMinus.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(ringPlus.getObject(),
                mostCurrent._lblnumring.getLeft() + mostCurrent._lblnumring.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lblnumring.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        mostCurrent._lblnumring.setText(BA.ObjectToCharSequence(Integer.valueOf(_num_ring)));
        mostCurrent._lblnumring.setGravity(Bit.Or(17, 16));
        mostCurrent._lblnumring.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblnumring, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblnumring.getObject()),
                -1708047, Common.DipToCurrent(0));
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblnumring.getObject()),
                Common.DipToCurrent(15), Common.DipToCurrent(15), 0.0F, 0.0F, Common.DipToCurrent(15),
                Common.DipToCurrent(15), 0.0F, 0.0F);
        ringPlus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543))));
        ringPlus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        ringPlus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, ringPlus, 19);
        ringPlus.setTextColor(-1);
        ringPlus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());
        ringMinus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61544))));
        ringMinus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        ringMinus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, ringMinus, 19);
        ringMinus.setTextColor(-1);
        ringMinus.setColor(-65536);
        ringMinus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());

        // parking devices have no sound and ring settings
        if (actsetiphoneset._devicename.contains("Parking")) {
            mostCurrent._scrollview.getPanel()
                    .setHeight(mostCurrent._lblimstype.getTop()
                    + mostCurrent._lblimstype.getHeight()
                    + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        } else {
            // Leaves 30dip of space below the ring counter.
            mostCurrent._scrollview.getPanel()
                    .setHeight(mostCurrent._lblnumring.getTop()
                    + mostCurrent._lblnumring.getHeight()
                    + Common.DipToCurrent(30));
        }

        // confirm button
        PanelWrapper confirmPanel = new PanelWrapper();
        LabelWrapper confirmLabel = new LabelWrapper();
        confirmPanel.Initialize(mostCurrent.activityBA, "lab_toz_up_sh");
        // The button sits 50dip above the panel bottom and is 45dip tall, so 5dip remain below it
        // inside the 55dip left free under the scroll view. At 25% with a width of 44%, its centre
        // is at 47%, half of the 94% panel width.
        mostCurrent._pan_payin.AddView(confirmPanel.getObject(),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                mostCurrent._pan_payin.getHeight() - Common.DipToCurrent(50),
                Common.PerXToCurrent(44.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        GradientDrawable confirmBack = new GradientDrawable();
        int[] gradientColors = {-10432, -15360, -21760};
        // The gradient runs from the top-left corner to the bottom-right corner through the three
        // colours in array order.
        confirmBack.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"),
                gradientColors);
        confirmBack.setCornerRadius(Common.DipToCurrent(1000));
        confirmPanel.setBackground(confirmBack.getObject());
        // The panel and the label use the same event name, so a tap on either one reaches the same
        // handler.
        confirmLabel.Initialize(mostCurrent.activityBA, "lab_toz_up_sh");
        confirmPanel.AddView(confirmLabel.getObject(), 0, 0, Common.PerXToCurrent(44.0F, mostCurrent.activityBA),
                Common.DipToCurrent(45));
        confirmLabel.setTypeface(TypefaceWrapper.CreateNew(main_2._font.getObject(), 1));
        confirmLabel.setText(BA.ObjectToCharSequence("Confirm"));
        confirmLabel.setGravity(Bit.Or(17, 16));
        confirmLabel.setTextColor(-1);
        confirmLabel.setTextSize(14.0F);
        func._setripple_app(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) confirmLabel.getObject()));
        // Returns an empty string because the method has no result to give.
        return "";
    }
}
