// Stand-in for the B4A runtime's MediaPlayerWrapper (anywheresoftware.b4a.objects.MediaPlayerWrapper) on android.media.MediaPlayer,
// written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	// Raises <event>_complete when playback reaches the end.
	public void Initialize2(BA ba, String eventName) {
		MediaPlayer mp = new MediaPlayer();
		String ev = eventName.toLowerCase(BA.cul) + "_complete";
		mp.setOnCompletionListener(p -> ba.raiseEvent(p, ev));
		setObject(mp);
	}

	// dir may be File.getDirAssets(), "ContentDir" (file = content URI) or a folder ("" when file is a full path).
	public void Load(String dir, String file) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if (dir.equals(File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else if (dir.equals("ContentDir")) mp.setDataSource(BA.applicationContext, Uri.parse(file));
		else mp.setDataSource(File.Combine(dir, file));
		mp.prepare();
	}

	public void Play() { getObject().start(); }
	public void Pause() { getObject().pause(); }
	public void Stop() { getObject().stop(); }
	public void Release() { getObject().release(); }
	public boolean IsPlaying() { return getObject().isPlaying(); }
	public void SetVolume(float left, float right) { getObject().setVolume(left, right); }
}
