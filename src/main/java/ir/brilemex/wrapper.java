/*
 * Lets B4A code drive a mainI8hClass instance. initialized stores the BA and event prefix, creates
 * the instance and registers a message listener. The other methods pass their calls and arguments
 * straight to that shared instance, and the guarded ones do nothing until initialized has run.
 * Library messages come back to B4A as "<event>_onmessage" events.
 */
package ir.brilemex;

import anywheresoftware.b4a.BA;

import i8h.com.i8hh.mainI8hClass;

import java.io.File;

@BA.Author("Sample Developer")
@BA.ShortName("mpI8H")
@BA.Version(10.10f)
public class wrapper {
    
    
    private BA ba;
    private String eventName;
    
    /**
     * Starts as null, and only initialized assigns it, so the null checks in the forwarding
     * methods make calls made before initialization return without effect.
     */
    private mainI8hClass i8h = null;
    
    public void initialized(final BA ba1, final String eventName1){
        ba =ba1;
        // Stored lowercased with BA.cul, and listener appends the suffix to this prefix for both
        // the existence check and the raise.
        eventName=eventName1.toLowerCase(BA.cul);
        i8h = new mainI8hClass();
        // Must run after i8h is assigned, because listener calls setListener on it.
        listener();
    }
    
    
    public void loadLayouts(Object ks_AbsoluteLayout){
        if(i8h==null){
            return;
        }
        // The layout object is passed through untyped, together with the context held by the BA
        // given to initialized.
        i8h.onCreate(ks_AbsoluteLayout, ba.context);
    }
    
    public void startDecoderThread(){
        if(i8h==null){
            return;
        }
        i8h.startDecoderThread();
    }
    
    public void logout(){
        if(i8h==null){
            return;
        }else{
            i8h.logout();
        }
        
    }
    
    public void stopDecoderThread(){
        if(i8h==null){
            return;
        }
        i8h.stopDecoderThread();
    }
    
    public void init_button(){
        if(i8h==null){
            return;
        }
        // Uses the static application context rather than the ba.context used by loadLayouts and
        // open_talk_button.
        i8h.init_button(BA.applicationContext);
    }
    
    public void clearDisposables(){
        if(i8h==null){
            return;
        }
        i8h.clearDisposables();
    }
    
    public void login_button(String p2p,String server, String user,String pass){
        if(i8h==null){
            return;
        }
        
        i8h.login_button(p2p,server, user, pass);
    
    }
    
    public void login_button2(String p2p,String server, String user,String pass, String WorP){
        if(i8h==null){
            return;
        }
        
        i8h.login_button2(p2p,server, user, pass, WorP);
    
    }
    
    public void start_preview_button(String deviceId, String channel, int previewQuality){
        if(i8h==null){
            return;
        }
        
        i8h.start_preview_button(deviceId, channel, previewQuality) ;
    }
    
    public void stop_preview_button(){
        if(i8h==null){
            return;
        }
        i8h.stop_preview_button();
    }
    
    public void start_discovery_button(){
        if(i8h==null){
            return;
        }
        
        i8h.start_discovery_button();
    }
    
    public void stop_discovery_button(){
        if(i8h==null){
            return;
        }
        i8h.stop_discovery_button();
    }
    
    public void open_talk_button(){
        if(i8h==null){
            return;
        }
        // Passes the BA context and fixed 1.0f values for both float arguments.
        i8h.openTalk_button(ba.context,1.0f,1.0f);
    }
    
    public void closeTalk(){
        if(i8h==null){
            return;
        }
        i8h.closeTalk();
    }
    
    public void monitor_button(){
        if(i8h==null){
            return;
        }
        i8h.monitor_button();
    }
    
    public int screen_shot_buttion(String dir,String fileName){
        // Joins dir and fileName with B4A's File.Combine, wraps the path in a java.io.File and
        // returns the library's int result unchanged.
        return i8h.screen_shot_buttion(new File(anywheresoftware.b4a.objects.streams.File.Combine(dir, fileName)));
    }
    
    // Forwards library messages to the B4A "<event>_onmessage" sub, if it exists
    public void listener(){
        i8h.setListener(new mainI8hClass.listener(){

            @Override
            public void onMessage(String message, String line) {
                // The sub name uses eventName as lowercased in initialized. It is not
                // lowercased here. The event is raised with a null sender.
                if  (ba.subExists(eventName + "_onmessage")==true) {
                    ba.raiseEvent(null, eventName + "_onmessage", message, line);
                    }
            }
            
            
        });
    }
}
