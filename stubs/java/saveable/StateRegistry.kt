// Stand-in: SaveableStateRegistry under a readable name.
package saveable

typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
