/*
 * Implements eight small callback interfaces in one class, and the final kind field chooses which
 * behaviour each call runs. Methods a, b, d and invoke switch on kind, while c, e and g ignore it.
 * Method b turns serialized key parameters into AEAD key objects. It checks the type URL, parses
 * the protobuf body, enforces version 0 and the size limits, maps the output prefix ordinal to a
 * variant, and builds the key. Method g creates a detached SurfaceTexture-backed Surface and hands
 * it to the device config, together with a kind 0 SurfaceReleaseCallback that frees both.
 */
package app.codec;

import C.e0_2;

import U2.n_2;
import U2.o_2;

import X3.B_2;

import Z.z_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import b4.p_2;

import c4.j;
import c4.k;
import c4.s_2;
import c4.w_2;

import com.google.crypto.tink.shaded.protobuf.G_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.ConfigCallback;
import io.ixvilix.kmp.tor.runtime.RuntimeEvent;
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.ThisBlock;
import io.ixvilix.kmp.tor.runtime.core.TorEvent;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeHSPort;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeOwningCtrlProcess;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopePort;
import io.ixvilix.kmp.tor.runtime.core.ctrl.builder.BuilderScopeOnionAdd;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.LinkedHashSet;

import n4.J_2;
import n4.r0;
import n4.r_2;
import n4.u0_2;

// Shared implementation of several small callbacks; kind selects which one an instance is.
public final class MultiTypeHandler implements
        e0_2,
        V5.a_2,
        S0.i_2,
        n_2,
        B_2,
        z_2,
        ThisBlock,
        i4.b_2 {


    /**
     * Fixed at construction and read by every switch below; a kind that no case lists falls to the
     * default branch of each switch.
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The source argument is not read; every instance built this way gets kind 4, which reaches
     * the default branch of a, b, d and invoke.
     */
    public MultiTypeHandler(S.j source) {
        this.kind = 4;
    }


    /**
     * Routes the brush to one method of the callback by kind: 10 calls f, 8 calls a and 9 calls c,
     * all with the brush; 11 calls b, and any other kind calls d, both without it.
     */
    @Override
    public void a(U2.m_2 callback, o_2 brush) { if (this.kind == 10) {
        callback.f(brush);
        return;
    } switch (this.kind) {
        case 8:
            callback.a(brush);
            break;
        case 9:
            callback.c(brush);
            break;
        case 11:
            callback.b();
            break;
        default:
            callback.d();
            break;
    }

    }

    /**
     * Each kind parses a different key type, as the type URLs show: 17 EAX, 18 GCM, 19 GCM-SIV, 20
     * ChaCha20-Poly1305, and any other kind XChaCha20-Poly1305. Protobuf parse errors (G_2) become
     * a GeneralSecurityException with a fixed message, while a wrong URL throws
     * IllegalArgumentException from outside the try.
     */
    @Override
    public b4.b_2 b(i4.o_2 serializedParams) throws GeneralSecurityException {
        switch (this.kind) { case 17: { 
        if (!serializedParams.b.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            // Parses the byte body in serializedParams.d with the registry from q_2.a().
            r_2 parameterProto =
                    r_2.F((com.google.crypto.tink.shaded.protobuf.i_2) serializedParams.d, q_2.a());
            // Rejects any version other than 0 before the key is read, so a version 1 body fails
            // even when its key size is valid.
            if (parameterProto.D() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            // Starting value; it survives only when the prefix ordinal is 3.
            j variant = j.e;
            int keySize = parameterProto.B().size();
            // Counts the key bytes in the proto, so a 20-byte key throws here.
            // InvalidAlgorithmParameterException extends GeneralSecurityException, so it passes
            // the G_2 catch unchanged.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and"
                                        + " 32-byte AES keys are supported",
                                keySize));
            }
            int ivSize = parameterProto.C().A();
            // The IV length must be 12 or 16 bytes, so an 8-byte IV throws.
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                ivSize));
            }
            r0 outputPrefixType = (r0) serializedParams.f;
            // Ordinal 1 selects j.c, ordinals 2 and 4 share j.d, and 3 keeps j.e.
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = j.c;
                    break;
                case 2:
                    variant = j.d;
                    break;
                case 3:
                    // keeps the default variant
                    break;
                case 4:
                    variant = j.d;
                    break;
                // Ordinal 0 and anything above 4 are rejected, and the message names the value
                // from outputPrefixType.b().
                default:
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: "
                                    + outputPrefixType.b());
            }
            // The third argument is fixed at 16, whatever the proto holds.
            k parameters = new k(keySize, ivSize, 16, variant);
            // The three AES branches share A1.m_2 but pass it different constructor arguments (20,
            // 21, 22) and finish with different calls (e, f, g).
            A1.m_2 key = new A1.m_2(20);
            key.T = null;
            key.U = null;
            key.S = parameters;
            // The key bytes from the proto pass through e2.r_2.s with p_2.a. U takes the Integer
            // cast from serializedParams.g, and a non-Integer there throws ClassCastException.
            key.T = e2.r_2.s(parameterProto.B().j(),
                    p_2.a);
            key.U = (Integer) serializedParams.g;
            return key.e();
        } catch (G_2 e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    } case 18: { 
        if (!serializedParams.b.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            n4.x_2 parameterProto =
                    n4.x_2.D((com.google.crypto.tink.shaded.protobuf.i_2) serializedParams.d, q_2.a());
            if (parameterProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            // GCM starts from j.h, and its ordinal mapping follows the EAX pattern with j.f and
            // j.g.
            j variant = j.h;
            int keySize = parameterProto.A().size();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and"
                                        + " 32-byte AES keys are supported",
                                keySize));
            }
            r0 outputPrefixType = (r0) serializedParams.f;
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = j.f;
                    break;
                case 2:
                    variant = j.g;
                    break;
                case 3:
                    // keeps the default variant
                    break;
                case 4:
                    variant = j.g;
                    break;
                default:
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: "
                                    + outputPrefixType.b());
            }
            // Unlike the EAX branch, the second argument is fixed at 12 rather than read from the
            // proto.
            c4.n_2 parameters = new c4.n_2(keySize, 12, 16, variant);
            A1.m_2 key = new A1.m_2(21);
            key.T = null;
            key.U = null;
            key.S = parameters;
            key.T = e2.r_2.s(parameterProto.A().j(),
                    p_2.a);
            key.U = (Integer) serializedParams.g;
            return key.f();
        } catch (G_2 e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    } case 19: { 
        if (!serializedParams.b.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            n4.B_2 parameterProto =
                    n4.B_2.D((com.google.crypto.tink.shaded.protobuf.i_2) serializedParams.d, q_2.a());
            if (parameterProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            j variant = j.k;
            int keySize = parameterProto.A().size();
            // GCM-SIV accepts only 16 or 32 bytes, so a 24-byte key that the EAX and GCM branches
            // allow is rejected here.
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are"
                                        + " supported",
                                keySize));
            }
            r0 outputPrefixType = (r0) serializedParams.f;
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = j.i;
                    break;
                case 2:
                    variant = j.j;
                    break;
                case 3:
                    // keeps the default variant
                    break;
                case 4:
                    variant = j.j;
                    break;
                default:
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: "
                                    + outputPrefixType.b());
            }
            // Only the key size and the variant are passed, with no IV or tag length.
            c4.q_2 parameters = new c4.q_2(keySize, variant);
            A1.m_2 key = new A1.m_2(22);
            key.T = null;
            key.U = null;
            key.S = parameters;
            key.T = e2.r_2.s(parameterProto.A().j(),
                    p_2.a);
            key.U = (Integer) serializedParams.g;
            return key.g();
        } catch (G_2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    } case 20: { 
        if (!serializedParams.b.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            J_2 parameterProto =
                    J_2.D((com.google.crypto.tink.shaded.protobuf.i_2) serializedParams.d, q_2.a());
            if (parameterProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            // No key size check happens in this branch, and variant has no starting value: ordinal
            // 3 maps to its own j.n instead of keeping a default.
            j variant;
            r0 outputPrefixType = (r0) serializedParams.f;
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = j.l;
                    break;
                case 2:
                    variant = j.m;
                    break;
                case 3:
                    variant = j.n;
                    break;
                case 4:
                    variant = j.m;
                    break;
                default:
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: "
                                    + outputPrefixType.b());
            }
            // The static factory s_2.b takes the variant, the copied key bytes and the id
            // directly, without the A1.m_2 builder.
            return s_2.b(variant, e2.r_2.s(parameterProto.A().j(), p_2.a), (Integer) serializedParams.g);
        } catch (G_2 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    } default: { 
        // Any kind other than 17–20, including kind 4 from the S.j constructor, lands here and
        // expects the XChaCha20-Poly1305 URL.
        if (!serializedParams.b.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            u0_2 parameterProto =
                    u0_2.D((com.google.crypto.tink.shaded.protobuf.i_2) serializedParams.d, q_2.a());
            if (parameterProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            j variant;
            r0 outputPrefixType = (r0) serializedParams.f;
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = j.o;
                    break;
                case 2:
                    variant = j.p;
                    break;
                case 3:
                    variant = j.q;
                    break;
                case 4:
                    variant = j.p;
                    break;
                default:
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: "
                                    + outputPrefixType.b());
            }
            // Mirrors the ChaCha branch, using j.o, j.p and j.q and the factory w_2.b.
            return w_2.b(variant, e2.r_2.s(parameterProto.A().j(), p_2.a), (Integer) serializedParams.g);
        } catch (G_2 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    } }
    }

    /**
     * Returns its input unchanged for every kind.
     */
    @Override
    public float c(float value) { {
        return value;
    }
    }

    // sRGB transfer functions: kind 5 encodes linear values, kind 6 decodes them.
    @Override
    public double d(double value) { switch (this.kind) {
        // Encoding trace for 0.5: 0.5^0.41667 ≈ 0.7492, minus 0.05213 gives 0.6971, and dividing
        // by 0.94787 gives ≈ 0.7354.
        case 5: {
            double magnitude = value < 0.0 ? -value : value;
            double divisor;
            // Below the threshold the magnitude stays linear and is divided by 0.0774, so 0.001
            // becomes ≈ 0.01292.
            if (magnitude >= 0.0031308049535603718) {
                magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
                divisor = 0.9478672985781991;
            } else {
                divisor = 0.07739938080495357;
            }
            // copySign restores the input's sign, so −0.5 encodes to ≈ −0.7354 and the curve is
            // symmetric about zero.
            return Math.copySign(magnitude / divisor, value);
        }
        // Decoding trace: 0.7354 is above 0.04045, so 0.94787·0.7354 + 0.05213 ≈ 0.7492, and
        // 0.7492^2.4 ≈ 0.5. An input of 0.02 takes the linear path and gives ≈ 0.00155.
        case 6: {
            double magnitude = value < 0.0 ? -value : value;
            return Math.copySign(
                    magnitude >= 0.04045
                            ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : magnitude * 0.07739938080495357,
                    value);
        }
        // Every other kind passes the value through unchanged, as c does.
        default:
            return value;
    }
    }

    /**
     * The int array is not read. Only a zero offset passes; any other value throws T5.i_2 with the
     * offset in its message, so 3 gives Illegal Modulus[3].
     */
    @Override
    public void e(int[] input, int inputOffset) { if (inputOffset != 0) {
        throw new T5.i_2(
                "Truncated input. Illegal Modulus[" + inputOffset + "]");
    }
    }

    /**
     * Casts obj to the type the selected builder expects, so a mismatched object throws
     * ClassCastException. Kind 28 and the default both take a LinkedHashSet, but hand it to
     * RuntimeEvent.a and TorEvent.a respectively.
     */
    @Override // invoke
    public void invoke(Object obj) { {
        switch (this.kind) {
            case 15:
                BuilderScopeOnionAdd.a((BuilderScopeHSPort) obj);
                break;
            case 16:
                ((BuilderScopeOnionAdd.Companion) null).a((BuilderScopeOnionAdd.FlagsBuilder) obj);
                break;
            case 24:
                ActionJob.Started.d((EnqueuedJob.ExecutionPolicy.BuilderScope) obj);
                break;
            case 25:
                ActionJob.Started.e((EnqueuedJob.ExecutionPolicy.Cancellation.BuilderScope) obj);
                break;
            case 26:
                ConfigCallback.Defaults.c((BuilderScopePort.Socks) obj);
                break;
            case 27:
                ConfigCallback.Defaults.a((BuilderScopeOwningCtrlProcess) obj);
                break;
            case 28:
                RuntimeEvent.a((LinkedHashSet) obj);
                break;
            default:
                TorEvent.a((LinkedHashSet) obj);
                break;
        }
    }

    }

    @Override
    public void g(C.r0 deviceConfig) {
        // Uses texture name 0, with a buffer size copied from the width and height of
        // deviceConfig.b.
        SurfaceTexture st = new SurfaceTexture(0);
        st.setDefaultBufferSize(deviceConfig.b.getWidth(), deviceConfig.b.getHeight());
        st.detachFromGLContext();
        Surface surface = new Surface(st);
        // deviceConfig.a receives the Surface, the value from a.a_2.p() and a kind 0
        // SurfaceReleaseCallback. That callback releases the Surface and then the SurfaceTexture,
        // so nothing in this method releases them itself.
        deviceConfig.a(surface, a.a_2.p(),
                new SurfaceReleaseCallback(surface, 0, st));
    }
}
