package app.destination

import androidx.navigation.PopUpToBuilder

/** A popUpTo block as a (PopUpToBuilder) -> Unit; [kind] is the [NavCallbacks] case it runs. */
class PopUpToConfig(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        NavCallbacks(kind)(builder)
    }
}
