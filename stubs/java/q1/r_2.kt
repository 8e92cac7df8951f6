// Stand-in for R8's q1.r_2, Compose's SemanticsProperties (C = Heading, the Unit key a semantics block sets).
package q1

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object r_2 {
    @JvmField val C: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
}
