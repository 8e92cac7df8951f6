package app.hub;

import app.chat.ForumThread;
import c6.r_2;
import io.calmetia.core.db.entity.TransactionEntity;
import kotlin.jvm.functions.Function1;
import q6.a_2;

/**
 * {@link DispatchTask}'s kinds 0 and 3 (a thread row's click hands the block the thread's id, a transaction row's click
 * its txid), moved here from that R8-merged class, whose kind 4 is OkHttp's frame reader. The block casts are Function1
 * casts: q6.c_2, R8's Function1, has a stand-in interface that no Kotlin lambda implements.
 */
public final class RowClickTask implements a_2 {
    public final Object $block;
    public final Object $event;
    public final int kind;

    /**
     * i must be 0 or 3.
     */
    public RowClickTask(Function1 block, Object obj, int i) {
        this.kind = i;
        this.$block = block;
        this.$event = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.$block).invoke(((ForumThread) this.$event).getId());
                return r_2.a;
            case 3:
                ((Function1) this.$block).invoke(((TransactionEntity) this.$event).getTxid());
                return r_2.a;
            default:
                return r_2.a;
        }
    }
}
