// Stand-in for R8's p3.g_2 = coil.fetch.Fetcher.
package p3

typealias g_2 = coil.fetch.Fetcher
