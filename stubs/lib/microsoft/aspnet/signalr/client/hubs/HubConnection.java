// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: a hubs connection
// speaking the ASP.NET SignalR protocol 1.3 at <url>/negotiate, /connect, /poll and /abort (each
// with the caller's query string); the hub method calls in the answers ({"C":cursor,"M":[{"H":hub,
// "M":method,"A":[args]}]}) go to the hub proxies' handlers.
package microsoft.aspnet.signalr.client.hubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class HubConnection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> hubs = new ConcurrentHashMap<>();
    private volatile boolean stopped;
    private volatile ClientTransport transport;
    private String connectionToken, messageId;

    /** useDefaultUrl: whether "/signalr" is to be added to url. */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.url = useDefaultUrl ? base + "/signalr" : base;
        this.queryString = queryString;
        this.logger = logger;
    }

    /**
     * Here a proxy can be made at any time and joins connectionData from the next request on; the
     * client library throws instead once the connection has left its disconnected state.
     */
    public HubProxy createHubProxy(String hubName) {
        return hubs.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), name -> new HubProxy());
    }

    /** Negotiates and connects on a thread of its own, then keeps polling until stop(). */
    public SignalRFuture<Void> start(ClientTransport clientTransport) {
        SignalRFuture<Void> started = new SignalRFuture<>();
        transport = clientTransport;
        stopped = false;
        new Thread(() -> {
            try {
                JSONObject negotiated = transport.send(url + "/negotiate?" + query(false), false);
                connectionToken = negotiated.getString("ConnectionToken");
                received(transport.send(url + "/connect?" + query(true), false));
                started.complete(null);
                while (!stopped) {
                    JSONObject answer = transport.send(url + "/poll?" + query(true) + "&messageId=" + encode(messageId), true);
                    received(answer);
                    if (answer.optInt("D") == 1) break;
                    long delay = answer.optLong("L");
                    if (delay > 0) Thread.sleep(delay);
                }
            } catch (Exception e) {
                if (!started.completeExceptionally(e) && !stopped) logger.log("SignalR connection lost: " + e, LogLevel.Critical);
            }
        }, "SignalR").start();
        return started;
    }

    public void stop() {
        stopped = true;
        ClientTransport t = transport;
        if (t == null || connectionToken == null) return;
        t.abort();
        new Thread(() -> {
            try {
                t.send(url + "/abort?" + query(true), true);
            } catch (Exception e) {
                logger.log("SignalR abort failed: " + e, LogLevel.Information);
            }
        }, "SignalR-abort").start();
    }

    private String query(boolean connected) {
        StringBuilder q = new StringBuilder("clientProtocol=1.3");
        if (connected) q.append("&transport=").append(transport.getName()).append("&connectionToken=").append(encode(connectionToken));
        JSONArray data = new JSONArray();
        for (String hub : hubs.keySet()) data.put(new JSONObject(java.util.Collections.singletonMap("name", hub)));
        q.append("&connectionData=").append(encode(data.toString()));
        if (queryString != null && !queryString.isEmpty()) q.append('&').append(queryString);
        return q.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void received(JSONObject answer) {
        if (answer.has("C")) messageId = answer.optString("C");
        JSONArray messages = answer.optJSONArray("M");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject call = messages.optJSONObject(i);
            if (call == null) continue;
            HubProxy hub = hubs.get(call.optString("H").toLowerCase(Locale.ROOT));
            if (hub != null) hub.invoke(call.optString("M"), call.optJSONArray("A"));
        }
    }
}
