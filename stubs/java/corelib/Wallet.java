// Stand-in for core-lib's wallet: keys from the words (BIP39/BIP32 via bitcoinj), and its view of the ledger.
package corelib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bitcoinj.base.internal.ByteUtils;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.crypto.HDKeyDerivation;

/** Keys m/purpose'/coin'/0'/chain/index for each address format; the transactions sync found on the ledger. */
final class Wallet {
    static final int GAP = 20;

    final Net net;
    final long birthHeight;
    /** [format][chain] -> keys by index */
    private final DeterministicKey[][] chains = new DeterministicKey[3][2];
    /** script hex -> key; script hex -> {format, chain, index} */
    final Map<String, ECKey> keys = new LinkedHashMap<>();
    final Map<String, int[]> paths = new LinkedHashMap<>();
    /** DigiDollar: taproot script hex -> key, m/86'/coin'/0'/chain/index */
    final Map<String, ECKey> ddKeys = new LinkedHashMap<>();
    final Set<String> watched = new HashSet<>();
    final Set<String> assetOutpoints = new HashSet<>();
    /** txid -> transaction, in the order sync met them */
    final Map<String, Ledger.Tx> txs = new LinkedHashMap<>();
    int syncedHeight = -1;

    Wallet(byte[] seed, Net net, long birthHeight) {
        this.net = net;
        this.birthHeight = birthHeight;
        DeterministicKey master = HDKeyDerivation.createMasterPrivateKey(seed);
        for (int f = 0; f < 3; f++) {
            DeterministicKey account = derive(master, new int[]{Net.PURPOSE[f] | 0x80000000, net.coinType | 0x80000000, 0x80000000});
            for (int c = 0; c < 2; c++) {
                chains[f][c] = HDKeyDerivation.deriveChildKey(account, c);
                for (int i = 0; i < GAP; i++) {
                    String s = ByteUtils.formatHex(Net.script(key(f, c, i), f));
                    keys.put(s, key(f, c, i));
                    paths.put(s, new int[]{f, c, i});
                }
            }
        }
        for (String line : ddLines(master, net, GAP, GAP)) {
            String[] p = line.split("\\|");
            ddKeys.put("5120" + p[1], derive(master, ddPath(net, Integer.parseInt(p[2]), Integer.parseInt(p[3]))));
        }
    }

    static int[] ddPath(Net net, int chain, int index) {
        return new int[]{86 | 0x80000000, net.coinType | 0x80000000, 0x80000000, chain, index};
    }

    /** "address|x-only key hex|chain|index" for [gapExternal] receive and [gapInternal] change keys. */
    static List<String> ddLines(DeterministicKey master, Net net, int gapExternal, int gapInternal) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < gapExternal + gapInternal; i++) {
            int chain = i < gapExternal ? 0 : 1, index = chain == 0 ? i : i - gapExternal;
            byte[] x = Schnorr.xOnly(derive(master, ddPath(net, chain, index)));
            out.add(net.address(ByteUtils.parseHex("5120" + ByteUtils.formatHex(x))) + "|" + ByteUtils.formatHex(x) + "|" + chain + "|" + index);
        }
        return out;
    }

    /** Cents of each DigiDollar output of [tx] (by vout): OP_RETURN "DD" then 8 bytes per taproot output, in order. */
    static Map<Integer, Long> ddCents(Transaction tx) {
        Map<Integer, Long> out = new LinkedHashMap<>();
        byte[] data = null;
        for (TransactionOutput o : tx.getOutputs()) {
            byte[] b = o.getScriptBytes();
            if (b.length >= 4 && b[0] == 0x6a && b[2] == 'D' && b[3] == 'D') data = java.util.Arrays.copyOfRange(b, 4, b.length);
        }
        if (data == null) return out;
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(data);
        for (int v = 0; v < tx.getOutputs().size() && buf.remaining() >= 8; v++) {
            byte[] b = tx.getOutput(v).getScriptBytes();
            if (b.length == 34 && b[0] == 0x51 && b[1] == 0x20) out.put(v, buf.getLong());
        }
        return out;
    }

    /** The wallet's unspent DigiDollar outputs: {tx, vout, cents}. */
    List<Object[]> ddUnspent() {
        List<Object[]> out = new ArrayList<>();
        for (Ledger.Tx t : txs.values())
            for (Map.Entry<Integer, Long> e : ddCents(t.tx).entrySet())
                if (ddKeys.containsKey(ByteUtils.formatHex(t.tx.getOutput(e.getKey()).getScriptBytes())) && !spent(t.txid, e.getKey()))
                    out.add(new Object[]{t, e.getKey(), e.getValue()});
        return out;
    }

    static DeterministicKey derive(DeterministicKey key, int[] path) {
        for (int n : path) key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(n));
        return key;
    }

    DeterministicKey key(int format, int chain, int index) {
        return HDKeyDerivation.deriveChildKey(chains[format][chain], index);
    }

    String address(int format, int chain, int index) {
        return net.address(Net.script(key(format, chain, index), format));
    }

    /** Reads the ledger: every transaction touching the wallet's or watched scripts, and the height. */
    void sync(Ledger ledger) {
        Set<String> scripts = new HashSet<>(keys.keySet());
        scripts.addAll(watched);
        scripts.addAll(ddKeys.keySet());
        for (Ledger.Tx t : ledger.touching(scripts)) txs.put(t.txid, t);
        syncedHeight = ledger.height();
    }

    /**
     * Adds a transaction the app fetched itself (own node), or updates its block. A time of 0 is the block's own, as a
     * core holding the chain's headers stamps it (the ledger's blocks stand for those headers).
     */
    boolean register(byte[] raw, long height, long time) {
        Ledger.Tx t = new Ledger.Tx(raw);
        Ledger.Tx had = txs.putIfAbsent(t.txid, t);
        Ledger.Tx cur = had != null ? had : t;
        if (height > 0) { cur.height = (int) height; cur.time = time != 0 ? time : Ledger.get().timeAtOrBelow(height); }
        return had == null;
    }

    boolean spent(String txid, int vout) {
        for (Ledger.Tx t : txs.values())
            for (TransactionInput in : t.tx.getInputs())
                if (in.getOutpoint().index() == vout && in.getOutpoint().hash().toString().equals(txid)) return true;
        return false;
    }

    /** The wallet's unspent coins: {txid, vout}, skipping asset outpoints and DigiDollar outputs. */
    List<Object[]> unspent() {
        List<Object[]> out = new ArrayList<>();
        for (Ledger.Tx t : txs.values()) {
            List<TransactionOutput> outs = t.tx.getOutputs();
            for (int v = 0; v < outs.size(); v++) {
                String s = ByteUtils.formatHex(outs.get(v).getScriptBytes());
                if (keys.containsKey(s) && !spent(t.txid, v) && !assetOutpoints.contains(t.txid + "|" + v))
                    out.add(new Object[]{t, v, outs.get(v)});
            }
        }
        return out;
    }

    /** The wallet's own output being spent by [in], or null. */
    TransactionOutput prevOut(TransactionInput in) {
        Ledger.Tx prev = txs.get(in.getOutpoint().hash().toString());
        if (prev == null) prev = Ledger.get().tx(in.getOutpoint().hash().toString());
        long i = in.getOutpoint().index();
        return prev == null || i >= prev.tx.getOutputs().size() ? null : prev.tx.getOutput(i);
    }

    /** {received, sent} of a transaction for this wallet. */
    long[] flows(Transaction tx) {
        long received = 0, sent = 0;
        for (TransactionOutput o : tx.getOutputs())
            if (keys.containsKey(ByteUtils.formatHex(o.getScriptBytes()))) received += o.getValue().value;
        for (TransactionInput in : tx.getInputs()) {
            TransactionOutput p = prevOut(in);
            if (p != null && keys.containsKey(ByteUtils.formatHex(p.getScriptBytes()))) sent += p.getValue().value;
        }
        return new long[]{received, sent};
    }

    long balance() {
        long sum = 0;
        for (Object[] u : unspent()) sum += ((TransactionOutput) u[2]).getValue().value;
        return sum;
    }

    /** The first change index no known transaction pays to yet. */
    int freshChange(int format) {
        for (int i = 0; i < GAP; i++) {
            String s = ByteUtils.formatHex(Net.script(key(format, 1, i), format));
            boolean used = txs.values().stream().anyMatch(t -> t.tx.getOutputs().stream()
                    .anyMatch(o -> ByteUtils.formatHex(o.getScriptBytes()).equals(s)));
            if (!used) return i;
        }
        return 0;
    }
}
