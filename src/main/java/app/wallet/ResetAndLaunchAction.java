/*
 * Callback that consumes a pending SendRequest held in $valueState. When one is present, it hands
 * a validateAndSend lambda to A6.C_2.v on $coroutineScope. All other inputs are captured at
 * construction; the shared state is the only thing that changes between calls.
 */
package app.wallet;

import android.content.Context;
import app.uri.Amount;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.calmetia.ui.SpendAuthGate;

public final class ResetAndLaunchAction implements q6.a_2 {
    public final SendViewModel $actions;
    public final String $addressInput;
    public final String $amountInput;
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final MutableState $formResult$delegate;
    public final SpendAuthGate $repository;
    public final MutableState $resultValue$delegate;
    public final Amount $status;
    public final String $tokenId;
    public final MutableState $valueState;

    /**
     * Arguments land in fields by position: the SpendAuthGate becomes $repository, the
     * SendViewModel becomes $actions, and the three MutableStates become $valueState,
     * $formResult$delegate and $resultValue$delegate in that order.
     */
    public ResetAndLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, Context context, SpendAuthGate spendAuthGate, String str, String str2, SendViewModel sendViewModel, Amount sendRequest, MutableState mutableState2, String str4, MutableState mutableState3) {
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
        MutableState mutableState = this.$valueState;
        // Acts only while $valueState holds a SendRequest (an Amount); clearing it first means a repeated call
        // finds null and launches nothing.
        if (((Amount) mutableState.getValue()) != null) {
            mutableState.setValue(null);
            SpendAuthGate spendAuthGate = this.$repository;
            SendViewModel sendViewModel = this.$actions;
            String str = this.$amountInput;
            MutableState mutableState2 = this.$resultValue$delegate;
            // The Amount read from $valueState is only tested. validateAndSend gets $status from
            // construction instead, along with $coroutineScope itself, and the lambda's
            // continuation c is passed as its last argument.
            A6.C_2.v(this.$coroutineScope, null, null, (kotlin.jvm.functions.Function2) (scope, c) -> ValidateAndSendCoroutineKt.validateAndSend(this.$context, spendAuthGate, this.$addressInput, str, sendViewModel, this.$status, this.$formResult$delegate, this.$coroutineScope, this.$tokenId, mutableState2, (kotlin.coroutines.Continuation) c), 3);
        }
        return c6.r_2.a;
    }
}
