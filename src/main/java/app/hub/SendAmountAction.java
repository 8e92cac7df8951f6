package app.hub;

import app.chat.Author;
import app.hub.api.SelnoBexClient;
import app.uri.AmountFormat;
import c6.r_2;
import F6.d_2;
import java.math.BigDecimal;
import q6.a_2;
import y0.W_2;

public final class SendAmountAction implements a_2 {
    public final W_2 $amountState;
    public final W_2 $doneState;
    public final W_2 $errorState;
    public final W_2 $loadingState;
    public final a_2 $onDone;
    public final Author $settings;
    public final d_2 $scope;
    public final SelnoBexClient $repository;

    public SendAmountAction(Author settings, d_2 scope, W_2 amountState, W_2 errorState, W_2 loadingState, W_2 doneState, SelnoBexClient repository, a_2 onDone) {
        this.$settings = settings;
        this.$scope = scope;
        this.$amountState = amountState;
        this.$errorState = errorState;
        this.$loadingState = loadingState;
        this.$doneState = doneState;
        this.$repository = repository;
        this.$onDone = onDone;
    }

    /**
     * Validates the typed amount, then starts the tip send on $scope.
     */
    @Override
    public final Object invoke() {
        W_2 mutableState;
        BigDecimal bigDecimal = AmountFormat.MAX_AMOUNT;
        Long parseSats = AmountFormat.parseSats((String) this.$amountState.getValue());
        W_2 mutableState3 = this.$errorState;
        W_2 mutableState4 = this.$loadingState;
        // Null or non-positive sats, such as "0" or unparsable text, show an error and clear
        // loading. Nothing is sent.
        if (parseSats == null || parseSats.longValue() <= 0) {
            mutableState3.setValue("Enter a valid DGB amount");
            mutableState4.setValue(Boolean.FALSE);
        } else {
            Author s = this.$settings;
            String str = s.address;
            // When the author has no address, the label is used as the recipient.
            if (str == null) {
                str = s.label;
            }
            String str2 = str;
            mutableState = this.$doneState;
            // Done is set and the old error cleared before the send starts. The effect gets the
            // loading and error states to update later.
            mutableState.setValue(Boolean.TRUE);
            mutableState3.setValue(null);
            A6.C_2.v(this.$scope, null, null, new SendTipEffect(this.$repository, str2, parseSats, this.$onDone, mutableState, mutableState4, mutableState3, null), 3);
        }
        return r_2.a;
    }
}
