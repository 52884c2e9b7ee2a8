// Stand-in for the B4A class module speechrecognitionnoui (com.biswajit), written from speech's calls: Android's SpeechRecognizer
// without UI, raising <event>_readyforspeech/_beginningofspeech/_rmschanged/_bufferreceived/_endofspeech/_error/_partialresults/_results.
package com.biswajit;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class speechrecognitionnoui extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    private static final String[] ERRORS = {"", "Network timeout", "Network error", "Audio recording error", "error from server",
            "Client side error", "No speech input", "No match", "RecognitionService busy", "Insufficient permissions"};
    public Object _callback = null;
    public String _eventname = "";
    public SpeechRecognizer _recognizer = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.biswajit.speechrecognitionnoui");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _callback = null;
        _eventname = "";
        return "";
    }

    public String _initialize(BA _ba, String _event, Object _target) throws Exception {
        innerInitialize(_ba);
        _callback = _target;
        _eventname = _event;
        _recognizer = SpeechRecognizer.createSpeechRecognizer(ba.context);
        _recognizer.setRecognitionListener(new RecognitionListener() {
            public void onReadyForSpeech(Bundle b) { raise("_ReadyForSpeech"); }
            public void onBeginningOfSpeech() { raise("_BeginningOfSpeech"); }
            public void onRmsChanged(float db) { raise("_RmsChanged", db); }
            public void onBufferReceived(byte[] buffer) { raise("_BufferReceived", buffer); }
            public void onEndOfSpeech() { raise("_EndOfSpeech"); }
            public void onError(int e) { raise("_Error", e > 0 && e < ERRORS.length ? ERRORS[e] : "Error " + e); }
            public void onResults(Bundle b) { raise("_Results", list(b)); }
            public void onPartialResults(Bundle b) { raise("_PartialResults", list(b)); }
            public void onEvent(int type, Bundle b) { }
        });
        return "";
    }

    // language such as "fa-IR"; partial asks for _partialresults; offline prefers on-device recognition.
    public String _startlistening(String _language, boolean _partial, boolean _offline) throws Exception {
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, _language)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, _partial)
                .putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, _offline);
        _recognizer.startListening(i);
        return "";
    }

    public String _stoplistening() throws Exception {
        _recognizer.stopListening();
        return "";
    }

    private List list(Bundle b) {
        ArrayList<String> r = b.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), r == null ? new ArrayList<String>() : r);
    }

    private void raise(String sub, Object... args) {
        try {
            if (args.length == 0) Common.CallSubNew(ba, _callback, _eventname + sub);
            else Common.CallSubNew2(ba, _callback, _eventname + sub, args[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
