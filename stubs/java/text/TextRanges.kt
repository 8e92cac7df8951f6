// Stand-in: TextRange start/end under a readable name.
package text

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic
    fun start(range: TextRange): Int = range.start

    @JvmStatic
    fun end(range: TextRange): Int = range.end
}
