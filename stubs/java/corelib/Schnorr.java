// Stand-in for core-lib's taproot signing: BIP340 Schnorr signatures over secp256k1 (BouncyCastle does the curve arithmetic).
package corelib;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bitcoinj.base.Sha256Hash;
import org.bitcoinj.base.internal.ByteUtils;
import org.bitcoinj.crypto.ECKey;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;

/** Keys are x-only (32 bytes, even y). A DigiDollar spend signs the BIP143 digest of its input (the stand-in's rule). */
final class Schnorr {
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256k1");
    private static final BigInteger N = CURVE.getN();
    private static final ECPoint G = CURVE.getG();

    static byte[] xOnly(ECKey key) { return Arrays.copyOfRange(key.getPubKey(), 1, 33); }

    static byte[] sign(BigInteger d, byte[] msg) {
        ECPoint p = G.multiply(d).normalize();
        if (p.getAffineYCoord().toBigInteger().testBit(0)) d = N.subtract(d);
        byte[] px = p.getAffineXCoord().getEncoded();
        // The nonce hashes the secret key itself, without BIP340's auxiliary-random masking, so a
        // key and message always give the same signature here.
        BigInteger k = new BigInteger(1, tagged("BIP0340/nonce", ByteUtils.bigIntegerToBytes(d, 32), px, msg)).mod(N);
        ECPoint r = G.multiply(k).normalize();
        if (r.getAffineYCoord().toBigInteger().testBit(0)) k = N.subtract(k);
        byte[] rx = r.getAffineXCoord().getEncoded();
        BigInteger e = new BigInteger(1, tagged("BIP0340/challenge", rx, px, msg)).mod(N);
        byte[] sig = Arrays.copyOf(rx, 64);
        System.arraycopy(ByteUtils.bigIntegerToBytes(k.add(e.multiply(d)).mod(N), 32), 0, sig, 32, 32);
        return sig;
    }

    static boolean verify(byte[] px, byte[] msg, byte[] sig) {
        if (px.length != 32 || sig == null || sig.length != 64) return false;
        byte[] compressed = new byte[33];
        compressed[0] = 2;
        System.arraycopy(px, 0, compressed, 1, 32);
        ECPoint p = CURVE.getCurve().decodePoint(compressed);
        byte[] rx = Arrays.copyOf(sig, 32);
        // s is not checked against the group order here, though BIP340 verification rejects an s
        // at or above it.
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
        BigInteger e = new BigInteger(1, tagged("BIP0340/challenge", rx, px, msg)).mod(N);
        ECPoint r = G.multiply(s).subtract(p.multiply(e)).normalize();
        return !r.isInfinity() && !r.getAffineYCoord().toBigInteger().testBit(0) && Arrays.equals(r.getAffineXCoord().getEncoded(), rx);
    }

    private static byte[] tagged(String tag, byte[]... parts) {
        byte[] t = Sha256Hash.hash(tag.getBytes(StandardCharsets.UTF_8));
        java.security.MessageDigest md = Sha256Hash.newDigest();
        md.update(t);
        md.update(t);
        for (byte[] p : parts) md.update(p);
        return md.digest();
    }
}
