// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: holds the platform
// component the transports open their connections with.
package microsoft.aspnet.signalr.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Platform {
    private static PlatformComponent component = url -> (HttpURLConnection) url.openConnection();

    private Platform() {
    }

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static HttpURLConnection open(URL url) throws IOException {
        return component.open(url);
    }
}
