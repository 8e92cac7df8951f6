package app.di

/** Holds a component: the application, an activity's manager or a service's. */
interface ComponentSource : Z4.b_2 {
    override fun generatedComponent(): Any

    override fun c(): Any = generatedComponent()
}
