/*
 * Adds nothing to okhttp3.WebSocketListener, so every callback keeps the inherited behaviour.
 */
package dorbeNia.diskPartialBreakpoint.network;

class EmptyWebSocketBase extends okhttp3.WebSocketListener {
}
