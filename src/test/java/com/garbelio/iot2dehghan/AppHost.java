package com.garbelio.iot2dehghan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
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
		// Lines are read on a thread of their own: while the next one has not come, the phone runs on as waitMs does.
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String l; (l = in.readLine()) != null; ) lines.add(l);
			} catch (IOException ignored) {
			}
			lines.add("quit"); // the end of the input
		});
		reader.setDaemon(true);
		reader.start();
		for (String line; ; ) {
			try {
				while ((line = lines.poll()) == null) p.waitMs(20);
				if (!p.act(line)) break;
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			System.out.print(p.screen());
		}
	}
}
