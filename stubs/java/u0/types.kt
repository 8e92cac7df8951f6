// Stand-ins for R8's material3 names: N3_2 Typography (a..o = its 15 styles), Z_2 ColorScheme (a.. =
// its colours as packed Long), G_2 CardColors, D3_2 TextFieldColors.
package u0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias N3_2 = Typography
typealias Z_2 = ColorScheme
typealias G_2 = androidx.compose.material3.CardColors


val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.c: Long get() = primaryContainer.value.toLong()
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
val ColorScheme.e: Long get() = inversePrimary.value.toLong()
val ColorScheme.f: Long get() = secondary.value.toLong()
val ColorScheme.g: Long get() = onSecondary.value.toLong()
val ColorScheme.h: Long get() = secondaryContainer.value.toLong()
val ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
val ColorScheme.j: Long get() = tertiary.value.toLong()
val ColorScheme.k: Long get() = onTertiary.value.toLong()
val ColorScheme.l: Long get() = tertiaryContainer.value.toLong()
val ColorScheme.m: Long get() = onTertiaryContainer.value.toLong()
val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.o: Long get() = onBackground.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.t: Long get() = surfaceTint.value.toLong()
val ColorScheme.u: Long get() = inverseSurface.value.toLong()
val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
val ColorScheme.x: Long get() = onError.value.toLong()
val ColorScheme.y: Long get() = errorContainer.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()
@get:JvmName("getOutline")
val ColorScheme.A: Long get() = outline.value.toLong()
@get:JvmName("getOutlineVariant")
val ColorScheme.B: Long get() = outlineVariant.value.toLong()

typealias D3_2 = androidx.compose.material3.TextFieldColors
