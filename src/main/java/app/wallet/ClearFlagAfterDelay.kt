/*
 * Hides a shown flag after 1.5 seconds; a flag that is already false is left untouched.
 */
package app.wallet

class ClearFlagAfterDelay(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (visibleState.value) {
            kotlinx.coroutines.delay(1500)
            visibleState.value = false
        }
    }
}
