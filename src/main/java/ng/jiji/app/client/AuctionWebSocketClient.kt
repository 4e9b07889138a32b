/*
 * Keeps at most one OkHttp socket open and funnels its frames into a shared flow that any number
 * of collectors can read. The connecting and socketConnected flags are guarded by the object's
 * lock, so connectIfNeeded starts only one attempt at a time. The listener clears those flags when
 * the socket opens, closes or fails. Fetching the token and opening the socket run on the IO
 * scope, so connectIfNeeded returns at once.
 */
package ng.jiji.app.client

import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.URL
import ng.jiji.app.model.AuctionWebSocketMessage
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.net.retrofit.HeaderInterceptor
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.provider.GsonProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * The live auctions socket, shared by the auction screens. connectIfNeeded asks the server for a
 * token and opens the socket unless it is open or opening; every text frame (one message or an
 * array of them) comes out of messages as a list. A closed or failed socket is opened again by
 * the next connectIfNeeded.
 */
@Singleton
class AuctionWebSocketClient @Inject constructor(
    private val api: JijiApi,
    private val gsonProvider: GsonProvider,
    headerInterceptor: HeaderInterceptor
) {

    /**
     * A separate client, so the header interceptor adds the app's headers to the upgrade request.
     * The 30-second ping keeps an idle socket alive and lets OkHttp detect a dead link, which it
     * reports through onFailure.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later connect attempts
     * can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The extra buffer lets tryEmit succeed without suspending while up to 64 batches wait for
     * slow collectors. With no collector, batches are dropped, since there is no replay.
     */
    private val _messages = MutableSharedFlow<List<AuctionWebSocketMessage>>(extraBufferCapacity = 64)
    val messages: Flow<List<AuctionWebSocketMessage>> = _messages

    /**
     * Volatile so that readers outside the lock see the latest value; it is only written under the
     * lock.
     */
    @Volatile
    var socketConnected = false
        private set

    /**
     * connecting and webSocket are only read or written inside blocks synchronized on this object.
     */
    private var connecting = false
    private var webSocket: WebSocket? = null

    /**
     * The check and the setting of connecting happen in one synchronized block. A second call made
     * while the token request runs therefore sees connecting as true and returns.
     */
    fun connectIfNeeded() {
        synchronized(this) {
            if (socketConnected || connecting) return
            connecting = true
        }
        scope.launch {
            // A failed request or a reply without a token gives null. This ends the attempt and
            // clears connecting, so a later call can try again.
            val token = (api.auctionInitWebsocket() as? NetworkResult.Success)?.result?.token
            if (token.isNullOrEmpty()) {
                synchronized(this@AuctionWebSocketClient) { connecting = false }
                return@launch
            }
            var url = URL.AUCTION_WEBSOCKET(token)
            if (ApiPrefs.IS_HTTP) {
                url = "ws://" + url.removePrefix("wss://")
            }
            synchronized(this@AuctionWebSocketClient) {
                // Stored under the lock so that onDisconnected can tell whether a callback belongs
                // to the current socket.
                webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
            }
        }
    }

    private val listener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@AuctionWebSocketClient) {
                socketConnected = true
                connecting = false
            }
        }

        // A frame like [a,b] yields one list of two messages, and a single object yields a list of
        // one. If any item fails to parse, the whole frame is logged and dropped.
        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                val gson = gsonProvider.gson
                val json = JsonParser.parseString(text)
                val items = if (json.isJsonArray) json.asJsonArray.toList() else listOf(json)
                val messages = items.map { gson.fromJson(it, AuctionWebSocketMessage::class.java) }
                _messages.tryEmit(messages)
            } catch (e: Exception) {
                Timber.w(e, "bad auction socket message")
            }
        }

        // Answering the server's close with the same code and reason completes the close
        // handshake, which then leads to onClosed.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onDisconnected(webSocket)
        }

        // OkHttp ends a failed socket without calling onClosed, so the state is reset here as
        // well.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.w(t, "auction socket failed")
            onDisconnected(webSocket)
        }
    }

    /**
     * The identity check makes callbacks from a socket other than the one currently held change
     * nothing.
     */
    private fun onDisconnected(socket: WebSocket) {
        synchronized(this) {
            if (webSocket === socket) {
                webSocket = null
                socketConnected = false
                connecting = false
            }
        }
    }
}
