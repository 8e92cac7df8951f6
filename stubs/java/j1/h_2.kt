// Stand-in for R8's j1.h_2, the type of the ComposeUiNode setters (ComposeUiNode is internal to Kotlin).
package j1

typealias h_2 = Function2<Any?, Any?, Unit>
