// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone + ContentChooser, VoiceRecognition), written from this project's calls.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

/**
 * Unlike the B4A Phone library, this stub has no Model, Manufacturer or other device properties.
 */
public class Phone {
	public static final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;

	private static AudioManager audio() { return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE); }

	public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
	public static int GetVolume(int channel) { return audio().getStreamVolume(channel); }
	public static int GetMaxVolume(int channel) { return audio().getStreamMaxVolume(channel); }

	public static void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	// Settings.Secure first, then Settings.System; "" when neither has the name.
	public static String GetSettings(String name) {
		String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		if (v == null) v = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
		return v == null ? "" : v;
	}

	// Results arrive in onActivityResult, while the activity is still paused, hence raiseEvent2(allowDuringPause).
	// Lets the user pick content; raises <event>_result(success, "ContentDir", content URI) (File reads "ContentDir" through the ContentResolver).
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

		public void Show(BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((code, data) -> {
				boolean ok = code == Activity.RESULT_OK && data != null && data.getData() != null;
				ba.raiseEvent2(this, true, eventName + "_result", false, ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
			}, Intent.createChooser(i, title));
		}
	}

	// Speech recognition through the system recognizer activity; raises <event>_result(success, List texts).
	public static class VoiceRecognition {
		private String eventName, prompt, language;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }
		public void setPrompt(String prompt) { this.prompt = prompt; }
		public void setLanguage(String language) { this.language = language; }

		public boolean IsSupported() {
			return !BA.applicationContext.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
		}

		public void Listen(BA ba) {
			Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
					.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			if (prompt != null) i.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			if (language != null) i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
			Listen2(ba, i);
		}

		public void Listen2(BA ba, Intent intent) {
			ba.startActivityForResult((code, data) -> {
				ArrayList<String> texts = code == Activity.RESULT_OK && data != null ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
				List l = new List();
				l.setObject(texts == null ? new ArrayList<>() : new ArrayList<>(texts));
				ba.raiseEvent2(this, true, eventName + "_result", false, texts != null && !texts.isEmpty(), l);
			}, intent);
		}
	}
}
