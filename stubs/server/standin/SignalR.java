package standin;

import java.util.UUID;

/**
 * Part of the stand-in server: the old ASP.NET SignalR long-polling endpoints under /signalr that
 * service/SignalRService connects to. Nothing here sends hub messages, so a poll waits a little and
 * answers with none.
 */
final class SignalR {
    private SignalR() {
    }

    static String answer(String path, String query) throws InterruptedException {
        if (path.endsWith("/negotiate")) {
            String id = UUID.randomUUID().toString();
            return "{\"Url\":\"/signalr\",\"ConnectionToken\":\"" + id + "\",\"ConnectionId\":\"" + id + "\","
                    + "\"KeepAliveTimeout\":null,\"DisconnectTimeout\":30.0,\"TryWebSockets\":false,"
                    + "\"ProtocolVersion\":\"1.5\",\"TransportConnectTimeout\":5.0,\"LongPollDelay\":0.0}";
        }
        if (path.endsWith("/start")) {
            return "{\"Response\":\"started\"}";
        }
        if (path.endsWith("/poll")) {
            Thread.sleep(2000);
        }
        if (path.endsWith("/connect") || path.endsWith("/poll") || path.endsWith("/reconnect")) {
            return "{\"C\":\"" + System.nanoTime() + "\"," + (path.endsWith("/poll") ? "" : "\"S\":1,") + "\"M\":[]}";
        }
        return "{}";
    }
}
