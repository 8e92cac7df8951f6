package text.codec;

import io.ixvilix.kmp.tor.runtime.core.net.OnionAddress;

/**
 * A [CharSink] that appends to a [StringBuilder] in mode 0 and otherwise hands each character
 * to the onion address companion.
 */
public final class BuilderCharSink implements CharSink {
  public final int mode;
  public final StringBuilder builder;

  public BuilderCharSink(int i, StringBuilder sb) {
    this.mode = i;
    this.builder = sb;
  }

  @Override
  public void writeChar(char element) {
    // Only mode 0 appends straight to the builder. Every other mode hands over both the builder
    // and the character.
    switch (this.mode) {
      case 0:
        builder.append(element);
        return;
      default:
        ((OnionAddress.V3_2.Companion) null).a(builder, element);
    }
  }
}
