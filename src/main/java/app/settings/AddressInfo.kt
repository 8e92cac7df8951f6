package app.settings

import app.node.DgbNodeClient
import y0.W_2

/**
 * The node endpoint card's buttons (written from its calls: the card hands them the node client, the endpoint text's
 * state and the editing flag's state): variant 0 saves the text as the node's endpoint, variant 1 clears the saved
 * endpoint; both end editing and show the endpoint the client now reads.
 */
class AddressInfo(
    private val nodeClient: DgbNodeClient,
    private val text: W_2,
    private val editing: W_2,
    private val variant: Int,
) : q6.a_2 {
    override fun invoke(): Any {
        nodeClient.saveBaseUrl(if (variant == 0) text.value as String else "")
        text.value = nodeClient.baseUrl
        editing.value = false
        return Unit
    }
}
