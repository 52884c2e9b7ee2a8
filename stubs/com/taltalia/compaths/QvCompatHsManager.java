// Stand-in for the camera SDK's compatibility manager (com.taltalia.compaths.QvCompatHsManager), written from actsecuritynoti's call.
package com.taltalia.compaths;

import android.app.Application;

public class QvCompatHsManager {
    public QvCompatHsManager(Application app) { }
}
