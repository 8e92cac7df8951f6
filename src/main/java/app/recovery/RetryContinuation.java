package app.recovery;

import coroutines.internal.ContinuationFrame;

/** Suspended state of {@link RecoveryViewModel#findFirstMatch}. */
public final class RetryContinuation extends ContinuationFrame {
  public Object result;
  public int state;
  public int index;
  public String payload;
  public int position;
  public int tuple;
  public int accessToken;
  public byte[] bytes;
  public final RecoveryViewModel owner;

  public RetryContinuation(RecoveryViewModel owner, ContinuationFrame completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    // Stores the resumed result, then calls findFirstMatch again with this frame as its
    // continuation; the null arguments rely on the saved fields above.
    this.result = result;
    // Marks the frame as resumed before re-entering the suspended call.
    this.state |= 0x80000000;
    return owner.findFirstMatch(null, null, this);
  }
}
