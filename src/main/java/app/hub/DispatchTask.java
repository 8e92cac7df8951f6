/*
 * Runs one deferred task chosen by kind. Kinds 1 and 2 pass the stored event to the stored
 * callback, and kinds 0 and 3 delegate to a new RowClickTask. Kind 4 is set only by the
 * two-argument constructor; it drives a frame-reading loop for a connection until input ends or
 * fails.
 */
package app.hub;

import app.chat.ForumThread;
import app.chat.ThreadReply;
import app.scan.UriResult;
import c6.r_2;
import io.calmetia.core.db.entity.TransactionEntity;
import q6.a_2;
import q6.c_2;
import R6.b_2;
import R6.p_2;
import R6.t_2;

import java.io.IOException;

public final class DispatchTask implements a_2 {
    public final Object $block;
    public final Object $event;
    public final int kind;

    public DispatchTask(c_2 block, Object obj, int i) {
        this.kind = i;
        this.$block = block;
        this.$event = obj;
    }

    /**
     * The fields swap roles here: $event holds the connection and $block holds the reader.
     */
    public DispatchTask(p_2 connection, t_2 reader) {
        this.kind = 4;
        this.$event = connection;
        this.$block = reader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RowClickTask((kotlin.jvm.functions.Function1) this.$block, this.$event, 0).invoke();
            case 1:
                ((c_2) this.$block).invoke((ThreadReply) this.$event);
                return r_2.a;
            case 2:
                ((c_2) this.$block).invoke((UriResult) this.$event);
                return r_2.a;
            case 3:
                return new RowClickTask((kotlin.jvm.functions.Function1) this.$block, this.$event, 3).invoke();
            default:
                p_2 connection = (p_2) this.$event;
                t_2 frameReader = (t_2) this.$block;
                // Both codes start as INTERNAL_ERROR, so an unchecked exception from the reader
                // still reaches the finally block with those codes and a null exception.
                b_2 connectionCode = b_2.INTERNAL_ERROR;
                b_2 streamCode = b_2.INTERNAL_ERROR;
                IOException exception = null;
                try {
                    // The first read, made with true, must succeed before the loop starts; a false
                    // result becomes an IOException and so a PROTOCOL_ERROR close.
                    if (!frameReader.c(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each read uses this task as handler; when c returns false the input has
                    // ended normally, giving NO_ERROR and CANCEL.
                    while (frameReader.c(false, this)) {
                    }
                    connectionCode = b_2.NO_ERROR;
                    streamCode = b_2.CANCEL;
                } catch (IOException e) {
                    exception = e;
                    connectionCode = b_2.PROTOCOL_ERROR;
                    streamCode = b_2.PROTOCOL_ERROR;
                } finally {
                    // Runs on every path, so the connection is always given the outcome and the
                    // reader is passed to L6.b_2.d even when reading throws.
                    connection.c(connectionCode, streamCode, exception);
                    L6.b_2.d(frameReader);
                }
                return r_2.a;
        }
    }
}
