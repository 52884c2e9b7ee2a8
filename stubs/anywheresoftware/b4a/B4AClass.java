// Stand-in for the B4A runtime's class-module base (anywheresoftware.b4a.B4AClass), written from this
// project's calls.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        // The BA of the activity now in front for this module's process, else the module's own BA.
        public BA getActivityBA() {
            BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return a != null ? a : ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
