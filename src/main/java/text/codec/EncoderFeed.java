/*
 * Encoder-side session that takes its config from its factory and tracks a closed flag. writeByte
 * checks the flag, hands the byte to the subclass's encodeByte, and closes the feed if encoding
 * throws.
 */
package text.codec;

/** Encoding context for writing bytes to be encoded. */
public abstract class EncoderFeed extends CodecSession {
  public final EncoderDecoderFactory encoderDecoder;
  public boolean closed;

  public EncoderFeed(EncoderDecoderFactory encoderDecoder) {
    super(encoderDecoder.config);
    this.encoderDecoder = encoderDecoder;
  }

  public abstract void encodeByte(byte byt);

  @Override
  public final void close() {
    // Only sets the flag. After this, writeByte rejects bytes, and a closeSafely call would throw.
    this.closed = true;
  }

  @Override
  public final boolean isClosed() {
    return this.closed;
  }

  public final void writeByte(byte byt) {
    if (this.closed) {
      throw new TxResult2(this + " is closed");
    }
    try {
      encodeByte(byt);
    } catch (Throwable e) {
      // Marking the feed closed before rethrowing makes every later write fail fast with TxResult2
      // instead of encoding after a failure.
      this.closed = true;
      throw e;
    }
  }

  @Override
  public final String toString() {
    return this.encoderDecoder + ".Encoder.Feed@" + hashCode();
  }
}
