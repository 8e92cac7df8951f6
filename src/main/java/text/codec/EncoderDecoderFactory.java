package text.codec;

/** A name-based specification for a Encoder + Decoder pair. */
public abstract class EncoderDecoderFactory {
  public final CodecConfig config;

  public EncoderDecoderFactory(CodecConfig operators) {
    this.config = operators;
  }

  public abstract EncoderFeed createFeed(CharSink sink);

  public abstract String name();

  public abstract stream.KeyMaterial createSink(ByteSink sink);

  /**
   * Creates a feed for the sink, first wrapping the sink in a chunking sink when the configured
   * chunk size is positive and the sink isn't one already.
   */
  public final EncoderFeed wrap(CharSink charSink) {
    // chunkSize is a byte, so it is at most 127. Zero or a negative value turns chunking off.
    byte b = this.config.chunkSize;
    // A sink that already chunks is passed through unchanged, so characters are never chunked
    // twice.
    return (b <= 0 || (charSink instanceof lines.SpendAuthViewModel))
        ? createFeed(charSink)
        : createFeed(new lines.SpendAuthViewModel(b, charSink));
  }

  public final boolean equals(Object other) {
    // The classes must match exactly, so a subclass is never equal to its parent. Configs are
    // compared only by hash code.
    if (other instanceof EncoderDecoderFactory && other.getClass() == getClass()) {
      EncoderDecoderFactory encoderDecoder = (EncoderDecoderFactory) other;
      String encoderDecoderName = encoderDecoder.name();
      if (encoderDecoderName.equals(name())) {
        return encoderDecoder.config.hashCode() == this.config.hashCode();
      }
      return false;
    }
    return false;
  }

  public final int hashCode() {
    int hashCode = name().hashCode();
    // Uses the same inputs as equals. Int arithmetic wraps on overflow.
    return ((hashCode + 527) * 31) + this.config.hashCode();
  }

  public final String toString() {
    return "EncoderDecoder[" + name() + "]@" + hashCode();
  }
}
