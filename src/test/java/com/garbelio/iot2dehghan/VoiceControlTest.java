package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import anywheresoftware.b4a.BA;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {
	@Test
	public void phraseResolvedThroughSpeechDbSwitchesTheOutputAndFallsBackToSms() throws Exception {
		Phone p = new Phone().start();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(p.app.getFilesDir(), "speech.db").getPath(), null, 0);
		db.execSQL("INSERT INTO room1 VALUES ('galley','G')");
		db.close();
		p.say("galley light on"); // the shipped words: control "light", scenario "party"
		assertTrue(p.gateway.received.contains("$CAG101#"));
		assertEquals("1", p.gateway.outputs.get("AG1"));
		assertTrue(p.screen(), p.screen().contains("galley light on"));
		p.say("party scenario");
		assertTrue(p.gateway.received.contains("$ENARK1#"));
		p.say("galley light off|party scenario"); // the recogniser's best guess comes first
		assertEquals("0", p.gateway.outputs.get("AG1"));
		// no gateway: speech offers the phrase by SMS to the gateway's number (sendsms, then javaclass on this API)
		func._putsetting(new BA(p.app, null, null, p.app.getPackageName(), "t"), "PhoneSet", "09120000001");
		p.gateway.stop();
		p.tap("Settings").back(); // the home screen opens again and listens again
		p.say("galley light off");
		p.tap("Yes");
		assertEquals("09120000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}
}
