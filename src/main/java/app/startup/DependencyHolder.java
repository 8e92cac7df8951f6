package app.startup;

/**
 * Eleven public fields, none assigned here, so each is null until set from outside.
 */
public final class DependencyHolder implements W4.e_2, Z4.a_2 {
    public FlowCollector providerA;
    public FlowCollector providerB;
    public FlowCollector providerC;
    public FlowCollector providerD;
    public FlowCollector providerE;
    public FlowCollector providerF;
    public FlowCollector providerG;
    public FlowCollector providerH;
    public FlowCollector providerI;
    public FlowCollector providerJ;
    public FlowCollector providerK;
}
