// Stand-in for the B4A AppCompat library's ACEditText (de.amberhome.objects.appcompat), written from this project's calls; an EditText
// raising <event>_textchanged(old, new).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACEditTextWrapper extends ViewWrapper<EditText> {
    @Override
    protected View newView(Context c) { return new EditText(c); }

    @Override
    protected void wire(BA ba, String eventName) {
        super.wire(ba, eventName);
        String ev = this.eventName + "_textchanged";
        EditText t = getObject();
        if (!this.eventName.isEmpty()) t.addTextChangedListener(new TextWatcher() {
            String old = "";
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { if (!old.contentEquals(s)) ba.raiseEvent(t, ev, old, s.toString()); }
        });
    }

    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public void setTextColor(int c) { getObject().setTextColor(c); }
    public void setTextSize(float sp) { getObject().setTextSize(sp); }
    public void setTypeface(Typeface f) { getObject().setTypeface(f); }
    public void setGravity(int g) { getObject().setGravity(g); }
    public void setHint(String h) { getObject().setHint(h); }
    public void setHintColor(int c) { getObject().setHintTextColor(ColorStateList.valueOf(c)); }
    public void setInputType(int t) { getObject().setInputType(t); }
    public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
    // Without wrapping a line scrolls sideways.
    public void setWrap(boolean b) { getObject().setHorizontallyScrolling(!b); }
    public void setForceDoneButton(boolean b) { getObject().setImeOptions(b ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED); }
    public void setSelectionStart(int i) { getObject().setSelection(i); }
}
