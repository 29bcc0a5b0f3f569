package com.ixvafen.duodadasj.connection;

/**
 * The TCP client of the location link; KeepAlive only declares one, the link itself runs over
 * its WebSocket.
 */
public class NettyTcpClient {
}
