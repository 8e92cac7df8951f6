// Stand-in for R8's s1.f_2 = androidx.compose.ui.text.AnnotatedString's $default constructor (text only, no spans).
package s1

import androidx.compose.ui.text.AnnotatedString

@Suppress("UNUSED_PARAMETER")
fun f_2(mask: Int, text: String, spanStyles: List<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>?): AnnotatedString =
    if (spanStyles == null) AnnotatedString(text) else AnnotatedString(text, spanStyles)
