// Stand-in for the socket factory of Google Play services' TLS provider (see OpenSSLProvider): the host's
// sockets, with the provider's parameters kept in the field where clients look for them.
package com.google.android.gms.org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public final class OpenSSLSocketFactoryImpl extends SSLSocketFactory {
    private final SSLSocketFactory host;
    private final SSLParametersImpl sslParameters;

    OpenSSLSocketFactoryImpl(SSLSocketFactory host, SSLParametersImpl sslParameters) {
        this.host = host;
        this.sslParameters = sslParameters;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return host.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return host.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String peerHost, int port, boolean autoClose) throws IOException {
        // Every method here gives back the host provider's socket rather than a Conscrypt socket,
        // so Conscrypt-only socket methods are not there.
        return host.createSocket(socket, peerHost, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return host.createSocket();
    }

    @Override
    public Socket createSocket(String peerHost, int port) throws IOException {
        return host.createSocket(peerHost, port);
    }

    @Override
    public Socket createSocket(String peerHost, int port, InetAddress local, int localPort) throws IOException {
        return host.createSocket(peerHost, port, local, localPort);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return host.createSocket(address, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress local, int localPort) throws IOException {
        return host.createSocket(address, port, local, localPort);
    }
}
