// Stand-in for the video player SDK's completion kinds (com.ywl5320.zalvonex.enums.WlComplete), a type in com.zalvonex's listener.
package com.ywl5320.zalvonex.enums;

public enum WlComplete { WL_COMPLETE_HANDLE }
