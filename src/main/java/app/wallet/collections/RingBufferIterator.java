/*
 * Iterates a fixed count of elements from the source's array s, starting at index T and wrapping
 * modulo S; the count and the start are read once, in the constructor.
 */
package app.wallet.collections;

public final class RingBufferIterator extends BufferedIterator {
    public int size;
    public int index;
    public final app.wallet.collections.D_2 source;

    public RingBufferIterator(app.wallet.collections.D_2 ringBuffer) {
        this.source = ringBuffer;
        this.size = ringBuffer.a();
        this.index = ringBuffer.T;
    }

    @Override
    public final void computeNext() {
        int remaining = this.size;
        if (remaining == 0) {
            this.state = 2;
            return;
        }
        app.wallet.collections.D_2 ringBuffer = this.source;
        Object[] buffer = ringBuffer.s;
        int position = this.index;
        this.nextValue = buffer[position];
        this.state = 1;
        // Wraps past the end of the array: with S = 4 and T = 3, three elements come from s[3],
        // s[0] and s[1].
        this.index = (position + 1) % ringBuffer.S;
        this.size = remaining - 1;
    }
}
