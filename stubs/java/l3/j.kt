// Stand-in for R8's l3.j = coil.ImageLoader.
package l3

typealias j = coil.ImageLoader
