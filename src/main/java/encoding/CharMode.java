/*
 * Six character modes; code that relies on ordinal() depends on this declaration order.
 */
package encoding;

public enum CharMode {
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY
}
