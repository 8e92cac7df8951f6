// Stand-in for R8's B2.M_2 = androidx.navigation.NavHostController (the settings screens' nav controller).
package B2

typealias M_2 = androidx.navigation.NavHostController
