package util.timing;

/**
 * The type Elapsed timer.
 *
 * @sum nanosecond Timer
 */
public abstract
class ElapsedTimer
{
	/**
	 * Elapsed nanos since this class was initialized.
	 *
	 * @sum Elapsed nanos since the recorded start value
	 *
	 * @return the long
	 */
	public static
	long elapsedNanos()
	{
		// Subtraction stays correct even if nanoTime wraps.
		return System.nanoTime() - startNanos;
	}
	/**
	 * The constant ZERO.
	 */
	public static final
	int			ZERO = 0;
	/**
	 * Set once at class initialization.
	 */
	public final static long startNanos		= System.nanoTime();
	
}
