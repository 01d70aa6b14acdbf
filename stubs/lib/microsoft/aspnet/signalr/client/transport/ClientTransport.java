// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: carries the protocol's
// requests to the server and brings back its JSON answers.
package microsoft.aspnet.signalr.client.transport;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public interface ClientTransport {
    /** The transport's name in the protocol's query strings. */
    String getName();

    JSONObject send(String url, boolean post) throws IOException, JSONException;

    /** Drops the request in flight, if any. */
    void abort();
}
