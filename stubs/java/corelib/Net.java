// Stand-in for core-lib's coin rules: the coin's version bytes and bech32 prefixes, address <-> script (bitcoinj encodes).
package corelib;

import org.bitcoinj.base.Address;
import org.bitcoinj.base.Coin;
import org.bitcoinj.base.LegacyAddress;
import org.bitcoinj.base.Monetary;
import org.bitcoinj.base.Network;
import org.bitcoinj.base.SegwitAddress;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptPattern;

/** One network of the coin. Address formats: 0 legacy P2PKH, 1 bech32 P2WPKH, 2 P2SH-wrapped P2WPKH. */
public final class Net implements Network {
    public static final Net MAIN = new Net("main", 30, 63, 20, "dgb", "dd");
    public static final Net TEST = new Net("test", 126, 140, 1, "dgbt", "td");
    static final int[] PURPOSE = {44, 84, 49};

    final String id, hrp;
    final int p2pkh, p2sh, coinType;
    /** DigiDollar addresses: taproot keys under their own bech32m prefix. */
    final Net dd;

    private Net(String id, int p2pkh, int p2sh, int coinType, String hrp, String ddHrp) {
        this.id = id; this.p2pkh = p2pkh; this.p2sh = p2sh; this.coinType = coinType; this.hrp = hrp;
        this.dd = ddHrp == null ? null : new Net(id + "-dd", p2pkh, p2sh, coinType, ddHrp, null);
    }

    /** The output script of [key] in [format]. */
    static byte[] script(ECKey key, int format) {
        switch (format) {
            case 0: return ScriptBuilder.createP2PKHOutputScript(key).program();
            case 1: return ScriptBuilder.createP2WPKHOutputScript(key).program();
            case 2: return ScriptBuilder.createP2SHOutputScript(
                    org.bitcoinj.crypto.internal.CryptoUtils.sha256hash160(redeem(key))).program();
            default: throw new IllegalArgumentException("address format " + format);
        }
    }

    /** The P2SH redeem script of a wrapped P2WPKH key. */
    static byte[] redeem(ECKey key) {
        return ScriptBuilder.createP2WPKHOutputScript(key).program();
    }

    /** The address paying to [script], or null when it has none (OP_RETURN, bare scripts). */
    String address(byte[] script) {
        Script s;
        try { s = Script.parse(script); } catch (RuntimeException e) { return null; }
        if (ScriptPattern.isP2PKH(s)) return LegacyAddress.fromPubKeyHash(this, ScriptPattern.extractHashFromP2PKH(s)).toString();
        if (ScriptPattern.isP2SH(s)) return LegacyAddress.fromScriptHash(this, ScriptPattern.extractHashFromP2SH(s)).toString();
        if (ScriptPattern.isP2WH(s)) return SegwitAddress.fromHash(this, ScriptPattern.extractHashFromP2WH(s)).toBech32();
        if (ScriptPattern.isP2TR(s)) return SegwitAddress.fromProgram(dd != null ? dd : this, 1, ScriptPattern.extractOutputKeyFromP2TR(s)).toBech32();
        return null;
    }

    /** The output script of [address] on this network, or null when it isn't one. */
    byte[] script(String address) {
        Address a;
        try {
            a = address.startsWith(hrp + "1") ? SegwitAddress.fromBech32(address, this) : LegacyAddress.fromBase58(address, this);
        } catch (RuntimeException e) {
            return null;
        }
        return ScriptBuilder.createOutputScript(a).program();
    }

    @Override public String id() { return "calmetia." + id; }
    @Override public int legacyAddressHeader() { return p2pkh; }
    @Override public int legacyP2SHHeader() { return p2sh; }
    @Override public String segwitAddressHrp() { return hrp; }
    @Override public String uriScheme() { return "calmetia"; }
    @Override public boolean hasMaxMoney() { return true; }
    @Override public Monetary maxMoney() { return Coin.valueOf(21_000_000_000L * Coin.COIN.value); }
    @Override public boolean exceedsMaxMoney(Monetary m) { return m.getValue() > maxMoney().getValue(); }
}
