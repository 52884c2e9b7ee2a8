// Stand-in for the camera SDK's core settings (com.taltalia.core.QvCore), written from actsecuritynoti's call.
package com.taltalia.core;

public class QvCore {
    private static final QvCore INSTANCE = new QvCore();

    public static QvCore getInstance() { return INSTANCE; }

    public void setLogShown(boolean shown) { }
}
