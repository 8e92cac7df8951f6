package dao

/** The generated implementation of the header DAO [Brush]. */
class GameState : Brush
