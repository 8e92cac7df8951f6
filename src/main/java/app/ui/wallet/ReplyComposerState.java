package app.ui.wallet;

/** A state of the reply composer: {@link IdleReplyState} or {@link EmptyReplyState}. */
public abstract class ReplyComposerState {
}
