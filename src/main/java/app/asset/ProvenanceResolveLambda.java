/*
 * A suspend lambda that takes a transaction id string and returns AssetManager.txHasAssetMarker's
 * answer for it. It catches no errors.
 */
package app.asset;

public final class ProvenanceResolveLambda extends i6.i_2 implements q6.e_2 {
    public Object L$0;
    public final AssetManager $repository;

    public ProvenanceResolveLambda(AssetManager assetRepository, g6.c_2 continuation) {
        super(2, continuation);
        this.$repository = assetRepository;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        // create binds a new instance to the same repository and keeps the string argument in L$0,
        // which invokeSuspend reads.
        ProvenanceResolveLambda provenanceResolveLambda = new ProvenanceResolveLambda(this.$repository, continuation);
        provenanceResolveLambda.L$0 = obj;
        return provenanceResolveLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProvenanceResolveLambda) create((String) obj, (g6.c_2) obj2)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = (String) this.L$0;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        // Y2.t_2.V is called on the incoming result first. txHasAssetMarker is then called with no
        // continuation, and its value is returned directly.
        Y2.t_2.V(obj);
        return this.$repository.txHasAssetMarker(str);
    }
}
