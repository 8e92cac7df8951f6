package app.uri

data class PaymentUri(
    val address: String,
    val amount: Long?,
    val label: String?,
    val message: String?,
    /** Asset identifier carried by the URI. */
    val assetId: String?,
    /** Asset amount carried by the URI. */
    val assetAmount: Long?,
) {
    /**
     * Prints every field, including label and message, under the CalmeTiaUri name.
     */
    override fun toString(): String =
        "CalmeTiaUri(address=$address, amount=$amount, label=$label, message=$message, assetId=$assetId, assetAmount=$assetAmount)"

    /**
     * Characters outside UNRESERVED would need percent-encoding in a URI component.
     */
    companion object {
        // Characters that may appear unescaped in a URI component
        private val UNRESERVED = (('a'..'z') + ('A'..'Z') + ('0'..'9')).toSet() + setOf('-', '_', '.', '~')

        /** The flags of a payment URI built with no options (read, unused, by the share-text builder). */
        const val DEFAULT_FLAGS = 0
    }
}
