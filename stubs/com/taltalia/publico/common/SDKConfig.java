// Stand-in for the camera SDK's configuration flags (com.taltalia.publico.common.SDKConfig), written from actsecuritynoti's call.
package com.taltalia.publico.common;

public class SDKConfig {
    public static boolean DEV_MODE;
}
