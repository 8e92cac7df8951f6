// Stand-in: the library carrier type that DispatchFunction kind 15 only type-checks (m3.Carrier).
package m3

interface Carrier<T>
