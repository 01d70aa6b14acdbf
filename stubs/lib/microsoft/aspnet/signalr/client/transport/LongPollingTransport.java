// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: long polling, where
// each poll is an HTTP request that the server holds open until it has messages.
package microsoft.aspnet.signalr.client.transport;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;

/**
 * Each send blocks the calling thread and returns the parsed answer, and abort only drops the
 * local request, whereas the library's transport returns futures with callbacks and its abort asks
 * the server to end the connection.
 */
public class LongPollingTransport implements ClientTransport {
    private final Logger logger;
    private volatile HttpURLConnection inFlight;

    public LongPollingTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public String getName() {
        return "longPolling";
    }

    @Override
    public JSONObject send(String url, boolean post) throws IOException, JSONException {
        logger.log((post ? "POST " : "GET ") + url, LogLevel.Verbose);
        HttpURLConnection c = Platform.open(new URL(url));
        inFlight = c;
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(180000);
            if (post) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(0);
                c.getOutputStream().close();
            }
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String text = body.toString(StandardCharsets.UTF_8.name()).trim();
            logger.log("answer: " + text, LogLevel.Verbose);
            return new JSONObject(text.isEmpty() ? "{}" : text);
        } finally {
            inFlight = null;
            c.disconnect();
        }
    }

    @Override
    public void abort() {
        HttpURLConnection c = inFlight;
        if (c != null) c.disconnect();
    }
}
