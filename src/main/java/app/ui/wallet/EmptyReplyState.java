/*
 * A stateless ReplyComposerState variant, shared through its single INSTANCE field.
 */
package app.ui.wallet;

public final class EmptyReplyState extends ReplyComposerState {
    public static final EmptyReplyState INSTANCE = new EmptyReplyState();
}
