// Stand-ins for R8's N2.c_2 / N2.a_2: android.content.SharedPreferences and its Editor.
package N2

typealias c_2 = android.content.SharedPreferences
typealias a_2 = android.content.SharedPreferences.Editor
