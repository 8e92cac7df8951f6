/*
 * Three aggregation modes; the static block hands values() to F.e_2.y once, when the class loads.
 */
package app.asset;

public enum AggregationMode {
    AGGREGATABLE,
    HYBRID,
    DISPERSED;

    static {
        F.e_2.y(values());
    }

    AggregationMode() {
    }
}
