package app.camera

/** The adapter ServiceFactory hands the asset manager and NotificationHelper: the content builder's context and kind-25 forms. */
typealias CallbackAdapter = app.evaluation.ClipContentBuilder
