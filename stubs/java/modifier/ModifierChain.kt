// Stand-in: androidx.compose.ui.Modifier under a readable name.
package modifier

typealias ModifierChain = androidx.compose.ui.Modifier
