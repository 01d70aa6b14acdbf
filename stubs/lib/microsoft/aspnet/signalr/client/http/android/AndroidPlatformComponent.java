// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: opens HTTP connections
// with Android's HttpURLConnection.
package microsoft.aspnet.signalr.client.http.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import microsoft.aspnet.signalr.client.PlatformComponent;

public class AndroidPlatformComponent implements PlatformComponent {
    @Override
    public HttpURLConnection open(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
