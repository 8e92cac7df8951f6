// Stand-in for an R8-merged base class: the sealed-result bases whose subclasses call super(0) (e.g. SendPlanner's results); also app.encoding.TextUtils2's encode, the asset transfer-instruction encoder.
package textutil;

public abstract class TextUtils2 {
    public TextUtils2(int unused) {
    }

    /** Encodes transfer instructions (payload version [version]); hands on to SupportOps.encodeInstructions. */
    public static byte[] encode(int version, java.util.List<app.asset.TransferInstruction> instructions) {
        return support.SupportOps.encodeInstructions(version, instructions);
    }
}
