package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Each resolveNWordCommand method reads exactly words[0] to words[N-1], so the array needs at
 * least N entries or the call throws. Each returns fallback when no lookup matches.
 */
public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String  resolveEightWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		// Trimming, lowercasing and removing apostrophes lets lookups match however the word was
		// spoken or typed.
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w8 =  words[7].trim().toLowerCase(Common.stringLocale).replace("'", "");
		// A "turn on" or "turn off" prefix is joined without a space ("turnon", "turnoff") and
		// passed last. Any other phrase is tried as spoken, then again with its first word moved
		// to the end.
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommandExtended(w1,w2,w3,w4,w5,w6,w7,w8);
			// "Not Found: " is the miss value from the resolve helpers, and the check must match
			// it exactly.
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommandExtended(w2,w3,w4,w5,w6,w7,w8,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveSpeechCommandWide(w3,w4,w5,w6,w7,w8,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
	public String  resolveSevenWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommandWide(w1,w2,w3,w4,w5,w6,w7);
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommandWide(w2,w3,w4,w5,w6,w7,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveSpeechCommand(w3,w4,w5,w6,w7,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
public String  resolveSixWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommand(w1,w2,w3,w4,w5,w6);
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommand(w2,w3,w4,w5,w6,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveTarget(w3,w4,w5,w6,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
public String  resolveFiveWordCommand(String[] words , String fallback) throws Exception{
		
		// Three patterns are tried in order: the number as the last word, then the number as the
		// third word, then the generic resolvers.
		String speach="Not Found: ",number;
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		
		// A lookup result of "0" counts as a miss.
		number=lookupWord(w5,"number1");
		if(!number.equals("0")){
			speach=lookupWord(w3+" "+w4,"tname2");
			if(speach.equals("0")){
				// retry without the last character (e.g. a plural ending)
				speach=lookupWord((w3+" "+w4).substring(0, (w3+" "+w4).length() - 1),"tname2");
			}
			if(!speach.equals("0")){
				// The entry key is the name code followed by the number code, so name "A" and
				// number "3" give "A3".
				speach=fetchEntry(speach+number);
				if(!speach.equals("Not Found: ")){
					// If the entry is found but the verb is not a music verb, neither branch
					// returns and the next pattern is tried.
					if((w1+" "+w2).equals("play music") || (w1+" "+w2).equals("start music")){
						return "$PSR"+speach+"11"+"#";
					}
					if((w1+" "+w2).equals("stop music") || (w1+" "+w2).equals("pause music")){
						return "$PSR"+speach+"10"+"#";
					}
				}else{
					// If the entry is missing, this returns fallback at once and skips the later
					// patterns.
					return fallback;
				}
			}
		}
		number=lookupWord(w3,"number1");
		if(!number.equals("0")){
			speach=lookupWord(w4+" "+w5,"tname2");
			if(!speach.equals("0")){
				speach=fetchEntry(speach+number);
				if(!speach.equals("Not Found: ")){
					if((w1+" "+w2).equals("play music") || (w1+" "+w2).equals("start music")){
						return "$PSR"+speach+"11"+"#";
					}
					if((w1+" "+w2).equals("stop music") || (w1+" "+w2).equals("pause music")){
						return "$PSR"+speach+"10"+"#";
					}
				}else{
					return fallback;
				}
			}
		}
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveTarget(w1,w2,w3,w4,w5);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				speach=resolveTarget(w2,w3,w4,w5,w1);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					return fallback;
				}
			}
		}else{
			speach=lookupControl(w3,w4,w5,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
		
	}
public String  resolveFourWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ",speakword,number;
		
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 = words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 = words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 = words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		
		// When the last word is "scenario", the first three words form the scenario name and
		// nothing else is tried.
		if(w4.equals("scenario")){
			speach=w1+" "+w2+" "+w3;
			speach=lookupScenario(speach,"en_scenario3");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
		}else{
			speakword=w1+" "+w2;
			speach=w3+" "+w4;
			// The room table is checked before the tname2 table for the same two words.
			speach=lookupWord(speach,"room2");
			if(speach.equals("0")){
				speach=lookupWord(w3+" "+w4,"tname2");

			}
			if(!speach.equals("0")){
				// "play"/"start music" end with "11" and "stop"/"pause music" end with "10". Any
				// other verb goes on to the number patterns.
				if(speakword.equals("play music") || speakword.equals("start music")){ 
					return "$PSR"+speach+"11"+"#";
				}
				if(speakword.equals("stop music") || speakword.equals("pause music")){
					return "$PSR"+speach+"10"+"#";
				}
			}
			// This tries the number after the name. The block at the next lookup tries the number
			// before it.
			number=lookupWord(w4,"number1");
			if(!number.equals("0")){
				speach=lookupWord(w3,"tname1");
				if(speach.equals("0")){
				    speach=lookupWord(w3.substring(0, w3.length() - 1),"tname1");
				}
			    if(!speach.equals("0")){
					    speach=fetchEntry(speach+number);
					    if(!speach.equals("Not Found: ")){
							if(speakword.equals("play music") || speakword.equals("start music")){
								return "$PSR"+speach+"11"+"#";
						    }
						    if(speakword.equals("stop music") || speakword.equals("pause music")){
							    return "$PSR"+speach+"10"+"#";
						    }	
						}else{
						    return fallback;
					    }
				   }
			}
			speach=lookupWord(w4,"tname1");
			if(!speach.equals("0")){
				number=lookupWord(w3,"number1");
				if(!number.equals("0")){
					speach=fetchEntry(speach+number);
					if(!speach.equals("Not Found: ")){
						if(speakword.equals("play music") || speakword.equals("start music")){
							return "$PSR"+speach+"11"+"#";
						}
						if(speakword.equals("stop music") || speakword.equals("pause music")){
							return "$PSR"+speach+"10"+"#";
						}	
					}else{
						return fallback;
					}
				}
			}
			if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
				speach=lookupControl(w1,w2,w3,w4);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					speach=lookupControl(w2,w3,w4,w1);
					if(!speach.equals("Not Found: ")){
						return speach;
					}else{
						return fallback;
					}
				}
			}else{
				speach=resolveDeviceAction(w3,w4,w1+w2);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					return fallback;
				}
			}
		}
	
	}
	/**
	 * At nine words, only phrases that start with "turn on" or "turn off" are resolved. Everything
	 * else returns fallback.
	 */
	public String  resolveNineWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w8 =  words[7].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w9 =  words[8].trim().toLowerCase(Common.stringLocale).replace("'", "");
		// only "turn on"/"turn off" commands are handled at this length
		if((w1+" "+w2).equals("turn off") || (w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommandExtended(w3,w4,w5,w6,w7,w8,w9,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}
		}
		return fallback;
	}
public String  resolveOneWordCommand(String[] words , String fallback) throws Exception{
		
		String speach;
		
			// words[0] is used as given, without the trimming and lowercasing that the longer
			// forms apply.
			speach=lookupWord(words[0],"scenario1");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
	
	}
	public String  resolveTwoWordCommand(String[] words , String fallback) throws Exception{
		
		String speach;
		// Words in this file's own scenario list make the second word the scenario name. A first
		// word from the four-word list below selects a fixed code by number. Anything else looks
		// up both words together.
		if(!words[0].equals("سناریو") && !words[0].equals("سناریویی")){
			if(words[0].equals("امنیت") || words[0].equals("امنیتی") || words[0].equals("حفاظت") || words[0].equals("حفاظتی")){ 
			
			speach=lookupWord(words[1],"number1");
			// Only numbers 1, 2 and 3 give a code, and any other value returns fallback.
			if(speach.equals(BA.NumberToString(1))){
				 return"$ENARW1"+"#"; 
				}else{
					if(speach.equals(BA.NumberToString(2))){
					  return "$ENARX1"+"#";
				}else{
					if (speach.equals(BA.NumberToString(3))){
					     return "$ENARY1"+"#"; 
					}else{
						
					
			return fallback;
					}
				}
			}
			 
			}else{
				
				speach=lookupWord(words[0]+" "+words[1],"scenario2");
				if(!speach.equals("0")){
					return "$ENAR"+speach+"1"+"#";
				}else{
					return fallback;
				}
			
			}
		}else{
			
			speach=lookupWord(words[1],"scenario1");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
	        
		}
		
	}
	}
