// Stand-in for the camera SDK's code callback (com.taltalia.publico.common.SimpleLoadListener), written from qvclass's calls.
package com.taltalia.publico.common;

public interface SimpleLoadListener {
    void onResult(int code);
}
