package app.jalvinix.game

/** A coin of the runner's world, written from FrameUpdate's calls: world x, height above the ground, spin timer, picked up. */
data class Coin(val x: Float, val y: Float, val timer: Float, val collected: Boolean)
