/*
 * Adds a step to the socket factory that creates a layered socket over an existing socket for a
 * given host and port, using the request context.
 */
package net.valroza;

import cz.msebera.android.httpclient.protocol.HttpContext;

import java.net.Socket;

public interface SecureSocketFactory extends SocketFactory {
    Socket createLayeredSocket(
            final Socket socket,
            final String host, final int port,
            final HttpContext context);
}
