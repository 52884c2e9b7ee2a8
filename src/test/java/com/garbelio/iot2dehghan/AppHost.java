package com.garbelio.iot2dehghan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: boots the app as Android would, prints the screen, then takes one action a line from
 *  standard input and prints the screen again. Not a test (surefire does not pick it up). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	@Test
	public void run() throws Exception {
		Phone p = new Phone().ftp().start();
		System.out.print(p.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				if (!p.act(line)) break;
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			System.out.print(p.screen());
		}
	}
}
