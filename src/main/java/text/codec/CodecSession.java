/*
 * Base session holding a single config object that cannot be reassigned. That object is either
 * passed in or chosen from a kind code. Subclasses supply every operation except getHeaders, which
 * returns no headers, and closeSafely. closeSafely checks isClosed, then calls close, then flush,
 * so the subclass methods must agree on what closing means.
 */
package text.codec;

import model.AssetViewModel;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

import com.google.crypto.tink.shaded.protobuf.G_2;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.i_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import state.StateFactory;
import state.StatePolicy;

/** Holds a configuration object and declares the session operations. */
public abstract class CodecSession {
  public final Object conf;

  public CodecSession(Object obj) {
    this.conf = obj;
  }

  /** Picks the held object by kind: 2 an empty reference, 4 a map, else a false state. */
  public CodecSession(int kind) {
    switch (kind) {
      case 2:
        this.conf = new AtomicReference<>(null);
        return;
      case 4:
        this.conf = new LinkedHashMap<>();
        return;
      default:
        // Every kind except 2 and 4 lands here, including 0 and negative values.
        this.conf = StateFactory.create(Boolean.FALSE, StatePolicy.DEFAULT);
        return;
    }
  }

  public Map getHeaders() {
    // Collections.emptyMap is immutable, so callers cannot add headers to this result.
    return Collections.emptyMap();
  }

  public abstract void close();

  public abstract a_2 decodeMessage(i_2 bytes) throws G_2;

  public abstract a_2 transform(a_2 message);

  public abstract void updateKey(a_2 message) throws GeneralSecurityException;

  public abstract void setValue(Object obj);

  public abstract void reset();

  public abstract void setSink(AssetViewModel asset);

  public abstract void flush();

  public abstract Object getValue();

  public abstract void addObserver(u_2 observer);

  public abstract void removeObserver(u_2 observer);

  public abstract o_2 getLifecycle();

  public abstract Object peekValue();

  public abstract boolean isClosed();

  /**
   * Close, then flush.
   *
   * @throws TxResult2 if closed
   */
  public void closeSafely() {
    // Once isClosed reports true, the call throws TxResult2 before close or flush runs.
    if (isClosed()) {
      throw new TxResult2(this + " is closed");
    }
    close();
    // flush runs after close, so an implementation's flush must work on a session that is already
    // closed.
    flush();
  }
}
