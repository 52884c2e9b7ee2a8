// Stand-in for the B4A MaterialDialogs library's builder (de.amberhome.materialdialogs), written from this project's calls: shows an
// AlertDialog and raises <event>_buttonpressed(dialog, action), _itemselected(dialog, index, text),
// _singlechoiceitemselected(dialog, index, text) and _inputchanged(dialog, text).
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_START = Gravity.START, GRAVITY_CENTER = Gravity.CENTER;
    private BA ba;
    private String event;
    private CharSequence title, content, positive, negative, hint, prefill;
    private CharSequence[] items;
    private int mode, choice = -1, inputType = InputType.TYPE_CLASS_TEXT;
    private Typeface medium = Typeface.DEFAULT_BOLD, regular = Typeface.DEFAULT;
    private int bg = Color.WHITE, itemsColor = Color.BLACK, negColor = Color.BLACK, posColor = Color.BLACK, ripple = 0x33000000;
    private int titleColor = Color.BLACK, contentColor = Color.DKGRAY;
    private int titleGravity = GRAVITY_START, contentGravity = GRAVITY_START, itemsGravity = GRAVITY_START, buttonsGravity = Gravity.END;

    public void Initialize(BA ba, String eventName) { this.ba = ba; event = eventName.toLowerCase(BA.cul); }

    public MaterialDialogBuilderWrapper Title(CharSequence t) { title = t; return this; }
    public MaterialDialogBuilderWrapper Content(CharSequence t) { content = t; return this; }
    public MaterialDialogBuilderWrapper PositiveText(CharSequence t) { positive = t; return this; }
    public MaterialDialogBuilderWrapper NegativeText(CharSequence t) { negative = t; return this; }
    public MaterialDialogBuilderWrapper Items(CharSequence[] list) { items = list; return this; }
    // Tapping an item raises _itemselected and closes the dialog.
    public MaterialDialogBuilderWrapper ItemsCallback() { mode = 1; return this; }
    // Radio list; the checked item is raised as _singlechoiceitemselected when the positive button is pressed.
    public MaterialDialogBuilderWrapper ItemsCallbackSingleChoice(int selected) { mode = 2; choice = selected; return this; }
    public MaterialDialogBuilderWrapper Input(CharSequence h, CharSequence fill) { hint = h; prefill = fill; return this; }
    public MaterialDialogBuilderWrapper InputType(int t) { inputType = t; return this; }
    // medium: title and buttons; regular: content, input and items.
    public MaterialDialogBuilderWrapper Typeface(Typeface m, Typeface r) { medium = m; regular = r; return this; }
    public MaterialDialogBuilderWrapper BackgroundColor(int c) { bg = c; return this; }
    public MaterialDialogBuilderWrapper ItemsColor(int c) { itemsColor = c; return this; }
    public MaterialDialogBuilderWrapper NegativeColor(int c) { negColor = c; return this; }
    // No neutral button is ever given a text, so its colour has nothing to paint.
    public MaterialDialogBuilderWrapper NeutralColor(int c) { return this; }
    public MaterialDialogBuilderWrapper PositiveColor(int c) { posColor = c; return this; }
    public MaterialDialogBuilderWrapper ButtonRippleColor(int c) { ripple = c; return this; }
    public MaterialDialogBuilderWrapper TitleColor(int c) { titleColor = c; return this; }
    public MaterialDialogBuilderWrapper ContentColor(int c) { contentColor = c; return this; }
    public MaterialDialogBuilderWrapper TitleGravity(int g) { titleGravity = g; return this; }
    public MaterialDialogBuilderWrapper ContentGravity(int g) { contentGravity = g; return this; }
    public MaterialDialogBuilderWrapper ItemsGravity(int g) { itemsGravity = g; return this; }
    public MaterialDialogBuilderWrapper ButtonsGravity(int g) { buttonsGravity = g; return this; }

    public void Show() {
        Context c = ba.context;
        int pad = dip(c, 24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bg);
        root.setPadding(pad, pad, pad, dip(c, 8));
        if (title != null) root.addView(text(new TextView(c), title, 20, titleColor, titleGravity, medium));
        if (content != null) root.addView(text(new TextView(c), content, 16, contentColor, contentGravity, regular));
        EditText input = hint == null ? null : text(new EditText(c), prefill, 16, contentColor, contentGravity, regular);
        if (input != null) {
            input.setHint(hint);
            input.setInputType(inputType);
            root.addView(input);
        }
        AlertDialog d = new AlertDialog.Builder(c).setView(root).create();
        MaterialDialogWrapper w = new MaterialDialogWrapper();
        w.setObject(d);
        ListView list = items == null ? null : new ListView(c);
        if (list != null) {
            list.setAdapter(new ArrayAdapter<>(c, mode == 2 ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int i, View v, ViewGroup p) { return text((TextView) super.getView(i, v, p), items[i], 16, itemsColor, itemsGravity, regular); }
            });
            if (mode == 2) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (choice >= 0 && choice < items.length) list.setItemChecked(choice, true);
            }
            list.setOnItemClickListener((p, v, i, id) -> {
                if (mode == 1 || mode == 2 && isEmpty(positive)) {
                    d.dismiss();
                    ba.raiseEvent(d, event + (mode == 1 ? "_itemselected" : "_singlechoiceitemselected"), w, i, items[i].toString());
                }
            });
            root.addView(list);
        }
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(buttonsGravity | Gravity.CENTER_VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(c, 52)));
        if (!isEmpty(negative)) button(bar, negative, negColor).setOnClickListener(v -> {
            d.dismiss();
            ba.raiseEvent(d, event + "_buttonpressed", w, MaterialDialogWrapper.ACTION_NEGATIVE);
        });
        if (!isEmpty(positive)) button(bar, positive, posColor).setOnClickListener(v -> {
            d.dismiss();
            ba.raiseEvent(d, event + "_buttonpressed", w, MaterialDialogWrapper.ACTION_POSITIVE);
            int i = list == null ? -1 : list.getCheckedItemPosition();
            if (mode == 2 && i >= 0) ba.raiseEvent(d, event + "_singlechoiceitemselected", w, i, items[i].toString());
            if (input != null) ba.raiseEvent(d, event + "_inputchanged", w, input.getText().toString());
        });
        d.show();
    }

    private static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

    private static int dip(Context c, int v) { return (int) (v * c.getResources().getDisplayMetrics().density); }

    private <T extends TextView> T text(T t, CharSequence s, int sp, int color, int gravity, Typeface f) {
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(gravity | Gravity.CENTER_VERTICAL);
        t.setTypeface(f);
        return t;
    }

    private TextView button(LinearLayout bar, CharSequence s, int color) {
        TextView b = text(new TextView(bar.getContext()), s, 15, color, Gravity.CENTER, medium);
        int p = dip(bar.getContext(), 12);
        b.setPadding(p, 0, p, 0);
        b.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), null, new ColorDrawable(Color.WHITE)));
        bar.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return b;
    }
}
