// Stand-in for the readable name compose.layout.HorizontalAlignElement = Compose's own HorizontalAlignElement
// (ColumnScope's Modifier.align), internal to foundation-layout, so it is built through AlignElements.
package compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun HorizontalAlignElement(horizontal: Alignment.Horizontal): Modifier = AlignElements.horizontal(horizontal)
