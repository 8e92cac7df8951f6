// Stand-in for R8's j1.i_2, the type of the ComposeUiNode constructor (ComposeUiNode is internal to Kotlin).
package j1

typealias i_2 = Function0<Any?>
