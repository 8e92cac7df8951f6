/*
 * Holds one multiple-choice question: a position, the correct word, and the options offered.
 */
package app.lock

internal data class QuizQuestion(
    val position: Int,
    val correctWord: String,
    val options: List<String>,
)
