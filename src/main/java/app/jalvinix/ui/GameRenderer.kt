/*
 * Draws one frame of the runner game onto a Compose DrawScope from a GameState snapshot. drawWorld
 * paints the sky, ground, coins, obstacles and life dots, and drawPlayer layers the robot runner
 * over them. drawHud adds the score and the sprint meter, and drawGameOver dims the scene and
 * shows the result. No function keeps state between calls: every position comes from the state and
 * the canvas size. All of them place things against the same ground line at 75% of the canvas
 * height, and a later call paints over an earlier one.
 */
package app.jalvinix.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin

// Sprite and HUD colors
val colorMidnight = Color(0xFF050A1A)
val colorDeepNavy = Color(0xFF0A1538)
val colorNavy = Color(0xFF102050)
val colorDarkNavy = Color(0xFF0D1B3E)
val colorNavyLight = Color(0xFF132850)
private val colorSlate = Color(0xFF1A3568)
val colorBlue = Color(0xFF2196F3)
private val colorDeepBlue = Color(0xFF0D47A1)
val colorAccentBlue = Color(0xFF0066CC)
val colorInk = Color(0xFF050D1A)
val colorElectric = Color(0xFF00AAFF)
val colorPrimary = Color(0xFF0066CC)
val colorHighlight = Color(0xFF4A9EFF)
val colorDarkBlue = Color(0xFF002352)
val colorDanger = Color(0xFFFF4444)
val colorOrange = Color(0xFFF7931A)
val colorBronze = Color(0xFFC16800)
val colorAmber = Color(0xFFFFB347)
val colorCyan = Color(0xFF00CCFF)

// Metallic gradient for the runner's body parts
val metalBrush = Brush.linearGradient(
    listOf(
        Color(0xFF556677),
        Color(0xFFBBCCDD),
        Color(0xFFDDEEFF),
        Color(0xFFBBCCDD),
        Color(0xFF556677)
    )
)

/**
 * The sprite is built bottom-up in fixed screen x around a centre line at x = 90 (feet, legs,
 * torso, arms, head, antenna). Each y value is stacked from currentTopY, so the whole body rises
 * with characterY.
 */
fun DrawScope.drawPlayer(state: GameState) {

    val groundY = size.height * 0.75f
    // characterY is the height above the ground line, and currentTopY is where the bottom of the
    // feet lands. At characterY 0 the feet rest on groundY.
    val currentTopY = groundY - state.characterY

    // While stumbling, the sprite is skipped on every other tenth of a second
    val blinking = state.stumbleTimer > 0f && ((state.stumbleTimer * 10f).toInt() % 2 == 0)
    // Returning here also skips the ground shadow. Example: stumbleTimer 0.25 gives 2, which is
    // even, so nothing is drawn. 0.35 gives 3, so the sprite shows. Any timer between 0 and 0.1
    // gives 0 and hides it.
    if (blinking) return

    val sprint = state.sprintMultiplier
    // The glow alpha grows with the multiplier. At 1.05 it is 0.025, and at 1.94 it is 0.47.
    if (sprint > 1.05f) {
        // Sprint glow
        drawCircle(
            color = Color(0xFF00AAFF).copy(alpha = (sprint - 1.0f) * 0.5f),
            radius = 37.2f,
            center = Offset(90f, currentTopY - 31f)
        )
    }

    // Ground shadow
    drawOval(
        color = colorPrimary.copy(alpha = 0.2f),
        topLeft = Offset(65.2f, size.height * 0.75f - 3f),
        size = Size(49.600002f, 6f)
    )

    val striding = !state.isJumping
    // One stride cycle takes about 314 px of scroll (2π / 0.02). While jumping, the phase is
    // pinned to 0.
    val phase = if (striding) (state.scrollOffset * 0.02f) % (2.0f * Math.PI.toFloat()) else 0f
    val limbSwing = sin(phase.toDouble()).toFloat() * 6f
    // With phase 0 during a jump, bodyBob is cos(0)·8 = 8, not 0. The arms stay offset, left 8
    // down and right 8 up, instead of centred.
    val bodyBob = cos(phase.toDouble()).toFloat() * 8f
    val crouchVal = state.crouchAmount

    // At crouchAmount 0 the legs are 17.36 tall. At 1 they shrink by 40% to 10.416.
    val legH = (1f - crouchVal * 0.4f) * 17.36f
    val footY = currentTopY - 6.2000003f
    val legTop = footY - legH
    val kneeY = footY - 0.5f * legH
    // The stride is at most ±1.8 px (6 · 0.3). The legs move in opposite directions.
    val stride = limbSwing * 0.3f
    val leftLegX = 76.36f + stride
    val rightLegX = 92.48f - stride

    // 1. Feet
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(leftLegX - 1.3640001f, footY),
        size = Size(13.64f, 6.2000003f),
        cornerRadius = CornerRadius(2f, 2f)
    )
    // Each foot starts 1.364 px left of its leg and is 13.64 wide, so it sticks out past the leg
    // on both sides.
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(rightLegX - 1.3640001f, footY),
        size = Size(13.64f, 6.2000003f),
        cornerRadius = CornerRadius(2f, 2f)
    )

    // 2. Legs with highlight stripes
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(leftLegX, legTop),
        size = Size(8.68f, legH),
        cornerRadius = CornerRadius(2f, 2f)
    )
    // The stripe is inset 2 px at the top and bottom. Its height is legH − 4, which is 6.4 px at a
    // full crouch.
    drawRect(
        color = Color.White.copy(alpha = 0.15f),
        topLeft = Offset(leftLegX + 2.604f, legTop + 2f),
        size = Size(1.7360001f, legH - 4f)
    )
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(rightLegX, legTop),
        size = Size(8.68f, legH),
        cornerRadius = CornerRadius(2f, 2f)
    )
    drawRect(
        color = Color.White.copy(alpha = 0.15f),
        topLeft = Offset(rightLegX + 2.604f, legTop + 2f),
        size = Size(1.7360001f, legH - 4f)
    )

    // Knee joints
    drawCircle(
        color = colorPrimary,
        radius = 2.5f,
        center = Offset(leftLegX + 4.34f, kneeY)
    )
    drawCircle(
        color = colorPrimary,
        radius = 2.5f,
        center = Offset(rightLegX + 4.34f, kneeY)
    )

    // 3. Torso, squashed while crouching
    val torsoTop = legTop - 19.84f
    // The scale pivots on the torso centre. At crouchAmount 1 the torso is 10% wider and 20%
    // shorter (height 15.87 instead of 19.84). The arms and head are placed from the unscaled
    // torsoTop, so they do not follow the squash.
    val currentScaleX = 0.1f * crouchVal + 1f
    val currentScaleY = 1f - crouchVal * 0.2f
    val torsoCenterY = torsoTop + 9.92f
    withTransform({
        scale(currentScaleX, currentScaleY, Offset(90f, torsoCenterY))
    }) {
        drawRoundRect(
            brush = metalBrush,
            topLeft = Offset(74.5f, torsoTop),
            size = Size(31f, 19.84f),
            cornerRadius = CornerRadius(4f, 4f)
        )

        // Chest emblem
        val emblemY = 8.9279995f + torsoTop
        drawCircle(
            color = colorPrimary,
            radius = 5.5552f,
            center = Offset(90f, emblemY)
        )
        // The mark is a vertical bar with a half-oval on its right. The arc runs from −90° through
        // 180°, covering the right half of its bounding box.
        val emblemTop = emblemY - 2.7776f
        drawRect(
            color = Color.White,
            topLeft = Offset(88.05568f, emblemTop),
            size = Size(1.5f, 5.5552f)
        )
        drawArc(
            color = Color.White,
            startAngle = -90f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(88.05568f, emblemTop),
            size = Size(4.44416f, 5.5552f),
            style = Stroke(width = 1.5f)
        )

        // Waist line
        drawLine(
            color = colorPrimary.copy(alpha = 0.4f),
            start = Offset(76.05f, torsoCenterY),
            end = Offset(103.95f, torsoCenterY),
            strokeWidth = 1f
        )
    }

    // 4. Arms swinging opposite to each other
    val armTop = 2.976f + torsoTop
    // The left arm spans x 68.3–74.5, meeting the torso's left edge. The right arm, at
    // 105.5–111.7, meets its right edge.
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(68.3f, armTop + bodyBob),
        size = Size(6.2000003f, 16.119999f),
        cornerRadius = CornerRadius(2f, 2f)
    )
    // The shoulder joints stay at armTop while the arm rectangles move by ±bodyBob. The arms swing
    // against a fixed pivot.
    drawCircle(
        color = colorPrimary,
        radius = 2.5f,
        center = Offset(71.4f, armTop)
    )
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(105.5f, armTop - bodyBob),
        size = Size(6.2000003f, 16.119999f),
        cornerRadius = CornerRadius(2f, 2f)
    )
    drawCircle(
        color = colorPrimary,
        radius = 2.5f,
        center = Offset(108.6f, armTop)
    )

    // 5. Head with visor
    val headTop = torsoTop - 13.64f - 2f
    // The head sits 2 px above the torso and spans x 76.98–103.02, centred on 90.
    drawRoundRect(
        brush = metalBrush,
        topLeft = Offset(76.98f, headTop),
        size = Size(26.039999f, 13.64f),
        cornerRadius = CornerRadius(4f, 4f)
    )
    val visorY = 3.41f + headTop
    // A stumble takes priority over sprint. A stumbling runner shows the danger colour even at
    // full sprint.
    val visorColor = when {
        state.stumbleTimer > 0f -> colorDanger
        sprint > 1.05f -> Color(0xFF00DDFF)
        else -> colorPrimary
    }
    drawRoundRect(
        color = visorColor,
        topLeft = Offset(79.584f, visorY),
        size = Size(20.831999f, 3.8192f),
        cornerRadius = CornerRadius(2f, 2f)
    )
    drawRect(
        color = Color.White.copy(alpha = 0.3f),
        topLeft = Offset(82.188f, visorY + 1f),
        size = Size(7.812f, 1.52768f)
    )

    // 6. Antenna
    val antennaTip = headTop - 7.44f
    drawLine(
        color = Color(0xFFBBCCDD),
        start = Offset(90f, headTop),
        end = Offset(90f, antennaTip),
        strokeWidth = 1.5f
    )
    drawCircle(
        color = colorPrimary,
        radius = 2f,
        center = Offset(90f, antennaTip)
    )
}

/**
 * Draws nothing unless the game is over. Each text line is centred horizontally using its measured
 * width.
 */
fun DrawScope.drawGameOver(textMeasurer: TextMeasurer, state: GameState) {
    if (!state.isGameOver) return

    drawRect(color = Color.Black.copy(alpha = 0.7f))
    // The dim overlay is drawn on any canvas, but text is skipped on canvases smaller than 100×50.
    if (size.width < 100f || size.height < 50f) return

    val titleStyle = TextStyle(color = colorPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val titleLayout = textMeasurer.measure("GAME OVER", titleStyle)
    drawText(
        textMeasurer,
        "GAME OVER",
        topLeft = Offset((size.width - titleLayout.size.width) / 2f, size.height * 0.35f),
        style = titleStyle
    )

    val detailStyle = TextStyle(color = Color(0xFF888888), fontSize = 12.sp)
    // The detail lines are stacked below the title. Distance starts 12 px under the title's
    // measured bottom, coins 20 px lower, and the total 24 px below that.
    val distanceY = size.height * 0.35f + titleLayout.size.height + 12f
    // Distance is scrollOffset in hundreds, truncated. For example, 12345 shows as 123.
    val distanceText = "Distance: " + (state.scrollOffset / 100f).toInt()
    val distanceLayout = textMeasurer.measure(distanceText, detailStyle)
    drawText(
        textMeasurer,
        distanceText,
        topLeft = Offset((size.width - distanceLayout.size.width) / 2f, distanceY),
        style = detailStyle
    )

    val coinsY = distanceY + 20f
    val coins = state.score
    // Score 7 renders as "Coins: 7 × 5 = 35".
    val coinsText = "Coins: " + coins + " \u00d7 5 = " + coins * 5
    val coinsLayout = textMeasurer.measure(coinsText, detailStyle)
    drawText(
        textMeasurer,
        coinsText,
        topLeft = Offset((size.width - coinsLayout.size.width) / 2f, coinsY),
        style = detailStyle
    )

    val totalStyle = TextStyle(color = colorHighlight, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    // TOTAL prints finalScore as stored in the state. It is not recomputed from the lines above.
    val totalText = "TOTAL: " + state.finalScore
    val totalLayout = textMeasurer.measure(totalText, totalStyle)
    drawText(
        textMeasurer,
        totalText,
        topLeft = Offset((size.width - totalLayout.size.width) / 2f, coinsY + 24f),
        style = totalStyle
    )
}

fun DrawScope.drawHud(textMeasurer: TextMeasurer, state: GameState) {
    // Skipped entirely on canvases smaller than 100×50, matching drawGameOver.
    if (size.width < 100f || size.height < 50f) return

    val labelStyle = TextStyle(
        color = colorHighlight.copy(alpha = 0.7f),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
    drawText(textMeasurer, "CalmeTia", topLeft = Offset(10f, 8f), style = labelStyle)

    val scoreText = "DGB: " + state.score
    val scoreStyle = TextStyle(color = colorCyan, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val scoreLayout = textMeasurer.measure(scoreText, scoreStyle)
    // The score is right-aligned 12 px from the right edge using its measured width.
    drawText(
        textMeasurer,
        scoreText,
        topLeft = Offset(size.width - scoreLayout.size.width - 12f, 10f),
        style = scoreStyle
    )

    val sprint = state.sprintMultiplier
    // The meter also appears while the button is held at no sprint. In that case the fill is 0 and
    // the bar shows empty under "SPRINT".
    if (sprint > 1.02f || state.isHolding) {
        // Sprint meter
        val fill = ((sprint - 1.0f) / 0.94000006f).coerceIn(0.0f, 1.0f)
        drawRect(
            color = Color.Black.copy(alpha = 0.4f),
            topLeft = Offset(10f, 26f),
            size = Size(60f, 6f)
        )
        drawRect(
            color = Color(0xFF00AAFF),
            topLeft = Offset(10f, 26f),
            size = Size(60f * fill, 6f)
        )
        // "MAX" shows once the fill reaches 0.99, that is from a multiplier of about 1.9306.
        val sprintLabel = if (fill >= 0.99f) "MAX" else "SPRINT"
        drawText(
            textMeasurer,
            sprintLabel,
            topLeft = Offset(10f, 34f),
            style = TextStyle(color = Color(0xFF00AAFF), fontSize = 10.sp)
        )
    }
}

/**
 * The world under the runner, in plain shapes (the tree's scenery is another version's): sky, the ground
 * at 75% of the height, coins not yet picked up, obstacles (faded once broken) and one dot per life.
 * World x minus scrollOffset is screen x, as FrameUpdate's hit tests count it.
 */
fun DrawScope.drawWorld(state: GameState) {
    val groundY = size.height * 0.75f
    drawRect(colorDeepNavy)
    drawRect(colorNavyLight, Offset(0f, groundY), Size(size.width, size.height - groundY))
    drawLine(colorHighlight, Offset(0f, groundY), Offset(size.width, groundY), 2f)
    for (coin in state.coins) {
        // A coin's y is its height above the ground line. Collected coins stay in the list but are
        // not drawn.
        if (!coin.collected) drawCircle(colorOrange, 12f, Offset(coin.x - state.scrollOffset, groundY - coin.y))
    }
    for (obstacle in state.obstacles) {
        // Obstacle y is used as both the height and the top offset, so each obstacle stands on the
        // ground line.
        drawRect(
            colorDanger.copy(alpha = if (obstacle.broken) 0.3f else 1f),
            Offset(obstacle.x - state.scrollOffset, groundY - obstacle.y),
            Size(obstacle.width, obstacle.y)
        )
    }
    // The dots are centred on x = width/2 + (life − 1)·16. Three lives land at −16, 0 and +16. A
    // fourth would extend further right, and zero or negative lives draw none.
    for (life in 0 until state.lives) drawCircle(colorDanger, 5f, Offset(size.width / 2f + (life - 1) * 16f, 16f))
}
