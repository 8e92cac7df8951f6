// Stand-in for R8's v3.m_2 = coil.request.Options; a is its context.
package v3

import android.content.Context
import coil.request.Options

typealias m_2 = Options

val Options.a: Context get() = context
