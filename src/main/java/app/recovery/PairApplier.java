/*
 * Reads two string states when invoked, not when constructed, and passes their values to
 * importMnemonic in constructor order.
 */
package app.recovery;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Passes the current values of two states to the view model; both cases do the same.
 */
public final class PairApplier implements Function0 {

  public final RecoveryViewModel owner;
  public final int n;
  public final State firstValue;
  public final State secondValue;

  public PairApplier(RecoveryViewModel owner,
      State firstValue, State secondValue, int n) {
    this.n = n;
    this.owner = owner;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  private Object invoke1() {
    // Each state must hold a String or null; any other type throws ClassCastException here.
    String first = (String) firstValue.getValue();
    String second = (String) secondValue.getValue();
    owner.importMnemonic(first, second);
    return Unit.INSTANCE;
  }

  private Object invoke2() {
    String first = (String) firstValue.getValue();
    String second = (String) secondValue.getValue();
    owner.importMnemonic(first, second);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke() {
    // n equal to 0 selects invoke1; every other value, including negatives, selects invoke2.
    switch (n) {
      case 0: return invoke1();
      default: return invoke2();
    }
  }
}
