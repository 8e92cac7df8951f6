package app.motion

import runtime.Composer

/** Content that provides [color] as the content color around [content]. */
class ContentColorLambda(
    val color: Long,
    val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the parent reports no changes and recomposition may be skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The color is fixed when the object is built; no state is read on this path.
            ProvideContentColor(color, content, composer, 0)
        }
    }
}
