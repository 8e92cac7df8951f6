// Stand-in for R8's Z4.a_2 = dagger.hilt.internal.GeneratedComponent (a marker of the app's components).
package Z4;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
