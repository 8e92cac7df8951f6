/*
 * Checks `validateSweepDestination`. `NoChangePolicy` yields this wallet's receive address 0/0. An
 * outside address is accepted with its surrounding whitespace trimmed. Changing its last character
 * makes it invalid, and a blank entry gets a prompt message.
 */
package app.chain

import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SweepDestinationTest {
    @Test
    fun sweepGoesToThisWalletOrACheckedOutsideAddress() {
        // A wallet has to exist for the own-address case and for `getReceiveAddress`.
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        val own = NativeBridge.getReceiveAddress(0, 0)
        assertEquals(AddressOk(own), validateSweepDestination(NoChangePolicy.INSTANCE))
        // A different receive address stands in as the outside destination.
        val outside = NativeBridge.getReceiveAddress(5, 1)
        assertEquals(AddressOk(outside), validateSweepDestination(ExternalDestination("  $outside \n")))
        // Only the last character is replaced, with one that differs from it.
        assertTrue(validateSweepDestination(ExternalDestination(outside.dropLast(1) + (if (outside.last() == 'x') "y" else "x"))) is AddressInvalid)
        // A whitespace-only entry is treated as empty.
        assertEquals(AddressInvalid("Enter a destination address"), validateSweepDestination(ExternalDestination(" ")))
    }
}
