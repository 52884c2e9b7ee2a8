package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
	@Test
	public void sharedFileGetsAContentUriFromTheManifestProvider() throws Exception {
		new Phone().start();
		assertEquals("content://com.garbelio.iot2dehghan.provider/shared/hanta.apk", String.valueOf(starter._fileprovider._getfileuri("hanta.apk")));
	}
}
