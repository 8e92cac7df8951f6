/*
 * Recognizes sockets whose class lies in the GMS-bundled Conscrypt package. It adapts such a
 * socket by walking the socket's class hierarchy to the class with the simple name
 * OpenSSLSocketImpl and building the adapter around that class.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import strings.NumberParserKt;

/** Factory for GMS security provider-based adapters. */
public final class GmsOpenSslAdapterFactory implements SocketAdapterFactory {

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    String name = sslSocket.getClass().getName();
    return NumberParserKt.startsWith(name, "com.google.android.gms.org.conscrypt.", false);
  }

  @Override
  public SocketAdapter createAdapter(SSLSocket socket) {
    Class<?> clazz = socket.getClass();
    // The walk starts at the socket's own class, which may itself match. Once getSuperclass
    // returns null above Object, no ancestor matched, and an AssertionError names the socket's
    // runtime type.
    while (true) {
      if (clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
        return new GmsOpenSslSocketAdapter(clazz);
      }
      clazz = clazz.getSuperclass();
      if (clazz == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("No OpenSSLSocketImpl superclass of socket of type ");
        sb.append(socket.getClass());
        throw new AssertionError(sb.toString());
      }
    }
  }
}
