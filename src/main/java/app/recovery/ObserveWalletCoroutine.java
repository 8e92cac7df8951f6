/*
 * A suspend block that checks two observable values once and calls owner.startScan(false) when the
 * target is ThisWallet and the current outcome is an AddressInfo. It never returns the suspension
 * marker, so it always completes in one step. create builds a fresh copy bound to the given
 * completion, and invoke runs that copy's invokeSuspend directly.
 */
package app.recovery;

import app.support.TaskScope;
import callbacks.PairCallback;
import kotlin.Unit;
import coroutines.Resumable;
import coroutines.internal.SuspendBlock;
import intrinsics.SuspendMarker;
import results.Results;
import runtime.ObservableValue;

public final class ObserveWalletCoroutine extends SuspendBlock implements PairCallback {

  public final RecoveryViewModel owner;
  public final ObservableValue targetState;

  public final ObservableValue outcomeState;

  public ObserveWalletCoroutine(
      RecoveryViewModel owner, ObservableValue targetState,
      ObservableValue outcomeState, Resumable completion) {
    super(2, completion);
    this.owner = owner;
    this.targetState = targetState;
    this.outcomeState = outcomeState;
  }

  @Override
  public Resumable create(Object value, Resumable completion) {
    return new ObserveWalletCoroutine(owner, targetState, outcomeState, completion);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    ObserveWalletCoroutine coroutine =
        (ObserveWalletCoroutine) create((TaskScope) scope, (Resumable) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object _result) {
    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
    // Rethrows a failure carried by the resumed result before any state is read, so a failed
    // resume never triggers a scan.
    Results.throwOnFailure(_result);
    int unused = RecoveryScreens.stableMarker;
    if ((RecoveryTarget) this.targetState.getValue() == RecoveryTarget.ThisWallet
        && (Outcome) this.outcomeState.getValue() instanceof AddressInfo) {
      // Both values are read at this moment. A change to either after this line does not start
      // another scan from this run.
      this.owner.startScan(false);
    }
    return Unit.INSTANCE;
  }
}
