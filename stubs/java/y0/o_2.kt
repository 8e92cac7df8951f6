// Stand-in for R8's y0.o_2 = androidx.compose.runtime.Composer (ComposerImpl) and its R8 member names.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias o_2 = Composer

/** getSkipping */
fun Composer.C(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.P() = skipToGroupEnd()

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** inserting */
val Composer.O: Boolean get() = inserting

/** rememberedValue */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.e0(value: Any?) = updateRememberedValue(value)

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** consume(CompositionLocal) */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** startReplaceGroup */
fun Composer.U(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode for a node, else endReplaceGroup */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startReusableNode */
fun Composer.Y() = startReusableNode()

/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.h0() = useNode()

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** changed(Float) */
fun Composer.c(value: Float): Boolean = changed(value)
