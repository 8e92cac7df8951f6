package callbacks

/** A text field's change, written from its call: kind 11 is the read-only channel field's, which keeps no typing. */
class ValueChangeCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
