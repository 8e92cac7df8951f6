// Stand-in for R8's s0.d_2, a material-icons facade bag: getters hand on to the served icons (g SportsEsports);
// fields = the caches the app's inline-built icons are kept in; k = the app's transfer-form check merged into the bag.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector
import app.model.TransferData

object d_2 {
    @JvmField var a: ImageVector? = null
    @JvmStatic fun g(): ImageVector = Icons.Filled.SportsEsports

    /** A transfer is complete when its trimmed address and its amount both pass their checks. */
    @JvmStatic fun k(data: TransferData, amountCheck: (Any?) -> Any?, addressCheck: (Any?) -> Any?): Boolean =
        addressCheck(data.address.trim()) == true && amountCheck(data.amount) == true
}
