/*
 * Sets out a two-step socket contract for the HTTP client. A socket is first created from the
 * request context and then connected.
 */
package net.valroza;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketFactory {

    Socket createSocket(final HttpContext context);
    /**
     * Takes the socket from createSocket together with a timeout, the target host, and the remote
     * and local addresses, and returns the socket the client will use.
     */
    Socket connectSocket(

            final int connectTimeout,
            Socket socket,
            final HttpHost host,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpContext context);
}
