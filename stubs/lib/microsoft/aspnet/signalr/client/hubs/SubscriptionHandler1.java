// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: handles a hub method
// call that has one argument.
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E> {
    void run(E p1);
}
