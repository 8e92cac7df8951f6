/*
 * Assembles the signing pieces: a reference to nativeSign on one shared AssetColors object, an
 * encoder, an output codec, and a SpendCallback bound to the given wallet source and transaction
 * cache.
 */
package app.chain;

import app.fn.Codec;
import app.fn.Encoder;
import app.fn.ProcessRunner;
import app.fn.TargetingCheck;
import app.ui.card.FunctionRef;
import app.wallet.LambdaDispatcher;
import app.wallet2.TransactionCache;
import app.wallet2.WalletSource;

public final class SigningService {
    public final Encoder encoder;
    public final Codec outputCodec;
    public final TargetingCheck nativeSigner;
    public final ProcessRunner processRunner;

    public SigningService(WalletSource walletSource, TransactionCache transactions) {
        // Reads the static SHARED_SIGNER, which is already set because static fields initialize
        // before any constructor runs, so every SigningService shares one signer object.
        AssetColors nativeLib = SHARED_SIGNER;
        this.nativeSigner = new FunctionRef(
                3, nativeLib, AssetColors.class, "nativeSign",
                "nativeSign(Lio/calmetia/core/recovery/DigiDollarTransferPlan$Plan;[BLio/calmetia/core/recovery/DerivationProfile;)Ljava/lang/String;",
                0, 3);
        this.encoder = new io.ixvilix.kmp.process.a_2(19);
        this.outputCodec = new LambdaDispatcher(28);
        this.processRunner = new SpendCallback(walletSource, transactions, 0);
    }

    public static final AssetColors SHARED_SIGNER = new AssetColors();
}
