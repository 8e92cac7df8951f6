package net.ralmero;

import javax.net.ssl.SSLSocket;

import platform.CursorUtils;
import platform.FallbackFlags;

public final class FallbackAdapterFactory implements SocketAdapterFactory {

  // The flag read and the init call only run for their side effects; this factory never matches.
  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    boolean enabled = FallbackFlags.enabled;
    CursorUtils.init();
    return false;
  }

  @Override
  public SocketAdapter createAdapter(SSLSocket sslSocket) {
    // Not gated by matchesSocket. Every call returns a new adapter.
    return new StandardAndroidSocketAdapter();
  }
}
