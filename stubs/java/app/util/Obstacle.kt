// Stand-in: R8 name of dagger.Lazy (the providers ServiceFactory hands on are a5.a_2 = DoubleCheck).
package app.util

typealias Obstacle = dagger.Lazy<Any>
