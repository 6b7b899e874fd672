package com.galtavia.kuailv.base.Network;

/**
 * Details of the network passed to NetworkStateListener; nothing reads them yet.
 */
public class NetInfo {
}
