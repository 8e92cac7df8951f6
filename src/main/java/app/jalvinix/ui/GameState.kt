/*
 * Immutable snapshot of one frame, read by the drawing functions. characterY is the height above
 * the ground line, and subtracting scrollOffset turns world x into screen x.
 */
package app.jalvinix.ui

data class GameState(
    val characterY: Float,
    val characterVelocity: Float,
    val scrollOffset: Float,
    val coins: List<app.jalvinix.game.Coin>,
    val obstacles: List<app.jalvinix.game.Obstacle>,
    val score: Int,
    val isJumping: Boolean,
    val isGameOver: Boolean,
    val highScore: Int,
    val stumbleTimer: Float,
    val isHolding: Boolean,
    val holdDuration: Float,
    val sprintMultiplier: Float,
    val crouchAmount: Float,
    val lives: Int,
    val finalScore: Int
)
