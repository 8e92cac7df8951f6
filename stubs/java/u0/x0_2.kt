// Stand-in for R8's u0.x0_2, material3's ExposedDropdownMenuBox scope as compiled: its fields (a the anchor's focus
// requester, b..h what the anchor's tap and semantics read) and a = ExposedDropdownMenu. Those fields are private to
// material3, so a is the scope itself, through whose public menuAnchor (androidx.compose.ui.focus.a_2.a) material3
// applies that focus, tap and semantics; b..h are not reachable and stand as null.
@file:OptIn(ExperimentalMaterial3Api::class)

package u0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias x0_2 = ExposedDropdownMenuBoxScope

val x0_2.a: x0_2 get() = this
val x0_2.b: Any? get() = null
val x0_2.c: Any? get() = null
val x0_2.d: Any? get() = null
val x0_2.e: Any? get() = null
val x0_2.f: Any? get() = null
val x0_2.g: Any? get() = null
val x0_2.h: Any? get() = null

/** ExposedDropdownMenu(expanded, onDismissRequest, ..., content) as compiled; the style arguments keep their defaults. */
@Suppress("UNUSED_PARAMETER")
fun x0_2.a(expanded: Boolean, onDismiss: Function0<*>, modifier: Any?, scrollState: Any?, matchWidth: Boolean, shape: Any?,
        containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, changed1: Int) {
    val items: @Composable ColumnScope.() -> Unit = cast(content)
    val body: @Composable () -> Unit = { ExposedDropdownMenu(expanded, { onDismiss() }, content = items) }
    cast<Function2<Composer, Int, Unit>>(body).invoke(composer, 0)
}

// A plain generic cast: Kotlin's function cast checks the arity, and a composable lambda holds many.
@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any?): T = value as T
