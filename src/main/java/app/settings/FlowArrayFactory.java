/*
 * Supplies a fresh Object array with one slot per flow: three flows give length 3, none gives an
 * empty array. kind is never consulted.
 */
package app.settings;

public final class FlowArrayFactory implements q6.Function0 {
    public final int kind;
    public final D6.Flow[] flows;

    public FlowArrayFactory(D6.Flow[] flows, int i) {
        this.kind = i;
        this.flows = flows;
    }

    @Override // q6.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                return new Object[this.flows.length];
        }
    }
}
