package app.validation

/** Form field checks selected by [kind]; 2 accepts an amount that parses to a number above zero. */
class FieldChecks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> ((value as String).trim().toBigDecimalOrNull()?.signum() ?: 0) > 0
        else -> !(value as String).isBlank()
    }
}
