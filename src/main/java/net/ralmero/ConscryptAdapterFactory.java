/*
 * Matches only when Conscrypt is available and reports the socket as its own. The adapter it
 * returns is built without the socket.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptCheck;
import platform.FlowCollector;

/** Factory for Conscrypt security provider-based adapters. */
public final class ConscryptAdapterFactory implements SocketAdapterFactory {

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    boolean supported = FlowCollector.supported;
    return ConscryptCheck.isAvailable() && Conscrypt.isConscrypt(sslSocket);
  }

  @Override
  public SocketAdapter createAdapter(SSLSocket sslSocket) {
    return new ConscryptSocketAdapter();
  }
}
