package app.wallet;

import android.content.Context;
import app.core.SendRequest;
import app.calmetia.ui.SpendAuthGate;

public final class ResetAndLaunchAction implements q6.a_2 {
    public final SendViewModel $actions;
    public final String $addressInput;
    public final String $amountInput;
    public final Context $context;
    public final A6.z_2 $coroutineScope;
    public final y0.W_2 $formResult$delegate;
    public final SpendAuthGate $repository;
    public final y0.W_2 $resultValue$delegate;
    public final SendRequest $status;
    public final String $tokenId;
    public final y0.W_2 $valueState;

    public ResetAndLaunchAction(A6.z_2 coroutineScope, y0.W_2 mutableState, Context context, SpendAuthGate spendAuthGate, String str, String str2, SendViewModel sendViewModel, SendRequest sendRequest, y0.W_2 mutableState2, String str4, y0.W_2 mutableState3) {
        this.$coroutineScope = coroutineScope;
        this.$valueState = mutableState;
        this.$context = context;
        this.$repository = spendAuthGate;
        this.$addressInput = str;
        this.$amountInput = str2;
        this.$actions = sendViewModel;
        this.$status = sendRequest;
        this.$formResult$delegate = mutableState2;
        this.$tokenId = str4;
        this.$resultValue$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        y0.W_2 mutableState = this.$valueState;
        // Acts only while $valueState holds a SendRequest; clearing it first means a repeated call
        // finds null and launches nothing.
        if (((SendRequest) mutableState.getValue()) != null) {
            mutableState.setValue(null);
            SpendAuthGate spendAuthGate = this.$repository;
            SendViewModel sendViewModel = this.$actions;
            String str = this.$amountInput;
            y0.W_2 mutableState2 = this.$resultValue$delegate;
            // The coroutine gets $status, the request captured at construction, not the value just
            // read from $valueState; $coroutineScope is both where it runs and an argument it
            // receives.
            A6.C_2.v(this.$coroutineScope, null, null, new ValidateAndSendCoroutine(this.$context, spendAuthGate, this.$addressInput, str, sendViewModel, this.$status, this.$formResult$delegate, this.$coroutineScope, this.$tokenId, mutableState2, null), 3);
        }
        return c6.r_2.a;
    }
}
