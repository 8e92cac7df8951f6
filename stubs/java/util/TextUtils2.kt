// Stand-in: the Kotlin callers' name for the R8-merged result base textutil.TextUtils2.
package util

typealias TextUtils2 = textutil.TextUtils2
