package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telephony.SmsManager;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {
	static void say(Phone p, String words) {
		Bundle b = new Bundle();
		b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
		p.waitMs(300);
	}

	@Test
	public void phraseResolvedThroughSpeechDbSwitchesTheOutputAndFallsBackToSms() throws Exception {
		Phone p = new Phone();
		ResolveInfo recognizer = new ResolveInfo(); // the phone has a speech recogniser
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "com.example.voice";
		recognizer.activityInfo.name = "Recognizer";
		shadowOf(p.app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		p.start();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(p.app.getFilesDir(), "speech.db").getPath(), null, 0);
		db.execSQL("INSERT INTO room1 VALUES ('galley','G')");
		db.execSQL("INSERT INTO control VALUES ('lamp','A')");
		db.close();
		say(p, "galley lamp on");
		assertTrue(p.gateway.received.contains("$CAG101#"));
		assertEquals("1", p.gateway.outputs.get("AG1"));
		assertTrue(p.screen(), p.screen().contains("galley lamp on"));
		// no gateway: speech offers the phrase by SMS to the gateway's number (sendsms, then javaclass on this API)
		func._putsetting(new BA(p.app, null, null, p.app.getPackageName(), "t"), "PhoneSet", "09120000001");
		p.gateway.stop();
		p.tap("Settings").back(); // the home screen opens again and listens again
		say(p, "galley lamp off");
		p.tap("Yes");
		assertEquals("09120000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}
}
