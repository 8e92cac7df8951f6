// Stand-in for an R8-merged base class: the sealed-result bases whose subclasses call super(0) (e.g. SendPlanner's results).
package textutil;

public abstract class TextUtils2 {
    public TextUtils2(int unused) {
    }
}
