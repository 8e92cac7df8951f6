// Stand-in for R8's X4.c_2: one of Hilt's component-manager entry-point interfaces, a marker of the app's components.
package X4;

public interface c_2 {
}
