package app.hub

/** The hub profile's handle state: [HasProfile], [NoHandle] or [ErrorStatus]. */
sealed class HandleStatus

/** An account load's outcome; [SuccessState] carries the channels. */
sealed class AccountResult

/** A thread page load's outcome; [ThreadsSuccess] carries the threads. */
sealed class ThreadsResult
