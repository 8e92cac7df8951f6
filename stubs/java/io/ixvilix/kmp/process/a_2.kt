// Stand-in: R8's io.ixvilix.kmp.process.a_2 is the in-tree DispatchFunction (Kotlin callers).
package io.ixvilix.kmp.process

typealias a_2 = DispatchFunction
