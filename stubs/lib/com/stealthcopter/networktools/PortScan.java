// Stand-in for stealthcopter's AndroidNetworkTools, which no registry serves: checks the chosen TCP
// ports of one address by connecting to each in turn on a worker thread, and reports each port and
// then the open ones on the main thread.
package com.stealthcopter.networktools;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class PortScan {

    public interface PortListener {
        void onResult(int port, boolean open);

        void onFinished(ArrayList<Integer> openPorts);
    }

    private final InetAddress address;
    private final List<Integer> ports = new ArrayList<>();
    private int timeOutMillis = 1000;

    private PortScan(InetAddress address) {
        this.address = address;
    }

    public static PortScan onAddress(String address) throws UnknownHostException {
        return new PortScan(InetAddress.getByName(address));
    }

    public PortScan setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public PortScan setPort(int port) {
        ports.clear();
        ports.add(port);
        return this;
    }

    /** Connects over TCP (the only method offered here). */
    public PortScan setMethodTCP() {
        return this;
    }

    public PortScan doScan(PortListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<Integer> open = new ArrayList<>();
            for (int port : ports) {
                boolean isOpen;
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address, port), timeOutMillis);
                    isOpen = true;
                } catch (IOException e) {
                    isOpen = false;
                }
                if (isOpen) open.add(port);
                boolean result = isOpen;
                main.post(() -> listener.onResult(port, result));
            }
            main.post(() -> listener.onFinished(open));
        }, "PortScan").start();
        return this;
    }
}
