// Stand-in: the library scope type that DispatchFunction kind 14 only type-checks (h1.LazyScope).
package h1

interface LazyScope
