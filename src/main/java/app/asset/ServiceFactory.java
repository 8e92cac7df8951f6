/*
 * Builds one of three objects for an AssetManager owner, chosen by the $r8$classId given at
 * construction: an AssetPlanner, a TxWalker, or the owner's getAllAddresses() result.
 */
package app.asset;

import app.wallet.asset.AssetPlanner;
import app.selnobex.asset.TxClient;

public final class ServiceFactory implements q6.a_2 {
    public final int $r8$classId;
    public final AssetManager owner;

    public ServiceFactory(AssetManager assetRepository, int i) {
        this.$r8$classId = i;
        this.owner = assetRepository;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 or 1, negative ones included, falls to the default branch. For
        // example, id 7 returns getAllAddresses().
        switch ($r8$classId) {
            case 0:
                AssetManager assetRepository = this.owner;
                TxClient coinSelector = assetRepository.getBridge();
                kotlin.jvm.functions.Function1 function1 = assetRepository.getComputeDispatcher();
                // When computeDispatcher is null, the planner is given txHasAssetMarker (whether the
                // core sees an asset payload on the parent) on this repository.
                if (function1 == null) {
                    final AssetManager assetRepository2 = assetRepository;
                    function1 = (kotlin.jvm.functions.Function1<String, Boolean>) assetRepository2::txHasAssetMarker;
                }
                // Each invoke creates a new planner. A non-null compute dispatcher is passed to it
                // as it is.
                return new AssetPlanner(coinSelector, function1);
            case 1:
                AssetManager assetRepository3 = this.owner;
                // The TxWalker gets a function that forwards a txid and its continuation to the
                // owner's classifyProvenanceHop, along with the owner's dispatcher.
                return new TxWalker((txid, c) -> assetRepository3.classifyProvenanceHop(txid, (kotlin.coroutines.Continuation) c), assetRepository3.getDispatcher());
            default:
                return this.owner.getAllAddresses();
        }
    }
}
