package com.garbelio.iot2dehghan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import anywheresoftware.b4a.BA;
import com.android.internal.telephony.GsmAlphabet;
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
	final java.util.Map<Integer, String> notes = new java.util.HashMap<>();
	public GatewayStandIn gateway;
	public String gatewayKey = "changeips"; // the user's address setting pointed at the stand-in ("serverIp": Internet Mode)
	public java.io.File ftpRoot;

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
		android.content.pm.ResolveInfo recognizer = new android.content.pm.ResolveInfo(); // the phone has a speech recogniser
		recognizer.activityInfo = new android.content.pm.ActivityInfo();
		recognizer.activityInfo.packageName = "com.example.voice";
		recognizer.activityInfo.name = "Recognizer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		gateway = new GatewayStandIn(0);
		gateway.ftpRoot = ftpRoot;
		func.putUserString(new BA(app, null, null, app.getPackageName(), "host"), gatewayKey, "127.0.0.1:" + gateway.port(), "1");
		startService(new Intent(app, starter.class));
		open(new Intent(app, main.class));
		return settle();
	}

	/** A row the gateway's configuration puts in the shown user's main DB (rooms_sel, control, light_drn, remote,
	 *  setting_th2…), values as parameters; the menu in front lists it as on its next resume. */
	public Phone row(String table, String... values) throws Exception {
		anywheresoftware.b4a.sql.SQL sql = new anywheresoftware.b4a.sql.SQL();
		func._opendatabase(new BA(app, null, null, app.getPackageName(), "host"), sql);
		sql.ExecNonQuery2("INSERT INTO " + table + " VALUES (" + "?,".repeat(values.length - 1) + "?)", anywheresoftware.b4a.keywords.Common.ArrayToList(values));
		if (front() instanceof menu) stack.get(stack.size() - 1).pause().resume();
		return settle();
	}

	/** Apache MINA FtpServer on this machine stands for the gateway's FTP server (its folder is also the stand-in's);
	 *  the global settings ftpHost/ftpPort point service_upload at it. */
	public Phone ftp() throws Exception {
		ftpRoot = java.nio.file.Files.createTempDirectory("ftp").toFile();
		org.apache.ftpserver.FtpServerFactory sf = new org.apache.ftpserver.FtpServerFactory();
		org.apache.ftpserver.listener.ListenerFactory lf = new org.apache.ftpserver.listener.ListenerFactory();
		lf.setServerAddress("127.0.0.1");
		lf.setPort(0);
		sf.addListener("default", lf.createListener());
		org.apache.ftpserver.usermanager.impl.BaseUser u = new org.apache.ftpserver.usermanager.impl.BaseUser();
		u.setName("uploader@files.example");
		u.setPassword("FTP_PASSWORD");
		u.setHomeDirectory(ftpRoot.getPath());
		u.setAuthorities(List.of(new org.apache.ftpserver.usermanager.impl.WritePermission()));
		sf.getUserManager().save(u);
		sf.createServer().start();
		BA ba = new BA(app, null, null, app.getPackageName(), "host");
		func._putglobal(ba, "ftpHost", "127.0.0.1");
		func._putglobal(ba, "ftpPort", String.valueOf(sf.getListener("default").getPort()));
		return this;
	}

	/** Answers the file chooser the front activity opened with a document NAME of SIZE bytes from the phone's storage. */
	public Phone choose(String name, int size) {
		android.net.Uri uri = android.net.Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + name);
		org.robolectric.fakes.RoboCursor c = new org.robolectric.fakes.RoboCursor();
		c.setColumnNames(List.of("_display_name"));
		c.setResults(new Object[][] {{name}});
		shadowOf(app.getContentResolver()).setCursor(uri, c);
		shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[size]));
		Activity a = front();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
		return waitMs(300);
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Creates the services asked for, then starts each: as on a phone, all are created before the work their starts
	 *  set off (a reply from the gateway) runs, though Robolectric runs the main looper after each step. */
	void startService(Intent... ins) {
		try {
			List<org.robolectric.android.controller.ServiceController<? extends Service>> created = new ArrayList<>();
			for (Intent in : ins) {
				@SuppressWarnings("unchecked") Class<? extends Service> c = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
				created.add(Robolectric.buildService(c, in).create());
			}
			for (org.robolectric.android.controller.ServiceController<? extends Service> sc : created) sc.startCommand(0, 1);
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
			List<Intent> services = new ArrayList<>();
			while ((s = shadowOf(app).getNextStartedService()) != null) {
				if (s.getComponent() != null && s.getComponent().getPackageName().equals(app.getPackageName())) services.add(s);
				acted = true;
			}
			startService(services.toArray(new Intent[0]));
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
		for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
			String s = notification(n.getId());
			if (!s.equals(notes.put(n.getId(), s))) sb.append("notification ").append(n.getId()).append(": ").append(s).append('\n');
		}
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
		if (!v.isClickable() && !v.isLongClickable()) { // a plain text: the finger lands on what lies on top of it
			int[] at = new int[2];
			v.getLocationInWindow(at);
			x += at[0];
			y += at[1];
			v = v.getRootView();
		}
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

	/** A finger drags the pager or scroll view in front one page LEFT (on to the next page) or RIGHT. */
	public Phone swipe(String way) {
		View v = sideways(root());
		if (v == null) throw new IllegalStateException("nothing in front scrolls sideways");
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * (way.equals("left") ? 0.8f : 0.2f), to = at[0] + v.getWidth() * (way.equals("left") ? 0.2f : 0.8f);
		long t0 = SystemClock.uptimeMillis();
		View r = v.getRootView();
		r.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 5; i++) r.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
		r.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, to, y, 0));
		return waitMs(500);
	}

	View sideways(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return null;
		if (v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View s = sideways(((ViewGroup) v).getChildAt(i));
				if (s != null) return s;
			}
		return null;
	}

	/** The user speaks WORDS: the speech recogniser hands them to the app as its result (guesses split by |, best first). */
	public Phone say(String words) {
		android.os.Bundle b = new android.os.Bundle();
		b.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words.split("\\|"))));
		shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
		return waitMs(300);
	}

	/** The notification shown under ID as "title | text", or null. */
	public String notification(int id) {
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	/** An incoming SMS as the radio hands it on: an SMS_RECEIVED broadcast whose "pdus" extra holds a GSM deliver PDU
	 *  (no service centre, the sender's number in semi-octets, 7-bit text). */
	public Phone sms(String number, String text) throws Exception {
		String d = number.replace("+", "");
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] {0, 4, (byte) d.length(), (byte) (number.startsWith("+") ? 0x91 : 0x81)});
		for (int i = 0; i < d.length(); i += 2) pdu.write((i + 1 < d.length() ? d.charAt(i + 1) - '0' : 0xF) << 4 | d.charAt(i) - '0');
		pdu.write(new byte[] {0, 0, 0x52, 0x10, 0x10, 0, 0, 0, 0}); // protocol, 7-bit coding, a time stamp
		pdu.write(GsmAlphabet.stringToGsm7BitPacked(text)); // septet count, then the packed text
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
		return settle();
	}

	/** An incoming push message: Firebase hands the app's receiver an intent whose extras are the message data. */
	public Phone push(String title) {
		app.sendBroadcast(new Intent(app, firebasemessaging.class).putExtra("title", title));
		return settle();
	}

	/** The gateway stand-in sends FRAME to the app. */
	public Phone frame(String frame) {
		gateway.send(frame);
		return waitMs(300);
	}

	/** The user leaves the app (Home key): the screen in front pauses. */
	public Phone home() {
		stack.get(stack.size() - 1).pause();
		return settle();
	}

	/** The user opens the app from the launcher: once it was left with back, main starts anew in the same install. */
	public Phone launch() {
		if (stack.isEmpty()) open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class));
		return settle();
	}

	/** Users as the users screen keeps them ("1##2", "Home##Office"), with the chip ids (IdChipId) of their gateways. */
	public Phone users(String all, String names, String... chips) throws Exception {
		BA ba = new BA(app, null, null, app.getPackageName(), "host");
		func._putglobal(ba, "allUser", all);
		func._putglobal(ba, "nameAllUser", names);
		for (int i = 0; i < chips.length; i++) func.putUserString(ba, "IdChipId", chips[i], all.split("##")[i]);
		return this;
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
			case "frame": frame(arg); break;
			case "sms": sms(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
			case "push": push(arg); break;
			case "swipe": swipe(arg); break;
			case "choose": choose(arg.substring(0, arg.lastIndexOf(' ')), Integer.parseInt(arg.substring(arg.lastIndexOf(' ') + 1))); break;
			case "say": say(arg); break;
			case "launch": launch(); break;
			case "finger": biometricmanager._fingerpresent = arg.equals("on"); break; // the user's finger rests on the sensor, or not
			case "quit": return false;
			case "": break;
			default: System.out.println("actions: tap TEXT|#N, long TEXT|#N, type TEXT, back, wait MS, shot FILE.png, sms NUMBER TEXT, push TEXT, frame TEXT, swipe left|right, choose NAME SIZE, say WORDS, launch, finger on|off, quit");
		}
		return true;
	}
}
