// Stand-in for R8's H6.d_2 (DefaultIoScheduler): S = Dispatchers.IO.
package H6

object d_2 {
    @JvmField val S: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
