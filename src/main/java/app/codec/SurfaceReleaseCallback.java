/*
 * Runs cleanup when an object arrives through a(Object); kind chooses the cleanup, and the two
 * Object fields hold what it frees. Kind 0 releases a Surface and then its SurfaceTexture. Every
 * other kind closes an output connection and, if the processor's map returns a Surface for it,
 * passes that Surface to the processor's pipeline.
 */
package app.codec;

import C.h_2;
import C.i_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceReleaseCallback implements d2.a_2 {
    public final int kind;
    public final Object surface;
    public final Object texture;

    public SurfaceReleaseCallback(Object surface, int kind, Object texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public final void a(Object s) {
        switch (this.kind) {
            case 0: {
                // The cast only checks the argument's type; the value is not used afterwards.
                i_2 input = (i_2) s;
                ((Surface) this.surface).release();
                ((SurfaceTexture) this.texture).release();
            }
            break;
            case 1: {
                h_2 input = (h_2) s;
                M.d_2 processor = (M.d_2) this.surface;
                M.m_2 outConnection = (M.m_2) this.texture;
                outConnection.close();
                // Kind 1 and the default differ only in casting surface to M.d_2 or N.e_2; a null
                // from remove skips the pipeline steps.
                Surface remove = (Surface) processor.h.remove(outConnection);
                if (remove != null) {
                    M.f_2 pipeline = processor.a;
                    O.i_2.d((AtomicBoolean) pipeline.T, true);
                    O.i_2.c((Thread) pipeline.V);
                    pipeline.s(remove, true);
                }
            }
            break;
            default: {
                h_2 input = (h_2) s;
                N.e_2 processor = (N.e_2) this.surface;
                M.m_2 outConnection = (M.m_2) this.texture;
                outConnection.close();
                Surface remove = (Surface) processor.h.remove(outConnection);
                if (remove != null) {
                    M.f_2 pipeline = processor.a;
                    O.i_2.d((AtomicBoolean) pipeline.T, true);
                    O.i_2.c((Thread) pipeline.V);
                    pipeline.s(remove, true);
                }
            }
            break;
        }
    }

}
