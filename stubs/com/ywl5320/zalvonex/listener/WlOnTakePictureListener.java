// Stand-in for the video player SDK's snapshot callback (com.ywl5320.zalvonex.listener), as com.zalvonex implements it.
package com.ywl5320.zalvonex.listener;

import android.graphics.Bitmap;

public interface WlOnTakePictureListener {
    void takePicture(Bitmap bitmap);
}
