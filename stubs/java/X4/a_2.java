// Stand-in for R8's X4.a_2: one of Hilt's component-manager entry-point interfaces, a marker of the app's components.
package X4;

public interface a_2 {
}
