// Stand-in for the native library core-lib: the static methods the JNI forwarders (stubs/native) call, one per NativeBridge external.
package corelib;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import org.bitcoinj.base.Base58;
import org.bitcoinj.base.Coin;
import org.bitcoinj.base.Sha256Hash;
import org.bitcoinj.base.VarInt;
import org.bitcoinj.base.internal.ByteUtils;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.crypto.internal.CryptoUtils;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptChunk;
import org.bitcoinj.script.ScriptPattern;

/**
 * Imitates the native core-lib with one static wallet, network choice, sync flag, pinned peer and
 * callback, and many entry points lock on the class. Creating or recovering a wallet checks the
 * phrase, turns it into a seed and builds a Wallet. Address, signing and spending calls go through
 * w(), which throws when no wallet is loaded, while several queries return zero, empty or null
 * instead. Peer counts, heights and history come from Ledger.get(): sync runs only while syncing
 * is on and a wallet is loaded, and it tells the callback of each transaction it finds. Payments,
 * sweeps and asset transfers are built with bitcoinj, their fees estimated from input and output
 * counts. They are signed by sign(), and publishing posts them to the ledger and registers them
 * with the wallet.
 */
public final class CoreLib {
    private static Net net = Net.MAIN;
    private static Wallet wallet;
    private static boolean syncing, dandelion;
    private static String pinnedPeer;
    private static io.calmetia.core.bridge.NativeCallback callback;

    private CoreLib() {}

    // ---- words and wallet ----

    public static String generateMnemonic(int entropyBits) {
        byte[] entropy = new byte[entropyBits / 8];
        new SecureRandom().nextBytes(entropy);
        return String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
    }

    public static boolean isValidMnemonic(String phrase) {
        try {
            MnemonicCode.INSTANCE.check(words(phrase));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] mnemonicToSeed(byte[] phraseBytes, byte[] passphrase) {
        return MnemonicCode.toSeed(words(new String(phraseBytes, StandardCharsets.UTF_8)), passphrase == null ? "" : new String(passphrase, StandardCharsets.UTF_8));
    }

    public static synchronized boolean createWalletFromBytes(byte[] phraseBytes, byte[] passphrase) {
        return load(phraseBytes, passphrase, Math.max(Ledger.get().height(), 0));
    }

    public static synchronized boolean recoverWalletFromBytes(byte[] phraseBytes, long creationTimestamp, byte[] passphrase) {
        return load(phraseBytes, passphrase, 0);
    }

    private static boolean load(byte[] phraseBytes, byte[] passphrase, long birth) {
        if (!isValidMnemonic(new String(phraseBytes, StandardCharsets.UTF_8))) return false;
        wallet = new Wallet(mnemonicToSeed(phraseBytes, passphrase), net, birth);
        return true;
    }

    public static synchronized boolean isWalletLoaded() { return wallet != null; }

    public static synchronized void lockSession() { wallet = null; }

    public static synchronized void setNetwork(boolean isTestnet) { net = isTestnet ? Net.TEST : Net.MAIN; }

    private static List<String> words(String phrase) {
        return Arrays.asList(phrase.trim().toLowerCase().split("\\s+"));
    }

    private static Wallet w() {
        if (wallet == null) throw new IllegalStateException("no wallet loaded");
        return wallet;
    }

    // ---- sync and peers: the ledger stands in for the network ----

    public static synchronized void startSync() { syncing = true; sync(); }
    public static synchronized void stopSync() { syncing = false; }
    public static synchronized void forceReconnect() { sync(); }
    public static synchronized void keepAlivePeers() { if (syncing) sync(); }
    public static synchronized int rerequestHeadersFromTip() { sync(); return 0; }
    public static synchronized boolean reanchorCompactFilterChainAtFloor() { sync(); return wallet != null; }

    public static synchronized void rescan() {
        if (wallet != null) wallet.txs.clear();
        sync();
    }

    private static void sync() {
        if (wallet == null || !syncing) return;
        Set<String> known = new HashSet<>(wallet.txs.keySet());
        wallet.sync(Ledger.get());
        // The handler hears of each transaction this sync found: sent - received, negative when incoming.
        if (callback != null) for (Ledger.Tx t : new ArrayList<>(wallet.txs.values())) if (!known.contains(t.txid)) {
            long[] f = wallet.flows(t.tx);
            callback.onTransaction(t.txid, f[1] > 0, f[1] - f[0]);
        }
    }

    public static synchronized void setCallbackHandler(io.calmetia.core.bridge.NativeCallback handler) { callback = handler; }

    public static synchronized int getPeerCount() { return syncing ? Ledger.get().peers() : 0; }
    public static synchronized long getLastBlockHeight() { return wallet == null ? 0 : Math.max(wallet.syncedHeight, 0); }
    public static long getEstimatedBlockHeight() { return Math.max(Ledger.get().height(), 0); }
    public static synchronized long getLowestNeededHeight() { return getLastBlockHeight(); }
    public static synchronized int getCFChainTipHeight() { return (int) getLastBlockHeight(); }
    public static long getCheckpointTimeAtOrBelow(long height) { return Ledger.get().timeAtOrBelow(height); }
    public static synchronized long getWalletBirthCheckpointHeight() { return wallet == null ? 0 : wallet.birthHeight; }
    /** {blocks scanned, blocks known, holes, abandoned} */
    public static synchronized long[] getCfScanLedgerCounts() {
        return new long[]{wallet == null ? 0 : wallet.syncedHeight + 1, Ledger.get().height() + 1, 0, 0};
    }
    public static long[] getCfScanLedgerHoleRanges() { return new long[0]; }
    public static int getConvoyWindow() { return 1; }
    public static int getConvoyAbandonmentPending() { return 0; }
    public static String lockHolderInfo() { return null; }

    public static synchronized void setPinnedPeer(String ip, int port, boolean exclusive) { pinnedPeer = ip + ":" + port; }
    public static synchronized void clearPinnedPeer() { pinnedPeer = null; }
    /** 1 connecting, 3 serving, 0 dark: the pinned peer serves while sync runs. */
    public static synchronized int compactFilterPeerStatus(String ip, int port) {
        if (!(ip + ":" + port).equals(pinnedPeer)) return 0;
        return syncing ? 3 : 1;
    }
    public static void clearSocksProxy() {}
    public static synchronized void setDandelionEnabled(boolean enabled) { dandelion = enabled; }

    public static synchronized String sendCommand(String command) {
        if (!"status".equals(command)) return "unknown command";
        return "peers=" + getPeerCount() + " height=" + getLastBlockHeight() + " tip=" + getEstimatedBlockHeight()
                + " wallet=" + (wallet != null) + " dandelion=" + dandelion;
    }

    // ---- addresses ----

    public static synchronized String getReceiveAddress(int index, int format) { return w().address(format, 0, index); }
    public static synchronized String getChangeAddress(int index, int format) { return w().address(format, 1, index); }

    public static synchronized String dumpAllAddresses() {
        StringBuilder b = new StringBuilder();
        for (String s : w().keys.keySet()) b.append(net.address(ByteUtils.parseHex(s))).append('\n');
        return b.toString();
    }

    public static synchronized boolean isValidAddress(String address) { return net.script(address.trim()) != null; }

    public static synchronized byte[] addressToScriptPubKey(String address) {
        byte[] s = net.script(address.trim());
        if (s == null) throw new IllegalArgumentException("not an address: " + address);
        return s;
    }

    public static synchronized String getServerPubKey() {
        return wallet == null ? null : ByteUtils.formatHex(wallet.key(1, 0, 0).getPubKey());
    }

    /** Receive addresses (gapExternal) then change addresses (gapInternal) under [prefixPath] of the seed's [hmacKey] master. */
    public static synchronized String[] deriveAddresses(byte[] seed, String hmacKey, int[] prefixPath, int gapExternal, int gapInternal, int addressFormat) {
        DeterministicKey account = Wallet.derive(master(seed, hmacKey), prefixPath);
        String[] out = new String[gapExternal + gapInternal];
        for (int i = 0; i < out.length; i++) {
            int chain = i < gapExternal ? 0 : 1;
            ECKey k = HDKeyDerivation.deriveChildKey(HDKeyDerivation.deriveChildKey(account, chain), chain == 0 ? i : i - gapExternal);
            out[i] = net.address(Net.script(k, addressFormat));
        }
        return out;
    }

    private static DeterministicKey master(byte[] seed, String hmacKey) {
        byte[] i;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA512");
            mac.init(new javax.crypto.spec.SecretKeySpec(hmacKey.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            i = mac.doFinal(seed);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return HDKeyDerivation.createMasterPrivKeyFromBytes(Arrays.copyOfRange(i, 0, 32), Arrays.copyOfRange(i, 32, 64));
    }

    // ---- history and coins ----

    public static synchronized long getBalance() { return wallet == null ? 0 : wallet.balance(); }

    public static synchronized int getTransactionCount() { return wallet == null ? 0 : wallet.txs.size(); }

    /** One line per transaction: txid|net amount|time|height (Int.MAX_VALUE unconfirmed)|fee|received|sent|address */
    public static synchronized String getTransactionDetails() {
        if (wallet == null) return "";
        StringBuilder b = new StringBuilder();
        for (Ledger.Tx t : wallet.txs.values()) {
            long[] f = wallet.flows(t.tx);
            long in = 0, out = 0;
            boolean allKnown = true;
            for (TransactionInput i : t.tx.getInputs()) {
                TransactionOutput p = wallet.prevOut(i);
                if (p == null) allKnown = false; else in += p.getValue().value;
            }
            for (TransactionOutput o : t.tx.getOutputs()) out += o.getValue().value;
            String address = "";
            for (TransactionOutput o : t.tx.getOutputs()) {
                boolean mine = wallet.keys.containsKey(ByteUtils.formatHex(o.getScriptBytes()));
                if (f[1] > 0 ? !mine : mine) { address = String.valueOf(net.address(o.getScriptBytes())); break; }
            }
            b.append(t.txid).append('|').append(f[0] - f[1]).append('|').append(t.time).append('|')
                    .append(t.confirmed() ? t.height : Integer.MAX_VALUE).append('|').append(allKnown && f[1] > 0 ? in - out : 0)
                    .append('|').append(f[0]).append('|').append(f[1]).append('|').append(address).append('\n');
        }
        return b.toString();
    }

    public static synchronized List<Long> getPending() {
        List<Long> out = new ArrayList<>();
        if (wallet != null) for (Ledger.Tx t : wallet.txs.values()) if (!t.confirmed()) {
            long[] f = wallet.flows(t.tx);
            out.add(f[0] - f[1]);
        }
        return out;
    }

    public static synchronized List<app.hub.api.SelnoBexClient.FeeStats> getHubInfo() {
        List<app.hub.api.SelnoBexClient.FeeStats> out = new ArrayList<>();
        if (wallet != null) for (Ledger.Tx t : wallet.txs.values()) {
            if (wallet.flows(t.tx)[1] == 0) continue;
            long fee = 0;
            boolean allKnown = true;
            for (TransactionInput i : t.tx.getInputs()) {
                TransactionOutput p = wallet.prevOut(i);
                if (p == null) allKnown = false; else fee += p.getValue().value;
            }
            for (TransactionOutput o : t.tx.getOutputs()) fee -= o.getValue().value;
            if (allKnown) out.add(new app.hub.api.SelnoBexClient.FeeStats(t.txid, fee, t.raw.length));
        }
        return out;
    }

    public static synchronized String[] getAllTransactionHashes() {
        return wallet == null ? new String[0] : wallet.txs.keySet().toArray(new String[0]);
    }

    /** One line per coin: txid|vout|value|scriptHex */
    public static synchronized String getSpendableCalmeTiaUtxos() {
        StringBuilder b = new StringBuilder();
        if (wallet != null) for (Object[] u : wallet.unspent()) {
            TransactionOutput o = (TransactionOutput) u[2];
            b.append(((Ledger.Tx) u[0]).txid).append('|').append(u[1]).append('|').append(o.getValue().value)
                    .append('|').append(ByteUtils.formatHex(o.getScriptBytes())).append('\n');
        }
        return b.toString();
    }

    /** 0 spent, 1 unspent, -1 unknown to the ledger. */
    public static int outpointSpentState(String txHashHex, int vout) {
        Ledger.Tx t = Ledger.get().tx(txHashHex);
        if (t == null || vout < 0 || vout >= t.tx.getOutputs().size()) return -1;
        return Ledger.get().spender(txHashHex, vout) != null ? 0 : 1;
    }

    /** Per "txid|vout": 1 an unspent coin of the wallet, 0 spent, -1 unknown. */
    public static synchronized int[] classifyOutpoints(String[] outpoints) {
        Set<String> mine = unspentKeys();
        int[] out = new int[outpoints.length];
        for (int i = 0; i < outpoints.length; i++) {
            String[] p = outpoints[i].split("\\|");
            out[i] = mine.contains(outpoints[i].toLowerCase()) ? 1 : p.length == 2 ? outpointSpentState(p[0], Integer.parseInt(p[1])) == 0 ? 0 : -1 : -1;
        }
        return out;
    }

    /** {count, total value} of the wallet's spendable coins missing from [outpoints]. */
    public static synchronized long[] spendableNotListed(String[] outpoints) {
        Set<String> listed = new HashSet<>();
        for (String o : outpoints) listed.add(o.toLowerCase());
        long count = 0, total = 0;
        if (wallet != null) for (Object[] u : wallet.unspent()) if (!listed.contains(((Ledger.Tx) u[0]).txid + "|" + u[1])) {
            count++;
            total += ((TransactionOutput) u[2]).getValue().value;
        }
        return new long[]{count, total};
    }

    private static Set<String> unspentKeys() {
        Set<String> s = new HashSet<>();
        if (wallet != null) for (Object[] u : wallet.unspent()) s.add(((Ledger.Tx) u[0]).txid + "|" + u[1]);
        return s;
    }

    public static synchronized boolean registerRawTransaction(byte[] rawTx, long blockHeight, long blockTimestamp) {
        return w().register(rawTx, blockHeight, blockTimestamp);
    }

    public static synchronized boolean confirmTransaction(String txHashHex, long blockHeight, long blockTimestamp) {
        Ledger.Tx t = wallet == null ? null : wallet.txs.get(txHashHex.toLowerCase());
        if (t == null || t.height == blockHeight) return false;
        t.height = (int) blockHeight;
        t.time = blockTimestamp;
        return true;
    }

    public static synchronized boolean registerAssetOutpoint(String txHashHex, int vout) {
        return w().assetOutpoints.add(txHashHex.toLowerCase() + "|" + vout);
    }

    public static synchronized void addWatchedAddresses(String[] addrs) {
        for (String a : addrs) {
            byte[] s = net.script(a);
            if (s != null) w().watched.add(ByteUtils.formatHex(s));
        }
        sync();
    }

    /** Per transaction: height (4), time (8), length (4), bytes. */
    public static synchronized byte[] getSerializedTransactions() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (wallet != null) for (Ledger.Tx t : wallet.txs.values()) {
            ByteBuffer b = ByteBuffer.allocate(16 + t.raw.length).putInt(t.height).putLong(t.time).putInt(t.raw.length).put(t.raw);
            out.writeBytes(b.array());
        }
        return out.toByteArray();
    }

    public static synchronized byte[] getSerializedTransactionForHash(String txHashHex) {
        Ledger.Tx t = known(txHashHex);
        return t == null ? new byte[0] : t.raw;
    }

    private static Ledger.Tx known(String txid) {
        Ledger.Tx t = wallet == null ? null : wallet.txs.get(txid.toLowerCase());
        return t != null ? t : Ledger.get().tx(txid);
    }

    /** "index|amount|scriptHex" per output of a known transaction. */
    public static synchronized String[] getTransactionOutputsForHash(String txHashHex) {
        Ledger.Tx t = known(txHashHex);
        return t == null ? new String[0] : outputs(t.tx);
    }

    /** "prevTxid|prevIndex" per input of a known transaction. */
    public static synchronized String[] getTransactionInputsForHash(String txHashHex) {
        Ledger.Tx t = known(txHashHex);
        return t == null ? new String[0] : inputs(t.tx);
    }

    // ---- raw transactions ----

    private static Transaction parse(byte[] raw) { return Transaction.read(ByteBuffer.wrap(raw)); }

    private static String[] outputs(Transaction tx) {
        List<TransactionOutput> outs = tx.getOutputs();
        String[] r = new String[outs.size()];
        for (int i = 0; i < r.length; i++)
            r[i] = i + "|" + outs.get(i).getValue().value + "|" + ByteUtils.formatHex(outs.get(i).getScriptBytes());
        return r;
    }

    private static String[] inputs(Transaction tx) {
        return tx.getInputs().stream().map(i -> i.getOutpoint().hash() + "|" + i.getOutpoint().index()).toArray(String[]::new);
    }

    public static String rawTransactionId(byte[] rawTx) { return parse(rawTx).getTxId().toString(); }
    public static String[] getRawTransactionInputs(byte[] rawTx) { return inputs(parse(rawTx)); }
    public static String[] getRawTransactionOutputs(byte[] rawTx) { return outputs(parse(rawTx)); }

    /** The pushes of the first OP_RETURN output, joined; null without one. */
    public static byte[] getOpReturnData(byte[] rawTx) {
        for (TransactionOutput o : parse(rawTx).getOutputs()) {
            Script s = Script.parse(o.getScriptBytes());
            if (!ScriptPattern.isOpReturn(s)) continue;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (ScriptChunk c : s.getChunks()) if (c.data != null) b.writeBytes(c.data);
            return b.toByteArray();
        }
        return null;
    }

    /** DigiAssets transactions carry "DA" at the head of their OP_RETURN data. */
    public static boolean isAssetTransaction(byte[] rawTx) {
        byte[] d = getOpReturnData(rawTx);
        return d != null && d.length >= 2 && d[0] == 'D' && d[1] == 'A';
    }

    /** DigiAssets asset id: base58check of a lock/aggregation prefix, hash160("txid:vout") and the divisibility. */
    public static String deriveIssuanceAssetId(String firstInputTxidHex, int firstInputVout, boolean locked, int aggregation, int divisibility) {
        int[] prefixes = locked ? new int[]{0x2e37, 0x2e6b, 0x2e4e} : new int[]{0x20ce, 0x2102, 0x20e4};
        int prefix = prefixes[aggregation];
        byte[] hash = CryptoUtils.sha256hash160((firstInputTxidHex + ":" + firstInputVout).getBytes(StandardCharsets.UTF_8));
        byte[] payload = ByteBuffer.allocate(22).put((byte) (prefix & 0xff)).put(hash).put((byte) divisibility).array();
        return Base58.encodeChecked(prefix >> 8, payload);
    }

    // ---- building, signing, publishing ----

    /** An unsigned payment from the wallet's coins, change to a fresh change address of the first coin's format. */
    public static synchronized byte[] createTransaction(String toAddress, long amountSatoshis, long feePerKb) {
        byte[] to = net.script(toAddress);
        if (to == null || amountSatoshis <= 0) throw new IllegalArgumentException("bad address or amount");
        Transaction tx = new Transaction();
        tx.addOutput(Coin.valueOf(amountSatoshis), Script.parse(to));
        long in = 0;
        int format = 0;
        List<Object[]> coins = w().unspent();
        coins.sort((a, b) -> Long.compare(((TransactionOutput) b[2]).getValue().value, ((TransactionOutput) a[2]).getValue().value));
        for (Object[] u : coins) {
            if (in >= amountSatoshis + fee(tx, feePerKb)) break;
            TransactionOutput o = (TransactionOutput) u[2];
            if (tx.getInputs().isEmpty()) format = wallet.paths.get(ByteUtils.formatHex(o.getScriptBytes()))[0];
            tx.addInput(new TransactionInput(tx, new byte[0], new TransactionOutPoint((int) u[1], Sha256Hash.wrap(((Ledger.Tx) u[0]).txid)), o.getValue()));
            in += o.getValue().value;
        }
        long change = in - amountSatoshis - fee(tx, feePerKb) - 34 * feePerKb / 1000;
        if (in < amountSatoshis + fee(tx, feePerKb)) throw new IllegalStateException("insufficient funds");
        if (change > 546) tx.addOutput(Coin.valueOf(change), Script.parse(Net.script(wallet.key(format, 1, wallet.freshChange(format)), format)));
        return tx.serialize();
    }

    private static long fee(Transaction tx, long feePerKb) {
        return (10 + 148L * tx.getInputs().size() + 34L * tx.getOutputs().size()) * feePerKb / 1000;
    }

    /** Signs every input that spends one of the wallet's coins. */
    public static synchronized byte[] signTransaction(byte[] unsignedTx) {
        Transaction tx = parse(unsignedTx);
        sign(tx, in -> w().prevOut(in), s -> wallet.keys.get(s));
        return tx.serialize();
    }

    /** Signs the inputs of [tx]: P2PKH in the scriptSig, P2WPKH in the witness, P2SH-P2WPKH in both. */
    private static void sign(Transaction tx, Function<TransactionInput, TransactionOutput> prevs, Function<String, ECKey> keys) {
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput in = tx.getInput(i);
            TransactionOutput prev = prevs.apply(in);
            ECKey key = prev == null ? null : keys.apply(ByteUtils.formatHex(prev.getScriptBytes()));
            if (key == null) continue;
            Script spk = Script.parse(prev.getScriptBytes());
            if (ScriptPattern.isP2PKH(spk)) {
                TransactionSignature sig = tx.calculateSignature(i, key, spk, Transaction.SigHash.ALL, false);
                tx.replaceInput(i, in.withScriptSig(ScriptBuilder.createInputScript(sig, key)));
            } else {
                Script code = ScriptBuilder.createP2PKHOutputScript(key);
                TransactionSignature sig = tx.calculateWitnessSignature(i, key, code, prev.getValue(), Transaction.SigHash.ALL, false);
                TransactionInput signed = in.withWitness(TransactionWitness.redeemP2WPKH(sig, key));
                if (ScriptPattern.isP2SH(spk)) signed = signed.withScriptSig(new ScriptBuilder().data(Net.redeem(key)).build());
                tx.replaceInput(i, signed);
            }
        }
    }

    /** Posts to the ledger; returns the txid, or "" when the ledger refuses it. */
    public static synchronized String publishTransaction(byte[] signedTx) {
        try {
            String txid = Ledger.get().post(signedTx);
            if (wallet != null) wallet.register(signedTx, 0, 0);
            return txid;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Bitcoin-style signed message (compact, base64) under the coin's own header, by receive key 0 of [addressFormat]. */
    public static synchronized String signMessage(String message, int addressFormat) {
        return signWith(w().key(addressFormat, 0, 0), message, addressFormat);
    }

    /** Identity sign-in: [message] (the site's request URI, naming [siteUri]) signed by legacy receive key [index]; null when it doesn't name the site. */
    public static synchronized String signIdentityMessage(String message, String siteUri, int index) {
        if (wallet == null || siteUri.isEmpty() || !message.contains(siteUri)) return null;
        return signWith(w().key(0, 0, index), message, 0);
    }

    private static String signWith(ECKey key, String message, int addressFormat) {
        byte[] header = "DigiByte Signed Message:\n".getBytes(StandardCharsets.UTF_8);
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(VarInt.of(header.length).serialize());
        b.writeBytes(header);
        b.writeBytes(VarInt.of(body.length).serialize());
        b.writeBytes(body);
        Sha256Hash hash = Sha256Hash.twiceOf(b.toByteArray());
        ECKey.ECDSASignature sig = key.sign(hash);
        int recId = 0;
        for (; recId < 4; recId++) {
            ECKey r = ECKey.recoverFromSignature(recId, sig, hash, true);
            if (r != null && Arrays.equals(key.getPubKey(), r.getPubKey())) break;
        }
        byte[] out = new byte[65];
        out[0] = (byte) (recId + new int[]{31, 39, 35}[addressFormat]);
        System.arraycopy(ByteUtils.bigIntegerToBytes(sig.r, 32), 0, out, 1, 32);
        System.arraycopy(ByteUtils.bigIntegerToBytes(sig.s, 32), 0, out, 33, 32);
        return Base64.getEncoder().encodeToString(out);
    }

    // ---- sweeps and asset transfers from parallel arrays ----

    /** Adds inputs spending txids[i]:vouts[i] of amounts[i] paying to scripts[i]; returns their prev outputs by outpoint. */
    private static java.util.Map<String, TransactionOutput> addInputs(Transaction tx, String[] txids, int[] vouts, long[] amounts, String[] scripts) {
        java.util.Map<String, TransactionOutput> prevs = new java.util.HashMap<>();
        for (int i = 0; i < txids.length; i++) {
            TransactionOutPoint op = new TransactionOutPoint(vouts[i], Sha256Hash.wrap(txids[i]));
            tx.addInput(new TransactionInput(tx, new byte[0], op, Coin.valueOf(amounts[i])));
            prevs.put(op.hash() + "|" + op.index(), new TransactionOutput(null, Coin.valueOf(amounts[i]), ByteUtils.parseHex(scripts[i])));
        }
        return prevs;
    }

    /** Outputs: scripts[i] when given, else the script of addresses[i]. */
    private static void addOutputs(Transaction tx, String[] addresses, long[] amounts, String[] scripts) {
        for (int i = 0; i < amounts.length; i++) {
            boolean raw = scripts != null && i < scripts.length && scripts[i] != null && scripts[i].matches("([0-9a-fA-F]{2})+");
            byte[] s = raw ? ByteUtils.parseHex(scripts[i]) : net.script(addresses[i]);
            if (s == null) throw new IllegalArgumentException("bad output " + i);
            tx.addOutput(Coin.valueOf(amounts[i]), Script.parse(s));
        }
    }

    /** Keys of a foreign seed: [prefixPath]/chain/index per input, by the script they pay to. */
    private static java.util.Map<String, ECKey> foreignKeys(byte[] seed, String hmacKey, int[] prefixPath, int[] chains, int[] indices, String[] scripts) {
        DeterministicKey account = Wallet.derive(master(seed, hmacKey), prefixPath);
        java.util.Map<String, ECKey> keys = new java.util.HashMap<>();
        for (int i = 0; i < chains.length; i++)
            keys.put(scripts[i].toLowerCase(), HDKeyDerivation.deriveChildKey(HDKeyDerivation.deriveChildKey(account, chains[i]), indices[i]));
        return keys;
    }

    private static String signed(Transaction tx, java.util.Map<String, TransactionOutput> prevs, java.util.Map<String, ECKey> keys) {
        sign(tx, in -> prevs.get(in.getOutpoint().hash() + "|" + in.getOutpoint().index()), keys::get);
        return ByteUtils.formatHex(tx.serialize());
    }

    public static synchronized String buildAndSignLegacySweep(byte[] seedBytes, String hmacKey, int[] prefixPath, String[] txidsHex, int[] vouts,
            long[] amounts, int[] chainIndices, int[] addressIndices, String[] scriptPubKeysHex, String destAddress, long feePerKb) {
        try {
            Transaction tx = new Transaction();
            java.util.Map<String, TransactionOutput> prevs = addInputs(tx, txidsHex, vouts, amounts, scriptPubKeysHex);
            long value = Arrays.stream(amounts).sum() - fee(tx, feePerKb) - 34 * feePerKb / 1000;
            if (value <= 546) return null;
            addOutputs(tx, new String[]{destAddress}, new long[]{value}, null);
            return signed(tx, prevs, foreignKeys(seedBytes, hmacKey, prefixPath, chainIndices, addressIndices, scriptPubKeysHex));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Foreign inputs to the given outputs; what is left after the fee goes to the wallet's change address. */
    public static synchronized String buildAndSignForeignAssetTransfer(byte[] seedBytes, String hmacKey, int[] prefixPath, String[] txidsHex,
            int[] vouts, long[] amounts, int[] chainIndices, int[] addressIndices, String[] scriptPubKeysHex,
            String[] outputAddresses, long[] outputAmounts, String[] outputScriptsHex, long feePerKb) {
        try {
            Transaction tx = new Transaction();
            java.util.Map<String, TransactionOutput> prevs = addInputs(tx, txidsHex, vouts, amounts, scriptPubKeysHex);
            addOutputs(tx, outputAddresses, outputAmounts, outputScriptsHex);
            long change = Arrays.stream(amounts).sum() - Arrays.stream(outputAmounts).sum() - fee(tx, feePerKb) - 34 * feePerKb / 1000;
            if (change < 0) return null;
            if (change > 546) tx.addOutput(Coin.valueOf(change), Script.parse(Net.script(w().key(0, 1, wallet.freshChange(0)), 0)));
            return signed(tx, prevs, foreignKeys(seedBytes, hmacKey, prefixPath, chainIndices, addressIndices, scriptPubKeysHex));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The wallet's own coins to exactly the given outputs (the caller has counted fee and change). */
    public static synchronized String buildAndSignAssetTransferTx(String[] inputTxidsHex, int[] inputVouts, long[] inputAmounts,
            String[] inputScriptPubKeysHex, String[] outputAddresses, long[] outputAmounts, String[] outputScriptsHex) {
        try {
            Transaction tx = new Transaction();
            java.util.Map<String, TransactionOutput> prevs = addInputs(tx, inputTxidsHex, inputVouts, inputAmounts, inputScriptPubKeysHex);
            addOutputs(tx, outputAddresses, outputAmounts, outputScriptsHex);
            return signed(tx, prevs, w().keys);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- DigiDollar: taproot outputs whose cents an OP_RETURN "DD" record carries ----

    public static synchronized String[] deriveDigiDollarAddresses(byte[] seedBytes, int gapExternal, int gapInternal) {
        return Wallet.ddLines(HDKeyDerivation.createMasterPrivateKey(seedBytes), net, gapExternal, gapInternal).toArray(new String[0]);
    }

    public static synchronized String getDigiDollarTaprootKeyHex() {
        return wallet == null ? null : wallet.ddKeys.keySet().iterator().next().substring(4);
    }

    public static synchronized boolean isValidDigiDollarAddress(String addr) { return ddScript(addr) != null; }

    private static byte[] ddScript(String addr) {
        try {
            org.bitcoinj.base.SegwitAddress a = org.bitcoinj.base.SegwitAddress.fromBech32(addr.trim(), net.dd);
            return a.getWitnessVersion() == 1 ? ScriptBuilder.createOutputScript(a).program() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The wallet's first DigiDollar (taproot) receive address, "" with no wallet. */
    public static synchronized String getDigiDollarReceiveAddress() {
        return wallet == null ? "" : net.address(ByteUtils.parseHex(wallet.ddKeys.keySet().iterator().next()));
    }

    public static synchronized long getDigiDollarBalance() {
        long sum = 0;
        if (wallet != null) for (Object[] u : wallet.ddUnspent()) sum += (Long) u[2];
        return sum;
    }

    /** Spends the wallet's DigiDollar outputs (and coins for the fee) to [tdAddress]; returns the txid, "" when refused. */
    public static synchronized String sendDigiDollar(String tdAddress, long cents) {
        byte[] to = ddScript(tdAddress);
        if (to == null || cents <= 0 || getDigiDollarBalance() < cents) return "";
        Transaction tx = new Transaction();
        long have = 0;
        for (Object[] u : w().ddUnspent()) {
            if (have >= cents) break;
            tx.addInput(new TransactionInput(tx, new byte[0], new TransactionOutPoint((int) u[1], Sha256Hash.wrap(((Ledger.Tx) u[0]).txid)), Coin.ZERO));
            have += (Long) u[2];
        }
        int dd = tx.getInputs().size();
        tx.addOutput(Coin.ZERO, Script.parse(to));
        ByteBuffer record = ByteBuffer.allocate(have > cents ? 18 : 10).put((byte) 'D').put((byte) 'D').putLong(cents);
        if (have > cents) {
            tx.addOutput(Coin.ZERO, Script.parse(ByteUtils.parseHex(wallet.ddKeys.keySet().toArray(new String[0])[1])));
            record.putLong(have - cents);
        }
        tx.addOutput(Coin.ZERO, ScriptBuilder.createOpReturnScript(record.array()));
        long feePerKb = 10_000, in = 0;
        for (Object[] u : wallet.unspent()) {
            if (in >= fee(tx, feePerKb) + 546) break;
            TransactionOutput o = (TransactionOutput) u[2];
            tx.addInput(new TransactionInput(tx, new byte[0], new TransactionOutPoint((int) u[1], Sha256Hash.wrap(((Ledger.Tx) u[0]).txid)), o.getValue()));
            in += o.getValue().value;
        }
        long change = in - fee(tx, feePerKb) - 34 * feePerKb / 1000;
        if (change < 546) return "";
        tx.addOutput(Coin.valueOf(change), Script.parse(Net.script(wallet.key(0, 1, wallet.freshChange(0)), 0)));
        sign(tx, wallet::prevOut, s -> wallet.keys.get(s));
        for (int i = 0; i < dd; i++) {
            TransactionOutput prev = wallet.prevOut(tx.getInput(i));
            ECKey key = wallet.ddKeys.get(ByteUtils.formatHex(prev.getScriptBytes()));
            byte[] msg = tx.hashForWitnessSignature(i, prev.getScriptBytes(), prev.getValue(), Transaction.SigHash.ALL, false).getBytes();
            tx.replaceInput(i, tx.getInput(i).withWitness(TransactionWitness.of(Schnorr.sign(key.getPrivKey(), msg))));
        }
        return publishTransaction(tx.serialize());
    }
}
