package text.codec;

/** API for writing bytes after they are decoded. */
public interface ByteSink {

  /**
   * Write a byte.
   *
   * @param element Byte to write.
   */
  void writeByte(byte element);
}
