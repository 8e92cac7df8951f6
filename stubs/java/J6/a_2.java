// Stand-in for R8's J6.a_2: kotlinx.coroutines' Mutex, as the provenance walk's suspend frame (app.asset.AddressContinuation,
// HopResolver.resolveLocked) keeps the lock it holds; nothing calls a member through this name.
package J6;

public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
