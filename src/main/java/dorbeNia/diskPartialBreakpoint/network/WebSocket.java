/*
 * Declares what a web socket offers callers: its request, queue size, text and binary sends, close
 * with code and optional reason, and cancel.
 */
package dorbeNia.diskPartialBreakpoint.network;

import okhttp3.Request;
import okio.ByteString;

import javax.annotation.Nullable;

public interface WebSocket {

    Request request();


    long queueSize();


    boolean send(String text);

    boolean sendBytes(ByteString bytes);

    boolean close(int code, @Nullable String reason);

    void cancel();
}
