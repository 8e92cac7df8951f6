package app.icons

import net.velbevan.CustomNode
import net.velbevan.OwnNodeUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** dgbnode:// pairing URIs through parseCalmeTiaUri. */
class OwnNodeUriTest {
    @Test
    fun pairingUri() {
        assertEquals(OwnNodeUri(CustomNode("node.example", 7777), "My Node", "testnet"),
            parseCalmeTiaUri(12024, "dgbnode://node.example:7777?net=testnet&label=My+Node%21"))
        // default port per network; a bare host carries no label or net
        assertEquals(OwnNodeUri(CustomNode("10.0.0.5", 12033), null, null), parseCalmeTiaUri(12033, "dgbnode://10.0.0.5?net=regtest"))
        // A bare address with spaces around it is trimmed and takes the port passed in.
        assertEquals(OwnNodeUri(CustomNode("127.0.0.1", 12024), null, null), parseCalmeTiaUri(12024, " 127.0.0.1 "))
    }

    @Test
    fun rejected() {
        assertNull(parseCalmeTiaUri(12024, "dgbnode://abcdef.onion:12024"))
        assertNull(parseCalmeTiaUri(12024, "dgbnode://::1"))            // IPv6
        // 99999 is above 65535, the highest TCP port, so it is refused.
        assertNull(parseCalmeTiaUri(12024, "dgbnode://host:99999"))
        assertNull(parseCalmeTiaUri(12024, "http://host"))
    }
}
