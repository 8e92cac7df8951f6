/*
 * Captures every argument for RecoveryScreens.showAddressInput so the call can be replayed later.
 * When invoked, it forwards the stored values unchanged along with the composer taken from the
 * first argument, and always returns Unit. The flags are passed with their lowest bit set, after
 * StateFunctions.updateChangedFlags.
 */
package app.recovery;

import app.chain.ScanStatus;
import app.chain.SelectionResult;
import kotlin.jvm.functions.Function0;
import callbacks.PairCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import runtime.StateFunctions;
import runtime.UiComposer;

import java.util.ArrayList;
import java.util.List;

public final class ListScreenCall implements PairCallback {

  public final ArrayList items;
  public final long timeoutMillis;
  public final Function0 onAction;
  public final Function1 onSelect;
  public final List options;
  public final ScanStatus wallet;
  public final int mode;
  public final SelectionResult settings;
  public final int flags;

  public ListScreenCall(ArrayList items, long timeoutMillis, Function0 onAction,
      Function1 onSelect, List options, ScanStatus wallet,
      int mode, SelectionResult settings, int flags) {
    this.items = items;
    this.timeoutMillis = timeoutMillis;
    this.onAction = onAction;
    this.onSelect = onSelect;
    this.options = options;
    this.wallet = wallet;
    this.mode = mode;
    this.settings = settings;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // p1 must be a UiComposer or the cast throws ClassCastException. p2 is never read.
    UiComposer composer = (UiComposer) p1;
    // ORing in 1 sets the lowest bit whatever flags holds. For example, flags 6 becomes 7 and
    // flags 0 becomes 1 before updateChangedFlags sees them.
    int updated = StateFunctions.updateChangedFlags(this.flags | 1);
    RecoveryScreens.showAddressInput(this.items, this.timeoutMillis, this.onAction, this.onSelect,
        this.options, this.wallet, this.mode, this.settings, composer, updated);
    return Unit.INSTANCE;
  }
}
