package com.garbelio.iot2dehghan;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Target-resolution chain: tries a series of lookups in turn and falls back to the next one
// when a lookup returns "Not Found: ".
public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Tries eleven readings of the words in order and returns the first result that is not exactly
	 * "Not Found: ". If every reading misses, the last query's result is returned. Room readings
	 * come before target-name readings, and one-word control before two-word control2.
	 */
	public String  _resolvetarget(String command,String s1,String s2,String s3,String s4) throws Exception{
		// A lookup result of "0" means no match; it is retried with the last character trimmed off.
		String room1 = resolveFourWordCommand(command,"room1");
		String control = resolveFourWordCommand(s1,"control");
		String number2 = resolveFourWordCommand(s2+" "+s3,"number2");
		// s4 is normalized once and passed unchanged to every reading.
		String normalized = normalizeCommand(s4);
		// A "0" retry needs a non-empty command; substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		String str = queryByFields(control,number2,
				room1.equals("0")
				? resolveFourWordCommand(command.substring(0,command.length()-1),"room1") : room1,normalized);
		// Only this exact string, trailing space included, moves on to the next reading.
		if (str.equals("Not Found: ")) {
			// Here the room name spans command and s1, so control and number shift one word right.
			// The "0" retry trims s1's last character: "x yz" becomes "x y".
			String room2 = resolveFourWordCommand(command+" "+s1,"room2");
			str = queryByFields(resolveFourWordCommand(s2,"control"),resolveFourWordCommand(s3,"number1"),
					room2.equals("0")
					? resolveFourWordCommand((command+" "+s1).substring(0,(command+" "+s1).length()-1),"room2") : room2,normalized);
			if (str.equals("Not Found: ")) {
				// Target-name readings follow the room readings and use the same word positions.
				String target1 = resolveFourWordCommand(command,"tname1");
				String targetNumber1 = resolveFourWordCommand(s1,"number1");
				String targetControl = resolveFourWordCommand(s2,"control");
				String controlNumber = resolveFourWordCommand(s3,"number1");
				if (target1.equals("0")) {
					target1 = resolveFourWordCommand(command.substring(0,command.length()-1),"tname1");
				}
				str = queryByFieldsWithTarget(targetControl,controlNumber,target1,targetNumber1,normalized);
				if (str.equals("Not Found: ")) {
					// When the words after the target are used up by control and number2, the
					// target number defaults to "1".
					String one1 = BA.NumberToString(1);
					str = queryByFieldsWithTarget(resolveFourWordCommand(s1,"control"),
							resolveFourWordCommand(s2+" "+s3,"number2"),target1,one1,normalized);
					if (str.equals("Not Found: ")) {
						String target2 = resolveFourWordCommand(command+" "+s1,"tname2");
						String target2Number = resolveFourWordCommand(s2,"number1");
						String target2Control = resolveFourWordCommand(s3,"control");
						String one2 = BA.NumberToString(1);
						if (target2.equals("0")) {
							target2 = resolveFourWordCommand((command+" "+s1).substring(0,(command+" "+s1).length()-1),"tname2");
						}
						str = queryByFieldsWithTarget(target2Control,one2,target2,target2Number,normalized);
						if (str.equals("Not Found: ")) {
							String one3 = BA.NumberToString(1);
							str = queryByFieldsWithTarget(resolveFourWordCommand(s2,"control"),
									resolveFourWordCommand(s3,"number1"),target2,one3,normalized);
							if (str.equals("Not Found: ")) {
								String roomA = resolveFourWordCommand(command,"room1");
								str = queryByFields(resolveFourWordCommand(s1+" "+s2,"control2"),
										resolveFourWordCommand(s3,"number1"),
										roomA.equals("0")
										? resolveFourWordCommand(command.substring(0,command.length()-1),"room1") : roomA,normalized);
								if (str.equals("Not Found: ")) {
									String roomB = resolveFourWordCommand(command+" "+s1,"room2");
									str = queryByFields(resolveFourWordCommand(s2+" "+s3,"control2"),BA.NumberToString(1),
											roomB.equals("0")
											? resolveFourWordCommand((command+" "+s1).substring(0,(command+" "+s1).length()-1),"room2") : roomB,normalized);
									if (str.equals("Not Found: ")) {
										String target3 = resolveFourWordCommand(command,"tname1");
										String target3Number = resolveFourWordCommand(s1,"number1");
										String target3Control = resolveFourWordCommand(s2+" "+s3,"control2");
										String one4 = BA.NumberToString(1);
										if (target3.equals("0")) {
											target3 = resolveFourWordCommand(command.substring(0,command.length()-1),"tname1");
										}
										str = queryByFieldsWithTarget(target3Control,one4,target3,target3Number,normalized);
										if (str.equals("Not Found: ")) {
											String one5 = BA.NumberToString(1);
											str = queryByFieldsWithTarget(resolveFourWordCommand(s1+" "+s2,"control2"),
													resolveFourWordCommand(s3,"number1"),target3,one5,normalized);
											if (str.equals("Not Found: ")) {
												String target4 = resolveFourWordCommand(command+" "+s1,"tname2");
												String one6 = BA.NumberToString(1);
												str = queryByFieldsWithTarget(resolveFourWordCommand(s2+" "+s3,"control2"),BA.NumberToString(1),
														target4.equals("0")
														? resolveFourWordCommand((command+" "+s1).substring(0,(command+" "+s1).length()-1),"tname2")
														: target4,one6,normalized);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return str;
	}

}
