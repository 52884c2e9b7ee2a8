package com.garbelio.iot2dehghan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import anywheresoftware.b4a.BA;
import gateway.GatewayStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Plays the phone's part for the app under Robolectric: starts the starter service and main, starts what the app
 *  starts, finishes what it finishes, and acts on the screen in front as a user would. Holds no logic of the app. */
public class Phone {
	public final Application app = RuntimeEnvironment.getApplication();
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final List<View> numbered = new ArrayList<>();
	String lastToast;
	public GatewayStandIn gateway;

	static {
		// Runs and tests reach this machine only: a connection to any other address is refused.
		try {
			System.setSecurityManager(new SecurityManager() {
				@Override public void checkPermission(java.security.Permission p) {}
				@Override public void checkConnect(String host, int port) {
					if (!host.equals("127.0.0.1") && !host.equals("localhost")) throw new SecurityException("no network here: " + host);
				}
			});
		} catch (UnsupportedOperationException e) {
			throw new IllegalStateException("run with -Djava.security.manager=allow", e);
		}
	}

	public Phone() {
		// Robolectric plays no media: every source the app loads counts as a one-second clip.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Android starts a B4A app by creating its starter service, then the launcher activity. Before it, the gateway
	 *  stand-in listens on this machine and user 1's gateway address setting points at it, as actsetconnect would. */
	public Phone start() throws Exception {
		gateway = new GatewayStandIn(0);
		func.putUserString(new BA(app, null, null, app.getPackageName(), "host"), "changeips", "127.0.0.1:" + gateway.port(), "1");
		startService(new Intent(app, starter.class));
		open(new Intent(app, main.class));
		return settle();
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	void startService(Intent in) {
		try {
			@SuppressWarnings("unchecked") Class<? extends Service> c = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
			Robolectric.buildService(c, in).create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	void open(Intent in) {
		try {
			@SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
			if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
			ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, in);
			stack.add(ac);
			ac.setup();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the looper and does what Android would do with started/stopped components and finished activities. */
	public Phone settle() {
		for (int round = 0; round < 200; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean acted = false;
			Intent s;
			while ((s = shadowOf(app).getNextStartedService()) != null) {
				if (s.getComponent() != null && s.getComponent().getPackageName().equals(app.getPackageName())) startService(s);
				acted = true;
			}
			while (shadowOf(app).getNextStoppedService() != null) acted = true;
			Intent a = shadowOf(app).getNextStartedActivity();
			if (a != null) {
				if (a.getComponent() != null && a.getComponent().getPackageName().equals(app.getPackageName())) open(a);
				else System.out.println("(outside app) " + a);
				acted = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> ac = stack.get(i);
				if (ac.get().isFinishing()) {
					boolean top = i == stack.size() - 1;
					stack.remove(i);
					ac.pause().stop().destroy();
					if (top && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
					acted = true;
				}
			}
			if (!acted) break;
		}
		return this;
	}

	/** Lets MS milliseconds pass: timers, delayed posts and background threads run. */
	public Phone waitMs(long ms) {
		for (long t = 0; t < ms; t += 20) {
			try { Thread.sleep(20); } catch (InterruptedException e) { break; }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			settle();
		}
		return settle();
	}

	View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) return d.getWindow().getDecorView();
		Activity f = front();
		return f == null ? null : f.getWindow().getDecorView();
	}

	/** The visible views of the screen in front, numbered. */
	public String screen() {
		numbered.clear();
		StringBuilder sb = new StringBuilder();
		Activity f = front();
		sb.append("== ").append(f == null ? "(no activity)" : f.getClass().getSimpleName());
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) sb.append(" + dialog");
		sb.append('\n');
		View r = root();
		if (r != null) dump(r, 0, sb);
		String t = ShadowToast.getTextOfLatestToast();
		if (t != null && !t.equals(lastToast)) sb.append("toast: ").append(t).append('\n');
		lastToast = t;
		return sb.toString();
	}

	void dump(View v, int depth, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
		if (leaf || v.hasOnClickListeners() || text != null) {
			numbered.add(v);
			sb.append("  ".repeat(Math.min(depth, 12))).append('#').append(numbered.size()).append(' ').append(v.getClass().getSimpleName());
			if (text != null) sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
			if (!v.isEnabled()) sb.append(" [disabled]");
			if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
			if (v.isFocused()) sb.append(" [focused]");
			sb.append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
		}
	}

	/** A view by "#N" (as last printed) or by its text (exact, then contained). */
	public View find(String what) {
		if (what.startsWith("#")) {
			screen();
			return numbered.get(Integer.parseInt(what.substring(1)) - 1);
		}
		View[] hit = new View[2];
		search(root(), what, hit);
		if (hit[0] == null && hit[1] == null) throw new IllegalArgumentException("no view shows \"" + what + "\"");
		return hit[0] != null ? hit[0] : hit[1];
	}

	void search(View v, String what, View[] hit) {
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			String t = ((TextView) v).getText().toString();
			if (hit[0] == null && t.equals(what)) hit[0] = v;
			if (hit[1] == null && t.contains(what)) hit[1] = v;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) search(((ViewGroup) v).getChildAt(i), what, hit);
	}

	void touch(View v, long holdMs) {
		long t0 = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		MotionEvent down = MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0);
		v.dispatchTouchEvent(down);
		if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
		long t1 = SystemClock.uptimeMillis();
		MotionEvent up = MotionEvent.obtain(t0, t1, MotionEvent.ACTION_UP, x, y, 0);
		v.dispatchTouchEvent(up);
		if (v instanceof EditText) v.requestFocus();
		settle();
	}

	public Phone tap(String what) {
		touch(find(what), 0);
		return this;
	}

	public Phone longPress(String what) {
		touch(find(what), ViewConfiguration.getLongPressTimeout() + 100);
		return this;
	}

	/** Types into the focused field (or the only/first field shown). */
	public Phone type(String text) {
		View r = root();
		View f = r == null ? null : r.findFocus();
		if (!(f instanceof EditText)) f = firstEdit(r);
		if (f == null) throw new IllegalStateException("no field to type into");
		((EditText) f).append(text);
		return settle();
	}

	View firstEdit(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof EditText) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View e = firstEdit(((ViewGroup) v).getChildAt(i));
				if (e != null) return e;
			}
		return null;
	}

	public Phone back() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) d.onBackPressed();
		else if (front() != null) {
			front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return settle();
	}

	/** A picture of the screen in front (needs the native graphics mode). */
	public void shot(String file) throws Exception {
		View r = root();
		Bitmap b = Bitmap.createBitmap(Math.max(1, r.getWidth()), Math.max(1, r.getHeight()), Bitmap.Config.ARGB_8888);
		r.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** One action line of the start command; returns false on quit. */
	public boolean act(String line) throws Exception {
		String[] w = line.trim().split(" ", 2);
		String arg = w.length > 1 ? w[1] : "";
		switch (w[0]) {
			case "tap": tap(arg); break;
			case "long": longPress(arg); break;
			case "type": type(arg); break;
			case "back": back(); break;
			case "wait": waitMs(Long.parseLong(arg)); break;
			case "shot": shot(arg); break;
			case "frame": gateway.send(arg); waitMs(300); break;
			case "quit": return false;
			case "": break;
			default: System.out.println("actions: tap TEXT|#N, long TEXT|#N, type TEXT, back, wait MS, shot FILE.png, frame TEXT, quit");
		}
		return true;
	}
}
