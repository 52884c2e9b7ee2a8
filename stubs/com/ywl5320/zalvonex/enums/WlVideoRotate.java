// Stand-in for the video player SDK's rotations (com.ywl5320.zalvonex.enums.WlVideoRotate), written from com.zalvonex's call.
package com.ywl5320.zalvonex.enums;

public enum WlVideoRotate { VIDEO_ROTATE_0 }
