package app.uri

/** Outcome of a call: [SuccessResult] or [ErrorResult]. */
sealed class ApiResult
