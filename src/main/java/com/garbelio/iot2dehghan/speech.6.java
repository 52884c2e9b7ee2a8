package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import com.biswajit.speechrecognitionnoui;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    // Voice-recognition internals
    public Phone.VoiceRecognition voiceRecognition = null;
    public boolean continuousListening = false;
    public speechrecognitionnoui noUiRecognizer = null;
    public int recognitionMode = 0;       // 1 = no-UI recognizer  2 = VoiceRecognition
    public PanelWrapper panel = null;
    public List controlNames = null;
    public boolean speechSupported = false; // true => Persian text processing
    public IntentWrapper recognizerIntent = null;

    // =========================================================================
    //  Slot assembly helper
    // =========================================================================

    /**
     * Looks up the slot words and assembles them into a single command string.
     * When the name in slots 0 and 1 is not found, it is retried without its last character.
     */
    public String buildCommandFromSlots(String slot0, String slot1, String slot2, String slot3, String slot4, String slot5, String slot6, String slot7) throws Exception {



        String trueQueryControlName=lookupValue(slot0+" "+slot1,"tname2");
        String sNumber=lookupValue(slot2,"number1");

        String sQueryControlName=lookupValue(slot3+" "+slot4,"control2");
        String queryNumber=lookupValue(slot5+" "+slot6,"number2");

        String perTxt=normalizeText(slot7);

        if(trueQueryControlName.equals("0"))
            trueQueryControlName=lookupValue((slot0+" "+slot1).substring(0,(slot0+" "+slot1).length()-1),"tname2");
        return buildCommand(sQueryControlName,queryNumber,trueQueryControlName,sNumber,perTxt);
    }


    public String _sr_beginningofspeech() throws Exception {
        return "";
    }

    public String _sr_bufferreceived(byte[] Buffer) throws Exception {
        return "";
    }

    public String _sr_endofspeech() throws Exception {
        return "";
    }

    public String _sr_error(String Error) throws Exception {
        // The error is logged before it is handled, so the two fallback cases are logged too.
        Common.LogImpl("2105054209", Error, 0);
        // Only these two exact error texts switch engines. Every other error is just shown on the
        // panel and the recognition mode is left unchanged.
        if (!Error.equals("RecognitionService busy") && !Error.equals("Client side error")) {
            func.showMessage(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) this.panel.getObject()), Error);
        } else {
            // Fall back to VoiceRecognition and remember the choice
            this.noUiRecognizer._stoplistening();
            // The switch to VoiceRecognition is also saved under "fileWhatSpeech", so the stored
            // choice matches the live mode.
            this.recognitionMode = 2;
            func.saveSetting(this.ba, "fileWhatSpeech", BA.NumberToString(2));
        }
        return "";
    }

    public String _sr_partialresults(List Results) throws Exception {
        return "";
    }

    public String _sr_readyforspeech() throws Exception {
        return "";
    }

    // =========================================================================
    //  Speech Recognition Callbacks
    // =========================================================================

    /**
     * Called when speech recognition produces a result.
     * Routes to the appropriate language handler (Persian or English).
     *
     * @param Results  List of recognition candidates from the device.
     */
    public String _sr_results(List Results) throws Exception {
        if (this.speechSupported) {
            handlePersianResults(Results);
            return "";
        }
        handleEnglishResults(Results);
        return "";
    }

    public String _sr_rmschanged(float RmsdB) throws Exception {
        return "";
    }

    public String _applylanguage(String L) throws Exception {
        // Only the exact tag "fa-IR" enables Persian handling. Every other tag, including "fa",
        // uses the English path.
        if (L.equals("fa-IR")) {
            this.speechSupported = true;
        } else {
            this.speechSupported = false;
        }
        // Mode 1 restarts only while listening is continuous. Mode 2 always takes the new
        // language. Any other mode only updates the language flag.
        int i = this.recognitionMode;
        if (i == 1) {
            if (this.continuousListening) {
                this.noUiRecognizer._startlistening(L, false, false);
            }
        } else if (i == 2) {
            this.voiceRecognition.setLanguage(L);
            if (this.continuousListening) {
                this.voiceRecognition.Listen(this.ba);
            }
        }
        return "";
    }

    // =========================================================================
    //  Engine Start Routine
    // =========================================================================

    /**
     * Starts VoiceRecognition with the recognizer intent.
     *
     * @return ""
     */
    public String _startrecognizer() throws Exception {
        // recognizerIntent and voiceRecognition must already be set, because both are used here
        // without a null check.
        this.voiceRecognition.Listen2(this.ba, this.recognizerIntent.getObject());
        return "";
    }

    // =========================================================================
    //  Multi-Word Fallback Resolvers
    // =========================================================================

    /**
     * Tries to resolve the first recognized word as a one-word scenario name.
     *
     * @param words   The recognized words.
     * @param noMatch Fallback command when no scenario matches.
     * @return Scenario ENAR command, or noMatch.
     */
    public String _resolvefourwordcommand(String[] words, String noMatch) throws Exception {
        // Only the first word is used. Any other words do not affect the result.
        String scenarioKey = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
        String num1 = matchScenario(scenarioKey, "en_scenario1");
        if (!num1.equals("0")) {
            // For example, scenario number "3" produces "$ENAR31#".
            return "$ENAR" + num1 + "1#";
        }
        return noMatch;
    }

    /**
     * Tries to resolve a 2-word command.
     * Recognizes two-word scenario names, "X scenario" queries, and fixed music/volume commands.
     *
     * @param words   The 2 recognized words.
     * @param noMatch Fallback command when no pattern matches.
     * @return Resolved command string, or noMatch.
     */
    public String _resolvetwowordcommand(String[] words, String noMatch) throws Exception {
        String w0 = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
        String w1 = words[1].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);

        // Two-word scenario name
        String twoWordScenario = matchScenario(w0 + " " + w1, "en_scenario2");
        // The full two-word scenario name is checked first, so a scenario whose own name ends in
        // "scenario" wins over the "X scenario" query.
        if (!twoWordScenario.equals("0")) return "$ENAR" + twoWordScenario + "1#";

        // Scenario query "X scenario"
        if (w1.equals("scenario")) {
            String s1 = matchScenario(w0, "en_scenario1");
            if (!s1.equals("0")) return "$ENAR" + s1 + "1#";
        }

        // Named fixed music and volume commands
        String bigCmd = w0 + " " + w1;
        if (bigCmd.equals("play music") || bigCmd.equals("start music")) {
            // Music and volume commands without a room name go to controlNames entry 0, so the
            // list must hold at least one item. The two digits before "#" choose the action: 11
            // play, 10 stop, 13 next, 12 previous, 16 volume up, 14 volume down.
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "11#";
        }
        if (bigCmd.equals("stop music") || bigCmd.equals("pause music")) {
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "10#";
        }
        if (bigCmd.equals("next music")) {
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "13#";
        }
        if (bigCmd.equals("previous music")) {
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "12#";
        }
        if (bigCmd.equals("volume up")) {
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "16#";
        }
        if (bigCmd.equals("volume down")) {
            return "$PSR" + BA.ObjectToString(this.controlNames.Get(0)) + "14#";
        }

        return noMatch;
    }

    /**
     * Tries to resolve a 3-word command.
     * Handles scenario queries, security/alarm patterns, music commands for a
     * named room, and finally a three-word phrase match.
     *
     * @param words   The 3 recognized words.
     * @param noMatch Fallback when no pattern matches.
     * @return Resolved command string, or noMatch.
     */
    public String _resolvethreewordcommand(String[] words, String noMatch) throws Exception {
        // Only the three-word resolver strips apostrophes before matching. The one- and two-word
        // resolvers match the words with apostrophes kept.
        String w0 = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");
        String w1 = words[1].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");
        String w2 = words[2].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");

        // Three-word scenario
        String threeWordScenario = matchScenario(w0 + " " + w1 + " " + w2, "en_scenario3");
        if (!threeWordScenario.equals("0")) return "$ENAR" + threeWordScenario + "1#";

        // "X Y scenario"
        if (w2.equals("scenario")) {
            String s2 = matchScenario(w0 + " " + w1, "en_scenario2");
            if (!s2.equals("0")) return "$ENAR" + s2 + "1#";
        }

        // Security level and alarm commands: "<level> security <n>", "<kind> alarm <n>"
        String number = parseNumber(w2);
        // A "-1" from parseNumber means the third word is not a number, so the security and alarm
        // patterns are skipped.
        if (!number.equals("-1")) {
            if (w1.equals("security")) {
                // "low" and "no" share the same $SLECU code. An unknown level or alarm kind drops
                // out of the switch and goes on to the room music checks below.
                switch (BA.switchObjectToInt(w0, "low", "no", "medium", "high")) {
                    case 0:
                    case 1:
                        return "$SLECU" + number + "#";
                    case 2:
                        return "$SMECU" + number + "#";
                    case 3:
                        return "$SHECU" + number + "#";
                }
            } else if (w1.equals("alarm")) {
                switch (BA.switchObjectToInt(w0, "fire", "gas")) {
                    case 0:
                        return "$SFECU" + number + "#";
                    case 1:
                        return "$SGECU" + number + "#";
                }
            }
        }

        // Fixed commands: play/stop music for a named room
        String rawQuery = w0 + " " + w1;
        String room1 = lookupValue(w2, "room1");
        // If the room1 table has no entry for the word, the tname1 table is tried next.
        if (room1.equals("0")) room1 = lookupValue(w2, "tname1");
        if (!room1.equals("0") && (rawQuery.equals("play music") || rawQuery.equals("start music"))) {
            return "$PSR" + room1 + "11#";
        }
        if (!room1.equals("0") && (rawQuery.equals("stop music") || rawQuery.equals("pause music"))) {
            return "$PSR" + room1 + "10#";
        }

        // Three-word phrase match, retried with the words rotated
        String allRoomResult = _matchthreewordphrase(w0, w1, w2);
        // "Not Found: " is matched exactly as the no-result value. The phrase is tried once more
        // with the first word moved to the end, and only then falls back to noMatch.
        if (allRoomResult.equals("Not Found: ")) {
            allRoomResult = _matchthreewordphrase(w1, w2, w0);
            if (allRoomResult.equals("Not Found: ")) allRoomResult = noMatch;
        }

        return allRoomResult;
    }

}
