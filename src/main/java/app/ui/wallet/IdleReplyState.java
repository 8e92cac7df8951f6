/*
 * A stateless ReplyComposerState variant, shared through its single INSTANCE field.
 */
package app.ui.wallet;

public final class IdleReplyState extends ReplyComposerState {
    public static final IdleReplyState INSTANCE = new IdleReplyState();
}
