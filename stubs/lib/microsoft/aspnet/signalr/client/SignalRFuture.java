// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: the result of an
// operation that finishes on the client's own thread.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CompletableFuture;

public class SignalRFuture<V> extends CompletableFuture<V> {
}
