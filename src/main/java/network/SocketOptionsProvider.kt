package network

import io.socket.client.IO
import okhttp3.OkHttpClient
import remote.RequestInterceptor

/**
 * Options of the app's socket.io connection: it reconnects on its own, and its HTTP and WebSocket
 * requests go through the RequestInterceptor, so the server setting applies to the socket too.
 */
object SocketOptionsProvider {

    val options: IO.Options
        get() {
            // This is a getter, so each read builds a new client and a new set of options.
            val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build()
            val options = IO.Options()
            // The socket reconnects on its own. Callers need not reconnect after a drop.
            options.reconnection = true
            options.callFactory = client
            options.webSocketFactory = client
            return options
        }
}
