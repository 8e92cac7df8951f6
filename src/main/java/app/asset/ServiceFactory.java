package app.asset;

import app.support.FunctionAdapter;
import app.wallet.asset.AssetPlanner;
import app.wallet.asset.CoinSelector;

/**
 * Builds one of three objects on demand, chosen by classId: an AssetPlanner, a TxWalker or the
 * address list.
 */
public final class ServiceFactory implements q6.a_2 {
    public final int $r8$classId;
    public final AssetManager owner;

    public ServiceFactory(AssetManager assetRepository, int i) {
        this.$r8$classId = i;
        this.owner = assetRepository;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                AssetManager assetRepository = this.owner;
                CoinSelector coinSelector = assetRepository.bridge;
                q6.c_2 function1 = assetRepository.computeDispatcher;
                // When computeDispatcher is null, the planner is given nativeParentHasDataOutput
                // on this repository as its one-argument function.
                if (function1 == null) {
                    final AssetManager assetRepository2 = assetRepository;
                    function1 = new FunctionAdapter(1, assetRepository2, AssetManager.class, "nativeParentHasDataOutput", "nativeParentHasDataOutput(Ljava/lang/String;)Ljava/lang/Boolean;", 0, 7);
                }
                return new AssetPlanner(coinSelector, function1);
            case 1:
                AssetManager assetRepository3 = this.owner;
                // The walker classifies hops through the suspend method classifyProvenanceHop and
                // is handed the repository's dispatcher.
                return new TxWalker(new RefAdapter(2, assetRepository3, AssetManager.class, "classifyProvenanceHop", "classifyProvenanceHop(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), assetRepository3.dispatcher);
            // Any classId other than 0 or 1 yields getAllAddresses().
            default:
                return this.owner.getAllAddresses();
        }
    }
}
