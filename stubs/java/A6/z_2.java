// Stand-in for R8's A6.z_2 = kotlinx.coroutines.CoroutineScope.
package A6;

public interface z_2 extends kotlinx.coroutines.CoroutineScope {
}
