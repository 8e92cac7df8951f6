// Stand-in: kotlin.coroutines.jvm.internal's compiled suspend lambdas (SuspendLambda, via the i6.i_2 stand-in).
package continuations

typealias ContinuationBase = i6.i_2
