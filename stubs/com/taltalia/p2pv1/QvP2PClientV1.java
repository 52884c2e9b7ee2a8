// Stand-in for the camera SDK's P2P client (com.taltalia.p2pv1.QvP2PClientV1), written from actsecuritynoti's call; opens no connection.
package com.taltalia.p2pv1;

public class QvP2PClientV1 {
    private static final QvP2PClientV1 INSTANCE = new QvP2PClientV1();

    public static QvP2PClientV1 getInstance() { return INSTANCE; }
}
