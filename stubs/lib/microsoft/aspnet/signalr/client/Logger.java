// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: where the client's log
// lines go.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
