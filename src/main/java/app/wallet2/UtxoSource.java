/*
 * Works on the utxos data through a UtxoDaoContract, which both methods cast to UtxoDao to reach
 * its db, so client must be a UtxoDao.
 */
package app.wallet2;

import app.ui.AddIcons;
import app.util.AppUtils;
import wallet.db.dao.UtxoDao;
import wallet.db.dao.UtxoDaoContract;

public final class UtxoSource {
    public final UtxoDaoContract client;

    public UtxoSource(UtxoDaoContract utxoDaoContract) {
        this.client = utxoDaoContract;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the connection call suspends, otherwise c6.r_2.a whatever
     * the call produced.
     */
    public final Object runCommand(StepContinuation stepContinuation) {
        Object executeWithConnection = AppUtils.Companion.executeWithConnection(((UtxoDao) this.client).db, new io.ixvilix.kmp.process.DispatchFunction(9), false, true, stepContinuation);
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Object unit = c6.r_2.a;
        if (executeWithConnection != suspended) {
            executeWithConnection = unit;
        }
        return executeWithConnection == suspended ? executeWithConnection : unit;
    }

    /**
     * Returns a Flow from a query on the utxos table built with DispatchFunction(7).
     */
    public final kotlinx.coroutines.flow.Flow fetchUtxos() {
        return AddIcons.query(((UtxoDao) this.client).db, new String[]{"utxos"}, new io.ixvilix.kmp.process.DispatchFunction(7));
    }
}
