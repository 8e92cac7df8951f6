/*
 * Re-invokes a thread composable for one ForumThread and action. Kind 0 calls
 * ForumScreenKt.ThreadVoteRow and any other kind calls ForumScreenKt.ThreadPreview, each with the
 * stored $changed value with its lowest bit set, through d_2.Y. Despite its name, $threadId holds
 * the action passed in with the thread.
 */
package app.hub;

import app.chat.ForumThread;
import c6.r_2;
import q6.a_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

public final class ServiceAction implements e_2 {
    public final int $changed;
    public final ForumThread $service;
    public final int kind;
    public final a_2 $threadId;

    public ServiceAction(ForumThread thread, a_2 action, int i, int i2) {
        this.kind = i2;
        this.$service = thread;
        this.$threadId = action;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ForumScreenKt.ThreadVoteRow(this.$service, this.$threadId, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            default:
                ForumScreenKt.ThreadPreview(this.$service, this.$threadId, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
        }
    }
}
