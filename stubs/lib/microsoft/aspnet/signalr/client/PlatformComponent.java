// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: the platform's way of
// opening HTTP connections.
package microsoft.aspnet.signalr.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface PlatformComponent {
    HttpURLConnection open(URL url) throws IOException;
}
