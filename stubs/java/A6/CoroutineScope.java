// Stand-in for the spelling A6.CoroutineScope of kotlinx.coroutines.CoroutineScope (= A6.z_2).
package A6;

public interface CoroutineScope extends z_2 {
}
