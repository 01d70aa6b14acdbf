// Stand-in for the old ASP.NET SignalR Java client, which no registry serves: one hub of a
// connection; the server's calls of a method go to the handler registered for its name.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HubProxy {
    private final Map<String, Subscription<?>> subscriptions = new ConcurrentHashMap<>();

    HubProxy() {
    }

    public <E> void on(String eventName, SubscriptionHandler1<E> handler, Class<E> parameter) {
        subscriptions.put(eventName.toLowerCase(Locale.ROOT), new Subscription<>(handler, parameter));
    }

    /** A call of the server's: method name and its arguments. */
    void invoke(String method, JSONArray args) {
        Subscription<?> s = subscriptions.get(method.toLowerCase(Locale.ROOT));
        if (s != null) s.run(args == null || args.length() == 0 ? null : args.opt(0));
    }

    private static final class Subscription<E> {
        final SubscriptionHandler1<E> handler;
        final Class<E> type;

        Subscription(SubscriptionHandler1<E> handler, Class<E> type) {
            this.handler = handler;
            this.type = type;
        }

        void run(Object arg) {
            if (arg == null || arg == org.json.JSONObject.NULL) handler.run(null);
            else if (type == String.class) handler.run(type.cast(arg.toString()));
            else handler.run(new Gson().fromJson(arg.toString(), type));
        }
    }
}
