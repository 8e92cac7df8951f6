// Stand-in for R8's y0.Q_2, the class of the Composer.Empty sentinel.
package y0

typealias Q_2 = Any
