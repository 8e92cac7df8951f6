// Stand-in for R8's G0.b_2 = ComposableLambdaImpl; made through composableLambdaInstance.
package G0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias b_2 = ComposableLambda

fun b_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
