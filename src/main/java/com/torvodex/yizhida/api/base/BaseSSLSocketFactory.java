/*
 * An Apache HttpClient socket factory whose sockets come from a TLS SSLContext built on the
 * platform's default trust managers, not on the truststore handed to the superclass. The inherited
 * hostname verifier checks the host of each layered socket before that socket is returned.
 */
package com.torvodex.yizhida.api.base;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 按系统默认信任证书校验服务器的 SSLSocketFactory, BaseRequest 的两个 HttpClient 都用它连接 https
 */
public class BaseSSLSocketFactory extends SSLSocketFactory {
    /**
     * getInstance can throw NoSuchAlgorithmException during field initialisation, which is why the
     * constructor declares it.
     */
    private final SSLContext sslContext = SSLContext.getInstance("TLS");

    public BaseSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory fall back to the system's default trusted
        // certificates.
        tmf.init((KeyStore) null);
        sslContext.init(null, tmf.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws an IOException when the certificate does not match host, so in that case
        // no socket is returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
