package com.garbelio.iot2dehghan;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Reads only words[0] to words[2], so the array needs at least three elements. Any fourth word
     * is ignored here.
     */
    public String resolveFourWordCommand(String[] words, String fallbackSpeech) throws Exception {
        // "scenario" / "scenario-of"
        if (words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648") || words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648\u06cc")) {
            // "security" / "protection" and their adjective forms
            if (words[1].equals("\u0627\u0645\u0646\u06cc\u062a") || words[1].equals("\u0627\u0645\u0646\u06cc\u062a\u06cc") || words[1].equals("\u062d\u0641\u0627\u0638\u062a") || words[1].equals("\u062d\u0641\u0627\u0638\u062a\u06cc")) {
                // Only floors 1, 2 and 3 map to a code. Any other value falls through to line 27,
                // which returns fallbackSpeech unchanged.
                String floor = continuousListening(words[2], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            } else {
                // A result of "0" means no scenario matched.
                String scenario = continuousListening(words[1] + " " + words[2], "scenario2");
                if (!scenario.equals("0")) {
                    // For example, scenario "5" produces "$ENAR51#".
                    return "$ENAR" + scenario + "1#";
                }
            }
            return fallbackSpeech;
        } else if (words[0].equals("\u0627\u0645\u0646\u06cc\u062a") || words[0].equals("\u0627\u0645\u0646\u06cc\u062a\u06cc") || words[0].equals("\u062d\u0641\u0627\u0638\u062a") || words[0].equals("\u062d\u0641\u0627\u0638\u062a\u06cc")) {
            // "level"
            if (words[1].equals("\u0633\u0637\u062d")) {
                String floor = continuousListening(words[2], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            }
            // Unlike the scenario branch, this one prefixes "Not Found: " to the fallback. A
            // caller checking for that prefix will see the two branches differently.
            return "Not Found: " + fallbackSpeech;
        } else {
            String control = continuousListening(words[0], "control");
            // The four-word form has no number word, so the number defaults to 1.
            String number = BA.NumberToString(1);
            String room = continuousListening(words[1], "room1");
            String tname = normalizeName(words[2]);

            String result = findCommand(control, number, room, tname);
            // The lookup counts as failed only when the result equals "Not Found: " exactly. Any
            // other text, even with that prefix, is returned as a match.
            if (result.equals("Not Found: ")) {
                result = findCommandAlternate(control, number, continuousListening(words[1], "tname1"), BA.NumberToString(1), tname);
                if (result.equals("Not Found: ")) {
                    // The three-word scenario is tried last, so a device command with the same
                    // words always wins over it.
                    String scenario = continuousListening(words[0] + " " + words[1] + " " + words[2], "scenario3");
                    if (scenario.equals("0")) {
                        return fallbackSpeech;
                    }
                    result = "$ENAR" + scenario + "1#";
                }
            }
            return result;
        }
    }

    /**
     * Reads words[0] to words[3], so the array needs at least four elements.
     */
    public String resolveFiveWordCommand(String[] words, String fallbackSpeech) throws Exception {
        // "scenario" / "scenario-of"
        if (words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648") || words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648\u06cc")) {
            // Words 1 and 2 are joined with a single space, so the compared phrases must use one
            // space too.
            String twoWordCheck = words[1] + " " + words[2];
            // "security level" / "protection level" and their adjective forms
            if (twoWordCheck.equals("\u0627\u0645\u0646\u06cc\u062a \u0633\u0637\u062d") || twoWordCheck.equals("\u0627\u0645\u0646\u06cc\u062a\u06cc \u0633\u0637\u062d") || twoWordCheck.equals("\u062d\u0641\u0627\u0638\u062a \u0633\u0637\u062d") || twoWordCheck.equals("\u062d\u0641\u0627\u0638\u062a\u06cc \u0633\u0637\u062d")) {
                // Floors outside 1 to 3 fall through to line 82 and return fallbackSpeech.
                String floor = continuousListening(words[3], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            } else {
                String scenario = continuousListening(words[1] + " " + words[2] + " " + words[3], "scenario3");
                if (!scenario.equals("0")) {
                    return "$ENAR" + scenario + "1#";
                }
            }
            return fallbackSpeech;
        } else {
            String control = continuousListening(words[0], "control");
            String number = continuousListening(words[1], "number1");
            String room = continuousListening(words[2], "room1");
            String tname = normalizeName(words[3]);

            // Try the word groupings one after another until a command matches
            String result = findCommand(control, number, room, tname);
            // The first match wins, so the order of these attempts sets which reading of ambiguous
            // words is used.
            if (result.equals("Not Found: ")) {
                result = findCommand(control, BA.NumberToString(1), continuousListening(words[1] + " " + words[2], "room2"), tname);
                if (result.equals("Not Found: ")) {
                    result = findCommandAlternate(control, continuousListening(words[1], "number1"), continuousListening(words[2], "tname1"), BA.NumberToString(1), tname);
                    if (result.equals("Not Found: ")) {
                        result = findCommandAlternate(control, BA.NumberToString(1), continuousListening(words[1], "tname1"), continuousListening(words[2], "number1"), tname);
                        if (result.equals("Not Found: ")) {
                            result = findCommandAlternate(control, BA.NumberToString(1), continuousListening(words[1] + " " + words[2], "tname2"), BA.NumberToString(1), tname);
                            if (result.equals("Not Found: ")) {
                                // From here the first two words are read as one control phrase.
                                // control is overwritten, so every later attempt uses that
                                // reading.
                                control = continuousListening(words[0] + " " + words[1], "control2");
                                String one = BA.NumberToString(1);
                                result = findCommand(control, one, continuousListening(words[2], "room1"), tname);
                                if (result.equals("Not Found: ")) {
                                    result = findCommandAlternate(control, one, continuousListening(words[2], "tname1"), BA.NumberToString(1), tname);
                                    if (result.equals("Not Found: ")) {
                                        // Returns the bare fallback, without the "Not Found: "
                                        // prefix.
                                        return fallbackSpeech;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * Reads words[0] to words[4], so the array needs at least five elements. Six-word input has no
     * scenario branch and always goes through command lookups.
     */
    public String resolveSixWordCommand(String[] words, String fallbackSpeech) throws Exception {
        String control = continuousListening(words[0], "control");
        String number = continuousListening(words[1], "number1");
        // The first attempt treats words 2 and 3 as a single two-word room.
        String room = continuousListening(words[2] + " " + words[3], "room2");
        String tname = normalizeName(words[4]);

        // Try the word groupings one after another until a command matches
        String result = findCommand(control, number, room, tname);
        if (result.equals("Not Found: ")) {
            // Words 1 and 3 fill both numeric arguments, while word 2 is looked up under "tname1".
            result = findCommandAlternate(control, continuousListening(words[1], "number1"), continuousListening(words[2], "tname1"), continuousListening(words[3], "number1"), tname);
            if (result.equals("Not Found: ")) {
                result = findCommandAlternate(control, continuousListening(words[1], "number1"), continuousListening(words[2] + " " + words[3], "tname2"), BA.NumberToString(1), tname);
                if (result.equals("Not Found: ")) {
                    result = findCommandAlternate(control, BA.NumberToString(1), continuousListening(words[1] + " " + words[2], "tname2"), continuousListening(words[3], "number1"), tname);
                    if (result.equals("Not Found: ")) {
                        // The remaining attempts reuse the two-word control, which shifts the room
                        // and number words to words 2 and 3.
                        control = continuousListening(words[0] + " " + words[1], "control2");
                        result = findCommand(control, continuousListening(words[2], "number1"), continuousListening(words[3], "room1"), tname);
                        if (result.equals("Not Found: ")) {
                            result = findCommand(control, BA.NumberToString(1), continuousListening(words[2] + " " + words[3], "room2"), tname);
                            if (result.equals("Not Found: ")) {
                                result = findCommandAlternate(control, continuousListening(words[2], "number1"), continuousListening(words[3], "tname1"), BA.NumberToString(1), tname);
                                if (result.equals("Not Found: ")) {
                                    String one = BA.NumberToString(1);
                                    result = findCommandAlternate(control, one, continuousListening(words[2], "tname1"), continuousListening(words[3], "number1"), tname);
                                    if (result.equals("Not Found: ")) {
                                        String tname2 = continuousListening(words[2] + " " + words[3], "tname2");
                                        result = findCommandAlternate(control, one, tname2, BA.NumberToString(1), tname);
                                        if (result.equals("Not Found: ")) {
                                            // Reached only after all nine groupings fail.
                                            return fallbackSpeech;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
