// Stand-in for R8's W4.g_2: one of Hilt's activity-component entry points, a marker.
package W4;

public interface g_2 {
}
