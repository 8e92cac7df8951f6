package io.calmetia.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.calmetia.R

/** The wallet tab's parts that the sync card (`WalletContentLambda` kinds 10 and 13) calls in compiled form. */
object WalletComposablesKt {
    /** Runs a compiled composable body of the tree (its scope argument unused) in the caller's composition. */
    @Composable
    fun showCompiled(content: Function3<Any?, Any?, Any?, Any?>) {
        content(null, currentComposer, 0)
    }

    /** A block count or height, grouped as [formatGrouped] does. */
    @JvmStatic
    fun formatCount(value: Long): String = formatGrouped(value)

    /**
     * The own-node section: the node takes no other peers ([exclusive], switched by [onToggleExclusive]) and
     * [onManageNode] lets the sync use public peers for this session.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun customNodeSection(exclusive: Boolean, onManageNode: () -> Unit, onToggleExclusive: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66)),
            ) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.settings_custom_node), style = MaterialTheme.typography.titleSmall)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.settings_custom_node_exclusive), Modifier.weight(1f))
                        Switch(checked = exclusive, onCheckedChange = { onToggleExclusive() })
                    }
                    OutlinedButton(onClick = onManageNode) { Text("Use public peers") }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
