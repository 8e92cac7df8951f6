// Stand-in for R8's r6.a_2, a marker of kotlin.jvm.internal.markers that Kotlin puts on a read-only
// collection or iterator class written in Java (app/wallet/collections); it hands on to KMappedMarker.
package r6;

public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
