/*
 * Lets B4A code drive a ZalvoNexWrapper player. initialized creates the player, starts it on the
 * given surface and source with newIn, then registers a listener that raises "<event>_listener".
 * Every other method forwards to the player with no null check, so initialized must be called
 * first.
 */
package ir.zalvonex;

import anywheresoftware.b4a.BA;

import com.zalvonex.ZalvoNexWrapper;
import com.ywl5320.zalvonex.surface.WlSurfaceView;

@BA.Author("Sample Developer")
@BA.ShortName("mpZalvoNex")
@BA.Version(1.40f)

public class wrapper {
    
    private BA ba;
    private String eventName;
    
    private ZalvoNexWrapper player;
    
    public void initialized(final BA ba1, final String eventName1,
            final WlSurfaceView wlSurfaceView,
            final String source){
        
        ba = ba1;
        // Lowercased so the sub names built in listener use this form of the prefix.
        eventName = eventName1.toLowerCase(BA.cul);
        
        player = new ZalvoNexWrapper();
        player.newIn( wlSurfaceView, source);
        // Runs after player is created and started, because setListener is called on it.
        listener(); 
    }
    
    public void stopPlay(){
        player.stopPlay();
    }
    
    public void nextSource(String source){ 
        player.nextSource(source);
    }
    
    public double getVolume(){
        return player.getVolume();
    }
    
    public void setVolume(double volume){
        player.setVolume(volume);
    }
    
    public void snapShot(final String filePath, final String fileName){
        player.snapShot(filePath, fileName);
    }
    
    // Forwards player messages to the B4A "<event>_listener" sub, if it exists
    public void listener(){
        player.setListener(new ZalvoNexWrapper.listener(){

            @Override
            public void OnListenerMassage(String msg) {
                if  (ba.subExists(eventName + "_listener")==true) {
                    // Raised with a null sender and the message as its only argument.
                    ba.raiseEvent(null, eventName + "_listener", msg);
                    }
            }
        
        } );
    }
}
