/*
 * Runs one of three view-model actions, chosen by n. 0 raises the request counter of a
 * NeedsDeviceCredential ui state, 1 calls startScan(false), and any other value calls
 * startScan(true). Each returns Unit.
 */
package app.recovery;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Anonymous / named {@code Function0} lambdas collapsed to one method parameterized by the
 * originating site.
 */
public final class ToggleAction implements Function0 {

  public final RecoveryViewModel owner;
  public final int n;

  public ToggleAction(RecoveryViewModel owner, int n) {
    this.n = n;
    this.owner = owner;
  }

  private Object invoke1() {
    MutableStateFlow state = this.owner.getUiState();
    Object value = state.getValue();
    // Acts only when the current state is a NeedsDeviceCredential; any other value, including
    // null, is left as it is.
    NeedsDeviceCredential needs = value instanceof NeedsDeviceCredential
        ? (NeedsDeviceCredential) value : null;
    if (needs != null) {
      // Writing a copy with request plus one, for example 2 becoming 3, makes the new value
      // unequal to the old one. A MutableStateFlow ignores a write equal to its current value, so
      // this counts as a change.
      state.setValue(new NeedsDeviceCredential(needs.request + 1));
    }
    return Unit.INSTANCE;
  }

  private Object invoke2() {
    this.owner.startScan(false);
    return Unit.INSTANCE;
  }

  private Object invoke3() {
    this.owner.startScan(true);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke() {
    switch (n) {
      case 0: return invoke1();
      case 1: return invoke2();
      default: return invoke3();
    }
  }
}
