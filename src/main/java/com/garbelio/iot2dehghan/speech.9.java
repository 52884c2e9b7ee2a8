package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String searchByControlFields(String[] segments, String default_value) throws Exception {
		// segments needs at least six entries because segments[5] is read, so a shorter array
		// throws before any search runs.
		String control = formatField(segments[0], "control");
		String numericCondition = formatField((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String conditionA = formatField(segments[4], "room1");
		String priceValue = normalizeValue(segments[5]);
		String combinedCondition = searchByFourFields(control, numericCondition, conditionA, priceValue);
		// A miss is signalled only by the exact text "Not Found: ", so each fallback runs only
		// when the previous search returned that string.
		if (combinedCondition.equals("Not Found: ")) {
			combinedCondition = searchByFiveFields(control, numericCondition, formatField(segments[4], "tname1"),
					BA.NumberToString(1), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				combinedCondition = searchByFiveFields(control, formatField(segments[1], "number1"),
						formatField((segments[2] + " " + segments[3]), "tname2"), formatField(segments[4], "number1"),
						priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					// The first two segments are joined here as one "control2" field, which moves
					// every later field one place right. conditionD is reused by all the remaining
					// fallbacks.
					String conditionD = formatField((segments[0] + " " + segments[1]), "control2");
					combinedCondition = searchByFourFields(conditionD, formatField(segments[2], "number1"),
							formatField((segments[3] + " " + segments[4]), "room2"), priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						String conditionE = formatField(segments[2], "number1");
						combinedCondition = searchByFiveFields(conditionD, conditionE,
								formatField(segments[3], "tname1"), formatField(segments[4], "number1"), priceValue);
						if (combinedCondition.equals("Not Found: ")) {
							combinedCondition = searchByFiveFields(conditionD, conditionE,
									formatField((segments[3] + " " + segments[4]), "tname2"), BA.NumberToString(1),
									priceValue);
							if (combinedCondition.equals("Not Found: ")) {
								combinedCondition = searchByFiveFields(conditionD, BA.NumberToString(1),
										formatField((segments[2] + " " + segments[3]), "tname2"),
										formatField(segments[4], "number1"), priceValue);
								if (combinedCondition.equals("Not Found: ")) {
									return default_value;
								}
							}
						}
					}
				}
			}
		}
		return combinedCondition;
	}

	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String searchByRoomFields(String[] segments, String default_value) throws Exception {
		// Needs at least seven segments, since segments[6] is the value.
		String control = formatField(segments[0], "control");
		String numericCondition = formatField((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String conditionA = formatField((segments[4] + " " + segments[5]), "room2");
		String priceValue = normalizeValue(segments[6]);
		String combinedCondition = searchByFourFields(control, numericCondition, conditionA, priceValue);
		if (combinedCondition.equals("Not Found: ")) {
			combinedCondition = searchByFiveFields(control, numericCondition, formatField(segments[4], "tname1"),
					formatField(segments[5], "number1"), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				combinedCondition = searchByFiveFields(control, numericCondition,
						formatField((segments[4] + " " + segments[5]), "tname2"), BA.NumberToString(1), priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					// From here on, segments 0 and 1 form the control, so the number spans
					// segments 2 to 4.
					String conditionE = formatField((segments[0] + " " + segments[1]), "control2");
					String conditionF = formatField((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
					combinedCondition = searchByFourFields(conditionE, conditionF, formatField((segments[5]), "room1"),
							priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						combinedCondition = searchByFiveFields(conditionE, conditionF,
								formatField((segments[5]), "tname1"), BA.NumberToString(1), priceValue);
						if (combinedCondition.equals("Not Found: ")) {
							combinedCondition = searchByFiveFields(conditionE, formatField((segments[2]), "number1"),
									formatField((segments[3] + " " + segments[4]), "tname2"),
									formatField(segments[5], "number1"), priceValue);
							if (combinedCondition.equals("Not Found: ")) {
								return default_value;
							}
						}
					}
				}
			}
		}
		return combinedCondition;
	}

	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String searchByTenantFields(String[] segments, String default_value) throws Exception {
		// Needs at least eight segments, since segments[7] is the value.
		String control = formatField(segments[0], "control");
		String numericCondition = formatField((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String tenantName = formatField((segments[4] + " " + segments[5]), "tname2");
		String room = formatField((segments[6]), "number1");
		String priceValue = normalizeValue(segments[7]);
		String combinedCondition = searchByFiveFields(control, numericCondition, tenantName, room, priceValue);
		// This reader tries the five-field form first, unlike the two above, which start with four
		// fields.
		if (combinedCondition.equals("Not Found: ")) {
			String conditionD = formatField((segments[0] + " " + segments[1]), "control2");
			combinedCondition = searchByFourFields(conditionD,
					formatField((segments[2] + " " + segments[3] + " " + segments[4]), "number2"),
					formatField((segments[5] + " " + segments[6]), "room2"), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				String conditionE = formatField((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
				combinedCondition = searchByFiveFields(conditionD, conditionE, formatField((segments[5]), "tname1"),
						formatField((segments[6]), "number1"), priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					combinedCondition = searchByFiveFields(conditionD, conditionE,
							formatField((segments[5] + " " + segments[6]), "tname2"), BA.NumberToString(1), priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						return default_value;
					}
				}
			}
		}
		return combinedCondition;
	}

	/**
	 * Only one reading is tried here, and it needs at least nine segments.
	 */
	public String searchBySecondaryFieldsSingle(String[] segments, String default_value) throws Exception {
		String combinedCondition = "";
		String room = formatField((segments[0] + " " + segments[1]), "control2");
		String numericCondition = formatField((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
		String tenantName = formatField((segments[5] + " " + segments[6]), "tname2");

		// The assignment inside the test keeps the search result, so it can be returned when it is
		// not the miss marker.
		return (combinedCondition = searchByFiveFields(room, numericCondition, tenantName,
				formatField(segments[7], "number1"), normalizeValue(segments[8]))).equals("Not Found: ") ?
				default_value : combinedCondition;
	}

	public PanelWrapper _panel = null;
	public boolean _continuouslistening = false;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only SENDPANSMS is dispatched, and any other name returns SubNotFound. The sender is
		// stored first so the called sub can read it.
		if (BA.fastSubCompare(sub, "SENDPANSMS"))
			return _sendpansms();
		return BA.SubDelegator.SubNotFound;
	}

	public String _vr_result(boolean success, List result) throws Exception {
		if (success) {
			// The _continuouslistening flag decides which display sub handles a successful result.
			if (_continuouslistening) {
				_showcontinuousresults(result);
			} else {
				_showresults(result);
			}
		} else {
			// A failure is reported through _panel, so _panel must be set before a failed result
			// arrives.
			func.showMessage(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
					new ConcreteViewWrapper(), (View) _panel.getObject()), "No Recognition");
		}
		// Always returns an empty string, whatever the outcome.
		return "";
	}

}
