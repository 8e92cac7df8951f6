// Stand-in for the coin network: a small chain of blocks and a mempool, kept in memory on this machine.
package corelib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bitcoinj.base.Sha256Hash;
import org.bitcoinj.base.internal.ByteUtils;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.crypto.internal.CryptoUtils;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptPattern;

/**
 * Coins come into being only as the reward of a mined block ([mine]); every other transaction is
 * [post]ed, checked (inputs exist and are unspent, scripts and signatures verify, no more out than
 * in) and waits in the mempool until the next block.
 */
public final class Ledger {
    private static final Ledger INSTANCE = new Ledger();

    public static Ledger get() { return INSTANCE; }

    /** A transaction on the ledger: its bytes, and the block it is in (height -1 while in the mempool). */
    public static final class Tx {
        public final String txid;
        public final byte[] raw;
        public final Transaction tx;
        public int height = -1;
        public long time;

        Tx(byte[] raw) {
            this.raw = raw;
            this.tx = Transaction.read(ByteBuffer.wrap(raw));
            this.txid = tx.getTxId().toString();
            this.time = System.currentTimeMillis() / 1000;
        }

        public boolean confirmed() { return height >= 0; }
    }

    private final Map<String, Tx> txs = new LinkedHashMap<>();
    /** "txid|vout" of every spent output -> the spending txid. */
    private final Map<String, String> spentBy = new HashMap<>();
    private final List<Long> blockTimes = new ArrayList<>();

    /** Height of the last block, -1 before the first. */
    public synchronized int height() { return blockTimes.size() - 1; }
    /** Time of the highest block at or below [h], 0 before the first block. */
    public synchronized long timeAtOrBelow(long h) { return blockTimes.isEmpty() || h < 0 ? 0 : blockTimes.get((int) Math.min(h, blockTimes.size() - 1)); }

    /** How many nodes serve the ledger: this one. */
    public int peers() { return 1; }

    public synchronized Tx tx(String txid) { return txs.get(txid.toLowerCase()); }

    /** The txid spending output [vout] of [txid], or null. */
    public synchronized String spender(String txid, int vout) { return spentBy.get(txid.toLowerCase() + "|" + vout); }

    /** Every transaction paying to or spending from one of [scripts] (hex), in ledger order. */
    public synchronized List<Tx> touching(java.util.Set<String> scripts) {
        List<Tx> out = new ArrayList<>();
        for (Tx t : txs.values()) {
            boolean hit = t.tx.getOutputs().stream().anyMatch(o -> scripts.contains(ByteUtils.formatHex(o.getScriptBytes())));
            for (TransactionInput in : t.tx.getInputs()) {
                TransactionOutput prev = output(in.getOutpoint());
                hit |= prev != null && scripts.contains(ByteUtils.formatHex(prev.getScriptBytes()));
            }
            if (hit) out.add(t);
        }
        return out;
    }

    /** Mines a block: confirms the mempool and pays [reward] to [script] in a new coinbase. Returns the coinbase txid. */
    public synchronized String mine(byte[] script, long reward) {
        int h = height() + 1;
        Transaction cb = new Transaction();
        cb.addInput(new TransactionInput(cb, new ScriptBuilder().number(h).number(txs.size()).build().program(),
                new TransactionOutPoint(0xFFFFFFFFL, Sha256Hash.ZERO_HASH)));
        cb.addOutput(org.bitcoinj.base.Coin.valueOf(reward), Script.parse(script));
        Tx t = new Tx(cb.serialize());
        txs.put(t.txid, t);
        long time = Math.max(System.currentTimeMillis() / 1000, blockTimes.isEmpty() ? 0 : blockTimes.get(h - 1) + 1);
        blockTimes.add(time);
        for (Tx m : txs.values()) if (!m.confirmed()) { m.height = h; m.time = time; }
        return t.txid;
    }

    /** Checks [raw] and takes it into the mempool; returns its txid. Throws IllegalArgumentException when refused. */
    public synchronized String post(byte[] raw) {
        Tx t;
        try { t = new Tx(raw); } catch (RuntimeException e) { throw new IllegalArgumentException("malformed transaction"); }
        if (txs.containsKey(t.txid)) return t.txid;
        if (t.tx.getInputs().isEmpty() || t.tx.getOutputs().isEmpty()) throw new IllegalArgumentException("no inputs or outputs");
        long in = 0, out = 0;
        for (int i = 0; i < t.tx.getInputs().size(); i++) {
            TransactionInput input = t.tx.getInput(i);
            TransactionOutPoint op = input.getOutpoint();
            TransactionOutput prev = output(op);
            if (prev == null) throw new IllegalArgumentException("input " + i + " spends an unknown output");
            if (spentBy.containsKey(op.hash() + "|" + op.index())) throw new IllegalArgumentException("input " + i + " is already spent");
            verify(t.tx, i, prev);
            in += prev.getValue().value;
        }
        for (TransactionOutput o : t.tx.getOutputs()) {
            if (o.getValue().value < 0) throw new IllegalArgumentException("negative output");
            out += o.getValue().value;
        }
        if (out > in) throw new IllegalArgumentException("outputs exceed inputs");
        for (TransactionInput input : t.tx.getInputs()) spentBy.put(input.getOutpoint().hash() + "|" + input.getOutpoint().index(), t.txid);
        txs.put(t.txid, t);
        return t.txid;
    }

    private void verify(Transaction tx, int i, TransactionOutput prev) {
        Script spk = Script.parse(prev.getScriptBytes());
        TransactionInput input = tx.getInput(i);
        try {
            if (ScriptPattern.isP2TR(spk)) {
                byte[] msg = tx.hashForWitnessSignature(i, spk, prev.getValue(), Transaction.SigHash.ALL, false).getBytes();
                if (input.getWitness().getPushCount() != 1 || !Schnorr.verify(ScriptPattern.extractOutputKeyFromP2TR(spk), msg, input.getWitness().getPush(0)))
                    throw new IllegalArgumentException("bad Schnorr signature");
            } else if (ScriptPattern.isP2SH(spk) && input.hasWitness()) {
                // P2SH-wrapped P2WPKH: the scriptSig pushes the redeem script, the witness signs
                List<org.bitcoinj.script.ScriptChunk> chunks = input.getScriptSig().getChunks();
                byte[] redeem = chunks.isEmpty() ? new byte[0] : chunks.get(chunks.size() - 1).data;
                Script rs = Script.parse(redeem);
                if (!Arrays.equals(CryptoUtils.sha256hash160(redeem), ScriptPattern.extractHashFromP2SH(spk)) || !ScriptPattern.isP2WPKH(rs))
                    throw new IllegalArgumentException("bad redeem script");
                rs.correctlySpends(tx, i, input.getWitness(), prev.getValue(), rs, Script.ALL_VERIFY_FLAGS);
            } else {
                input.getScriptSig().correctlySpends(tx, i, input.getWitness(), prev.getValue(), spk, Script.ALL_VERIFY_FLAGS);
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("input " + i + " does not verify: " + e.getMessage());
        }
    }

    private TransactionOutput output(TransactionOutPoint op) {
        Tx prev = txs.get(op.hash().toString());
        return prev == null || op.index() >= prev.tx.getOutputs().size() ? null : prev.tx.getOutput(op.index());
    }

    /**
     * Issues an asset as an issuer would: a block pays [reward] to a fresh issuer key, whose signed transaction sends
     * 600 to [toScript] and carries [dataScript] (the issuance's OP_RETURN); a second block confirms it. Returns
     * the issuance txid (its first input, the issuer's coin "txid:0", names the asset).
     */
    public synchronized String issue(byte[] toScript, byte[] dataScript, long reward) {
        org.bitcoinj.crypto.ECKey issuer = new org.bitcoinj.crypto.ECKey();
        Script coin = ScriptBuilder.createP2PKHOutputScript(issuer);
        String funding = mine(coin.program(), reward);
        Transaction tx = new Transaction();
        tx.addOutput(org.bitcoinj.base.Coin.valueOf(600), Script.parse(toScript));
        tx.addOutput(org.bitcoinj.base.Coin.ZERO, Script.parse(dataScript));
        tx.addSignedInput(new TransactionOutPoint(0, Sha256Hash.wrap(funding)), coin, org.bitcoinj.base.Coin.valueOf(reward), issuer,
                Transaction.SigHash.ALL, false);
        String txid = post(tx.serialize());
        mine(coin.program(), 0);
        return txid;
    }

    /** Every transaction on the ledger, in ledger order. */
    public synchronized List<Tx> all() { return new ArrayList<>(txs.values()); }
}
