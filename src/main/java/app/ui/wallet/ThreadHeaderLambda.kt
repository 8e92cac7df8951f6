package app.ui.wallet

import app.chat.ThreadWithReplies
import app.hub.threadHeader
import compose.runtime.Composer

/**
 * [WalletContentLambda]'s kind 5, the open thread's header (primary is the thread with its replies, secondary the
 * header's click), moved here from that R8-merged class, whose other kinds need classes that exist nowhere.
 */
class ThreadHeaderLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            5 -> {
                val composer5 = p2 as Composer
                val it5 = p3 as Int
                if ((it5 and 0x11) == 16 && composer5.skipping) {
                    composer5.skipToGroupEnd()
                } else {
                    val thread2 = (this.primary as ThreadWithReplies).thread
                    val onClick = this.secondary as Function0<Unit>
                    threadHeader(thread2, onClick, composer5, 0)
                }
                return Unit
            }

        }
        return Unit
    }
}
