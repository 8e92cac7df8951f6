package text.codec;

/** API for writing characters after they are encoded. */
public interface CharSink {

  /**
   * Write a character.
   *
   * @param element Character to write.
   */
  void writeChar(char element);
}
