/*
 * Holds the bodies of many one-argument callbacks that all write to a single Compose MutableState,
 * with the integer tag choosing the body. Most tags copy the incoming String into the state
 * unchanged. A few tags differ: they filter the String by length, keep only the first answer,
 * toggle a Boolean, or fill a LazyColumn from the list the state holds. Every branch returns Unit
 * except tag 0, which returns a StateDisposer bound to the same state.
 */
package app.jalvinix.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat.Author
import app.deferred.RankKeySelector as SelectorLambda
import app.ui.wallet.ListIndexAccessor
import app.ui.wallet.RankRowRenderer as ListItemRenderer

/**
 * Shared body of the small one-argument lambdas that update [state]; [tag] selects which one runs.
 */
class StateUpdater(
    val state: MutableState<Any?>,
    val tag: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // The scope is only type-checked; the returned StateDisposer carries the state and
                // tag 0.
                p1 as DisposableEffectScope
                return StateDisposer(state, 0)
            }

            1 -> {
                val userInfo = p1 as Author
                state.value = userInfo

                return Unit
            }

            2 -> {
                // The incoming Boolean is ignored and the stored value is flipped, so two calls
                // with true still return the state to where it started.
                p1 as Boolean
                state.value = !(state.value as Boolean)

                return Unit
            }

            3 -> {
                val it = p1 as String
                // An edit that would reach 121 characters is dropped whole and the previous text
                // stays; it is not truncated to 120.
                if (it.length <= 120) {
                    state.value = it
                }

                return Unit
            }

            4 -> {
                val it = p1 as String
                // The same rule applies with a limit of 5000 characters: longer text is rejected,
                // not cut.
                if (it.length <= 5000) {
                    state.value = it
                }

                return Unit
            }

            5 -> {
                val lazyColumn = p1 as LazyListScope
                // The list is read once when this lambda runs, and the key, content-type and row
                // lambdas all index into that same snapshot.
                val value = state.value as List<*>
                val keySelector = SelectorLambda(12)
                // One item per list entry: key, content type and content are looked up by index.
                lazyColumn.items(
                    value.size,
                    { index -> keySelector(value[index]) },
                    ListIndexAccessor(4, value),
                    composableLambdaInstance(-632812321, true, ListItemRenderer(2, value))
                        as @Composable LazyItemScope.(Int) -> Unit
                )

                return Unit
            }

            6 -> {
                // Tags 6 to 15 and the fallback all perform this same unconditional write, and any
                // tag not listed, including negative ones, lands in the fallback.
                val it = p1 as String
                state.value = it

                return Unit
            }

            7 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            8 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            9 -> {
                val answer = p1 as String
                // The first answer wins: later answers are ignored until something else sets the
                // state back to null.
                if (state.value as String? == null) {
                    state.value = answer
                }

                return Unit
            }

            10 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            11 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            12 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            13 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            14 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            15 -> {
                val it = p1 as String
                state.value = it

                return Unit
            }

            16 -> {
                // This tag takes a Boolean rather than a String and stores it as given, unlike tag
                // 2, which flips the stored value.
                val it = p1 as Boolean
                state.value = it

                return Unit
            }

            else -> {
                val it = p1 as String
                state.value = it

                return Unit
            }
        }
    }
}
