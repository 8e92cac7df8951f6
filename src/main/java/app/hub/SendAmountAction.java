/*
 * Handles a send-amount action by parsing the amount text to sats, then either reporting an input
 * error or starting an asynchronous send. For a valid amount it picks a recipient from the Author,
 * marks loading, clears the error and launches a SendTipEffect on the captured scope. The effect
 * receives the loading, error and done states and the done callback. invoke itself returns r_2.a
 * at once; the send's result appears only through those states.
 */
package app.hub;

import app.chat.Author;
import app.hub.api.SelnoBexClient;
import app.uri.AmountFormat;
import androidx.compose.runtime.MutableState;
import c6.r_2;
import java.math.BigDecimal;
import kotlinx.coroutines.CoroutineScope;
import q6.a_2;

public final class SendAmountAction implements a_2 {
    public final MutableState $amountState;
    public final MutableState $doneState;
    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final a_2 $onDone;
    public final Author $settings;
    public final CoroutineScope $scope;
    public final SelnoBexClient $repository;

    public SendAmountAction(Author settings, CoroutineScope scope, MutableState amountState, MutableState errorState, MutableState loadingState, MutableState doneState, SelnoBexClient repository, a_2 onDone) {
        this.$settings = settings;
        this.$scope = scope;
        this.$amountState = amountState;
        this.$errorState = errorState;
        this.$loadingState = loadingState;
        this.$doneState = doneState;
        this.$repository = repository;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        BigDecimal bigDecimal = AmountFormat.MAX_AMOUNT;
        Long parseSats = AmountFormat.parseSats((String) this.$amountState.getValue());
        MutableState mutableState3 = this.$errorState;
        MutableState mutableState4 = this.$loadingState;
        // A null parse, or a count of zero or less, shows the fixed error and turns loading off,
        // leaving the done state untouched.
        if (parseSats == null || parseSats.longValue() <= 0) {
            mutableState3.setValue("Enter a valid DGB amount");
            mutableState4.setValue(Boolean.FALSE);
        } else {
            Author s = this.$settings;
            String str = s.getAddress();
            // The Author's address is used when present; a null address falls back to
            // ForumScreenKt.authorName.
            if (str == null) {
                str = ForumScreenKt.authorName(s);
            }
            String str2 = str;
            mutableState = this.$doneState;
            // Loading is set and the old error cleared before the send starts. The effect gets the
            // loading and error states to update later.
            mutableState4.setValue(Boolean.TRUE);
            mutableState3.setValue(null);
            // The lambda adapts the new SendTipEffect to a function of scope and continuation, so
            // A6.C_2.v can run it on the captured scope.
            A6.C_2.v(this.$scope, null, null, (kotlin.jvm.functions.Function2) (sc, c) -> new SendTipEffect(this.$repository, str2, parseSats, mutableState4, mutableState3, mutableState, (kotlin.jvm.functions.Function0) this.$onDone).invoke((CoroutineScope) sc, (kotlin.coroutines.Continuation) c), 3);
        }
        return r_2.a;
    }
}
