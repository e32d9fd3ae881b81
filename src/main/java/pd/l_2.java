/*
 * m_2 implementation that defers choosing a real delegate until it first sees a socket that its
 * a_2 factory accepts. Once built, the delegate is cached and used for every later socket. c and d
 * forward to it; while no delegate exists, c returns null and d does nothing.
 */
package pd;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class l_2 implements m_2 {
    private m_2 a;
    private final a_2 b;

    public l_2(a_2 socketAdapterFactory) {
        kc.l_2.f(socketAdapterFactory, "socketAdapterFactory");
        this.b = socketAdapterFactory;
    }

    /**
     * synchronized so concurrent callers build at most one delegate. A socket the factory rejects
     * leaves the field null, so a later accepted socket can still create it.
     */
    private final synchronized m_2 e(SSLSocket sslSocket) {
        if (this.a == null && this.b.a(sslSocket)) {
            this.a = this.b.b(sslSocket);
        }
        return this.a;
    }

    @Override
    public boolean a(SSLSocket sslSocket) {
        kc.l_2.f(sslSocket, "sslSocket");
        // Checks support directly with the factory on every call, without building or consulting
        // the cached delegate.
        return this.b.a(sslSocket);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public String c(SSLSocket sslSocket) {
        kc.l_2.f(sslSocket, "sslSocket");
        m_2 delegate = e(sslSocket);
        if (delegate != null) {
            return delegate.c(sslSocket);
        }
        return null;
    }

    @Override
    public void d(SSLSocket sslSocket, String name, List protocols) {
        kc.l_2.f(sslSocket, "sslSocket");
        kc.l_2.f(protocols, "protocols");
        m_2 delegate = e(sslSocket);
        if (delegate != null) {
            delegate.d(sslSocket, name, protocols);
        }
    }

    public interface a_2 {
        boolean a(SSLSocket sslSocket);

        m_2 b(SSLSocket sslSocket);
    }
}
