package app.startup

/** The activity component's injector role: [ActivityInjector] reaches the module through it. */
interface OpenChannelJob
