/*
 * Advances the game by one frame from the elapsed milliseconds: hold, sprint and crouch, gravity,
 * scrolling, coin pickup, obstacle hits that cost a life, removal of items left behind, then
 * spawning ahead. Every step reads the snapshot taken at the start, and one copied GameState is
 * stored at the end. clock keeps the previous frame time between instances.
 */
package app.jalvinix.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.random.Random

internal class FrameUpdate(
    private val fastFall: Boolean,
    private val speed: Float,
    private val clock: MutableLongState,
    private val stateHolder: MutableState<GameState>,
) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        val cur = time
        // A zero clock means no previous frame, so only the time is recorded; the clock is updated
        // every frame, even after game over.
        if (this.clock.longValue > 0L) {
            // Seconds, capped so a 200 ms stall simulates as 50 ms.
            val dt = ((cur - this.clock.longValue) / 1000.0F).coerceAtMost(0.05F)
            val accel = if (fastFall) 0.8F else speed
            var s = stateHolder.value
            if (!s.isGameOver) {
                // hold
                val newHoldDuration = if (s.isHolding) s.holdDuration + dt else 0.0F
                // sprint
                val sprintAfterUpdate =
                    if (s.isHolding) {
                        // Sprint reaches about 1.94 after 0.7 s of holding (0.35 s gives 1.47) and
                        // decays by 1 per second once released.
                        val a = (newHoldDuration / 0.7F).coerceAtMost(1.0F)
                        1.0F + a * 0.94000006F
                    } else {
                        (s.sprintMultiplier - (dt * 1.0F)).coerceAtLeast(1.0F)
                    }
                // crouch
                val aNumber = if (s.isHolding) {
                    (s.crouchAmount + (dt * 2.5F)).coerceAtMost(1.0F)
                } else {
                    (s.crouchAmount - (dt * 5.0F)).coerceAtLeast(0.0F)
                }
                // gravity
                val vyAfterAcc = (-1800.0F * dt) + s.characterVelocity
                // Velocity changes before position, and reaching the ground zeroes both.
                val yAfterVel = s.characterY + (vyAfterAcc * dt)
                var newY = yAfterVel
                var newVy = vyAfterAcc
                if (newY <= 0.0F) { newY = 0.0F; newVy = 0.0F }

                val timer2 = (s.stumbleTimer - dt).coerceAtLeast(0.0F)
                val stumbling = timer2 > 0.0F

                // scroll
                val spd80 = ((s.scrollOffset) / 12000.0F).coerceAtMost(1.0F)
                // Base speed grows from 200 to 296 over the first 12000 of scroll (248 at 6000),
                // then stumbling cuts it to 30%.
                val scrollSpeed = 200.0F * (1.0F + spd80 * 0.48000002F)
                val newScrollOffset = s.scrollOffset + (scrollSpeed * (1.0F + accel * 0.5F) * sprintAfterUpdate * (if (stumbling) 0.3F else 1.0F) * dt)

                // coins
                val coinsBefore = s.coins.count { it.collected }
                val updatedCoins = s.coins.map { co ->
                    val t2 = co.timer + dt * 3.0F
                    if (co.collected) co.copy(timer = t2)
                    else {
                        // A coin is taken within 46 of the point 90 past the scroll offset at the
                        // runner's height; collected coins keep advancing their timer.
                        val dx = co.x - newScrollOffset - 90.0F
                        val dy = co.y - newY
                        val d = kotlin.math.sqrt(dx * dx + dy * dy)
                        if (d < 46.0F) co.copy(timer = t2, collected = true) else co.copy(timer = t2)
                    }
                }
                val coinDiff = updatedCoins.count { it.collected } - coinsBefore

                // platforms
                val characterTopTest = newY + 62.0F
                var landed = false
                val updatedPlatforms = s.obstacles.map { p ->
                    if (p.broken) p else {
                        val px = p.x - newScrollOffset
                        val overlapping = 105.5F > px && 74.5F < px + p.width
                        // A hit needs the obstacle's span to overlap 74.5 to 105.5, the runner
                        // below its y, and no stumble in progress; hit obstacles break and are
                        // ignored afterwards.
                        if (overlapping && characterTopTest > 0.0F && newY < p.y && !stumbling) {
                            landed = true
                            p.copy(broken = true)
                        } else p
                    }
                }
                // One flag covers all hits, so one frame costs at most one life and two points.
                val livesNew = if (landed) s.lives - 1 else s.lives
                val gameOver = livesNew <= 0

                // A hit cancels hold, sprint and crouch, and starts a 0.8 s stumble unless the
                // game ends.
                val outStumble = if (landed && !gameOver) 0.8F else timer2
                val outIsHolding = if (landed) false else s.isHolding
                val outHoldDuration = if (landed) 0.0F else newHoldDuration
                val outSprintMult = if (landed) 1.0F else sprintAfterUpdate
                val outCrouchAmount = if (landed) 0.0F else aNumber

                // Cleanup storage if too far behind
                val rmX = newScrollOffset - 200.0F
                // Items 200 or more behind the scroll offset are dropped.
                val filteredCoins = updatedCoins.filter { it.x > rmX }
                val filteredPlatforms = updatedPlatforms.filter { it.x > rmX }

                val newScore = s.score + coinDiff - (if (landed) 2 else 0)
                // Final score skips the hit penalty: score 10, one new coin and offset 25000 give
                // 11 times 5 plus 250, which is 305.
                val outFinal = if (!gameOver) s.finalScore else (s.score + coinDiff) * 5 + (newScrollOffset / 100.0F).toInt()

                s = s.copy(
                    characterY = newY,
                    characterVelocity = newVy,
                    scrollOffset = newScrollOffset,
                    coins = filteredCoins,
                    obstacles = filteredPlatforms,
                    score = if (newScore < 0) 0 else newScore,
                    isJumping = newY > 0.0F,
                    isGameOver = gameOver,
                    finalScore = outFinal,
                    stumbleTimer = outStumble,
                    isHolding = outIsHolding,
                    holdDuration = outHoldDuration,
                    sprintMultiplier = outSprintMult,
                    crouchAmount = outCrouchAmount,
                    lives = livesNew,
                )
            }

            // world gen
            val maxCoinX = s.coins.maxOfOrNull { it.x }
            // Spawning also runs after game over. One coin per frame is placed 150 to 350 past the
            // farthest coin, or past the scroll offset if there is none, until one lies over 900
            // ahead.
            val next = maxCoinX ?: s.scrollOffset
            if (!(next > s.scrollOffset + 900.0F)) {
                val coin = spawnCoin(next + (150.0F + Random.nextFloat() * 200.0F))
                s = s.copy(coins = s.coins + coin)
            }
            val maxPlatX = s.obstacles.maxOfOrNull { it.x }
            val next2 = maxPlatX ?: s.scrollOffset
            // Obstacles use a 1000 lead and spawn on about 60% of frames, with the gap drawn
            // equally from 400–550, 550–750 or 750–1050.
            if (!(next2 > s.scrollOffset + 1000.0F) && !(Random.nextFloat() > 0.6F)) {
                val gap = when (Random.nextInt(3)) {
                    0 -> Random.nextFloat() * 150.0F + 400.0F
                    1 -> Random.nextFloat() * 200.0F + 550.0F
                    else -> Random.nextFloat() * 300.0F + 750.0F
                }
                val p = spawnPlatform(next2 + gap)
                s = s.copy(obstacles = s.obstacles + p)
            }
            stateHolder.value = s
        }
        clock.longValue = cur
    }
}

// The world generation FrameUpdate calls (missing from the tree): a coin at a height the runner reaches
// standing or with a jump, and an obstacle a held jump clears.
private fun spawnCoin(x: Float) = app.jalvinix.game.Coin(x, 20.0F + Random.nextFloat() * 100.0F, 0.0F, false)

private fun spawnPlatform(x: Float) =
    app.jalvinix.game.Obstacle(x, 20.0F + Random.nextFloat() * 20.0F, 24.0F + Random.nextFloat() * 16.0F, false)
