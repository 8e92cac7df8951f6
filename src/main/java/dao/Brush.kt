package dao

/** The block-header DAO (table block_headers); the app makes no calls on it. */
interface Brush
