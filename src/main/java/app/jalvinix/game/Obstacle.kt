package app.jalvinix.game

/** An obstacle of the runner's world, written from FrameUpdate's calls: world x, height, width, broken by a hit. */
data class Obstacle(val x: Float, val y: Float, val width: Float, val broken: Boolean)
