package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.graphics.Typeface;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class actsetiphone extends Activity implements B4AActivity {
    // 1 when the "show" check box is checked, 2 otherwise
    public static int _showmode;
    // Bottom edge of the last label added by _addlabel
    public static int _nexttop;
    public static actsetiphone mostCurrent;
    public static BA processBA;
    BA activityBA;
    public main_2 _main_2 = null;
    public func _func = null;
    public menu _menu = null;

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // 4 is KEYCODE_BACK
        if (keyCode == 4) {
            mostCurrent._activity.Finish();
        }
        // Returning true consumes every key, so back closes only through Finish.
        return true;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        main_2._isactive = false;
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The menu activity starts only when "startService2" is stored as "-1"; the active flag is
        // set either way.
        if (func._readsetting(mostCurrent.activityBA, "startService2").equals(BA.NumberToString(-1))) {
            Common.StartActivity(processBA, menu.getObject());
        }
        main_2._isactive = true;
        return "";
    }

    public static String _addlabel(String text, int left, int top, int width, int height) throws Exception {
        LabelWrapper wrapper = new LabelWrapper();
        wrapper.Initialize(mostCurrent.activityBA, "");
        mostCurrent._scrollview.getPanel().AddView(wrapper.getObject(), left, top, width, height);
        Typeface font = main_2._appfont.getObject();
        // Style 1 is bold
        wrapper.setTypeface(TypefaceWrapper.CreateNew(font, 1));
        wrapper.setText(BA.ObjectToCharSequence(text));
        // CENTER | CENTER_VERTICAL
        wrapper.setGravity(Bit.Or(17, 16));
        // Black
        wrapper.setTextColor(-16777216);
        wrapper.setTextSize(14.0F);
        wrapper.setTag(text);
        // Lets callers stack labels, e.g. top 10 and height 40 leave 50.
        _nexttop = top + height;
        return "";
    }

    public static String _chshow_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _showmode = 1;
        } else {
            _showmode = 2;
        }
        return "";
    }

    // Draws the bitmap clipped to a rounded rectangle inside a filled border of the given width and color
    public static B4XViewWrapper.B4XBitmapWrapper _createroundbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap,
            float radius, int borderWidth, int borderColor) throws Exception {
        B4XCanvas canvas = new B4XCanvas();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        // The panel takes the bitmap's size so the target rect and the result match it.
        panel.SetLayoutAnimated(0, 0, 0, (int) bitmap.getWidth(), (int) bitmap.getHeight());
        canvas.Initialize(panel);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeRoundedRect(canvas.getTargetRect(), radius);
        canvas.ClipPath(path);
        B4XCanvas.B4XRect targetRect = canvas.getTargetRect();
        float border = borderWidth;
        // This fills the whole rounded area in the border color; the bitmap drawn later covers all
        // but a ring of borderWidth.
        canvas.DrawRect(targetRect, borderColor, true, border);
        canvas.RemoveClip();
        B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
        // The image area is inset by the border width on every side; a 100x100 bitmap with border
        // 10 gets the rect from 10,10 to 90,90.
        rect.Initialize(border, border, canvas.getTargetRect().getWidth() - border, canvas.getTargetRect().getHeight() - border);
        // The inner corner radius shrinks by 0.7 of the border width, so the image corners follow
        // the border curve; radius 20 with border 10 gives 13.
        path.InitializeRoundedRect(rect, (float) (radius - borderWidth * 0.7));
        canvas.ClipPath(path);
        canvas.DrawBitmap(bitmap.getObject(), rect);
        canvas.RemoveClip();
        canvas.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        canvas.Release();
        return result;
    }
}
