/*
 * A suspend lambda that fetches a transaction's outputs for a hash through the injected
 * MappingLambda. It passes them to AssetManager.hasAssetMarker and returns that method's answer.
 */
package app.asset;

import app.settings.MappingLambda;

public final class OutputsFetchLambda extends i6.i_2 implements q6.e_2 {
    public Object L$0;
    public final AssetManager $repository;
    public final MappingLambda $txFetcher;

    public OutputsFetchLambda(AssetManager assetRepository, MappingLambda txFetcher, g6.c_2 continuation) {
        super(2, continuation);
        this.$repository = assetRepository;
        this.$txFetcher = txFetcher;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        // create copies the repository and fetcher into a new instance and stores the hash in L$0.
        OutputsFetchLambda outputsFetchLambda = new OutputsFetchLambda(this.$repository, this.$txFetcher, continuation);
        outputsFetchLambda.L$0 = obj;
        return outputsFetchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OutputsFetchLambda) create((String) obj, (g6.c_2) obj2)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = (String) this.L$0;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        Object outputs;
        try {
            // The fetcher's result is cast to String[], so a non-array return throws inside the
            // try and is caught below, like any other Throwable.
            outputs = (String[]) this.$txFetcher.invoke(str);
        } catch (Throwable th) {
            outputs = Y2.t_2.l(th);
        }
        // A failure becomes null before hasAssetMarker is called, so hasAssetMarker is handed null
        // whenever the fetch fails. On success, the fetched array is passed unchanged.
        return this.$repository.hasAssetMarker((String[]) (outputs instanceof kotlin.Result.Failure ? null : outputs));
    }
}
