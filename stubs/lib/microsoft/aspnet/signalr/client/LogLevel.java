// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: how much a log line
// matters.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}
