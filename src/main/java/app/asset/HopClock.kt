package app.asset

// Clock for the frontier's updatedAt: system time in milliseconds.
internal val HopClock: () -> Long = System::currentTimeMillis
