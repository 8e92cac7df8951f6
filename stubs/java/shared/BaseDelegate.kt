// Stand-in: the (member-less) interface R8 merged AppUtils' abstract base onto.
package shared

interface BaseDelegate
