package app.pin

import android.content.Context
import kdf.Argon2Params
import kdftypes.Argon2Type
import org.signal.argon2.Argon2
import storage.PrefsStore
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Stores and verifies the local PIN.
 *
 * Storage: only a slow KDF hash and its salt are persisted, hex-encoded, together
 * with the name of the KDF that produced the hash ("pin_method"), so Argon2id and
 * PBKDF2 entries can coexist.
 *
 * KDF policy:
 * - Preferred: Argon2id (memory-hard).
 * - Fallback: PBKDF2WithHmacSHA256 @ 600k iterations, used when Argon2id fails.
 *
 * Repeated wrong PINs lock verification for growing periods and, if enabled,
 * request a wipe after [WIPE_THRESHOLD] failures.
 */
class PinManager(context: Context) {

    @JvmField val prefs = PrefsStore(context)
    val argon2: Argon2Kdf = Argon2Kdf

    fun hasPin(): Boolean = prefs.preferences.contains(KEY_HASH)

    /**
     * Order matters: clock check, then lockout, then hashing. A locked call never runs the slow
     * KDF and never changes the failure count.
     */
    fun verifyPin(pin: String): PinResult {
        val now = System.currentTimeMillis()
        val lastFail = prefs.preferences.getLong(KEY_LAST_FAIL, 0L)
        // If the system clock went backwards, force a lockout so the attacker
        // can't reset the countdown by fiddling with the device clock.
        if (lastFail > 0 && now < lastFail) {
            // A backwards clock always costs the longest lockout. Storing now as the last failure
            // makes later checks compare against the new clock.
            val newLock = now + LOCKOUT_7_MS
            prefs.putLong(KEY_LOCKOUT_UNTIL, newLock)
            prefs.putLong(KEY_LAST_FAIL, now)
            return PinResult.Locked(lockedUntil = newLock)
        }
        val lockedUntil = prefs.preferences.getLong(KEY_LOCKOUT_UNTIL, 0L)
        // A lockout also blocks the correct PIN. The stored lockoutUntil must pass before any
        // comparison happens.
        if (now < lockedUntil) return PinResult.Locked(lockedUntil = lockedUntil)

        val stored = prefs.preferences.getString(KEY_HASH, null)
        // A missing hash or salt counts as a wrong PIN, so it raises the failure count like a real
        // mismatch.
        val check = if (stored == null) {
            PinCheck.MISMATCH
        } else {
            val saltHex = prefs.preferences.getString(KEY_SALT, null)
            if (saltHex == null) {
                PinCheck.MISMATCH
            } else {
                val saltBytes = hexToBytes(saltHex)
                // Entries without a stored method are treated as PBKDF2.
                val kdf = prefs.preferences.getString(KEY_KDF, null) ?: "pbkdf2"

                when (kdf) {
                    "argon2id" -> {
                        // The stored salt is reused, so the same PIN gives the same hex as when it
                        // was set.
                        val computed = argon2Hash(saltBytes, pin)
                        if (computed == null) {
                            // When Argon2id fails it reports UNAVAILABLE, not MISMATCH, so
                            // failures, lockout and wipe stay untouched.
                            PinCheck.UNAVAILABLE
                        } else if (constantTimeEquals(hexToBytes(computed.first), hexToBytes(stored))) {
                            PinCheck.MATCH
                        } else {
                            PinCheck.MISMATCH
                        }
                    }
                    else -> {
                        // Any method name other than "argon2id" is checked with PBKDF2.
                        if (constantTimeEquals(pbkdf2(saltBytes, pin), hexToBytes(stored))) {
                            PinCheck.MATCH
                        } else {
                            PinCheck.MISMATCH
                        }
                    }
                }
            }
        }

        return when (check) {
            PinCheck.MATCH -> {
                resetFailures()
                PinResult.Success
            }
            PinCheck.MISMATCH -> {
                // The count is committed synchronously before the result is returned, so a wrong
                // guess stays counted even if the process dies.
                val fails = prefs.preferences.getInt(KEY_FAIL_COUNT, 0) + 1
                prefs.preferences.edit().putInt(KEY_FAIL_COUNT, fails).commit()
                prefs.putLong(KEY_LAST_FAIL, now)
                // The wipe check runs before the lockout schedule. At the threshold it returns
                // Wipe and sets no lockout.
                if (prefs.preferences.getBoolean(KEY_WIPE_AFTER_N, false) && fails >= WIPE_THRESHOLD) {
                    prefs.preferences.edit().putBoolean(KEY_WIPE_PENDING, true).commit()
                    PinResult.Wipe
                } else {
                    // Failures 1–3 give no lock, 4 gives 1 min, 5 gives 5 min, 6 gives 30 min, 7
                    // or more give 60 min. For example, a 5th failure at t locks until t + 300000.
                    val nextLockMs = when {
                        fails <= 3 -> 0L
                        fails == 4 -> LOCKOUT_4_MS
                        fails == 5 -> LOCKOUT_5_MS
                        fails == 6 -> LOCKOUT_6_MS
                        else       -> LOCKOUT_7_MS
                    }
                    if (nextLockMs > 0L) {
                        val lockUntil = now + nextLockMs
                        prefs.putLong(KEY_LOCKOUT_UNTIL, lockUntil)
                        PinWrongAttempt(failCount = fails, lockedUntil = lockUntil)
                    } else {
                        // Clears any lockout left over, so only the newest failure decides the
                        // lock.
                        prefs.putLong(KEY_LOCKOUT_UNTIL, 0L)
                        PinWrongAttempt(failCount = fails, lockedUntil = null)
                    }
                }
            }
            // Nothing is counted, because no comparison took place.
            PinCheck.UNAVAILABLE -> PinResult.Unavailable
        }
    }

    fun setPin(pin: String) {
        // Each setPin draws a fresh 32-byte salt, so setting the same PIN twice stores different
        // hashes.
        val salt = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // Prefer Argon2id; fall back to PBKDF2 if Argon2id fails. The stored
        // method lets verifyPin pick the matching KDF.
        val (hashHex, kdf) = argon2Hash(salt, pin)
            ?: (pbkdf2(salt, pin).joinToString("") { "%02x".format(it) } to "pbkdf2")
        prefs.putString(KEY_HASH, hashHex)
        prefs.putString(KEY_SALT, salt.joinToString("") { "%02x".format(it) })
        // The stored method must match the KDF that made the hash, or verifyPin compares against
        // the wrong function.
        prefs.putString(KEY_KDF, kdf)
        // A new PIN starts with zero failures and no lockout.
        resetFailures()
    }

    fun resetFailures() {
        prefs.preferences.edit().putInt(KEY_FAIL_COUNT, 0).commit()
        prefs.putLong(KEY_LOCKOUT_UNTIL, 0L)
        prefs.putLong(KEY_LAST_FAIL, 0L)
    }

    companion object {
        private const val LOCKOUT_4_MS = 60_000L           // 1 min
        private const val LOCKOUT_5_MS = 300_000L          // 5 min
        private const val LOCKOUT_6_MS = 1_800_000L        // 30 min
        private const val LOCKOUT_7_MS = 3_600_000L        // 60 min
        /**
         * This only applies when the wipe preference is enabled. Otherwise failures just keep the
         * 60-minute lockout.
         */
        const val WIPE_THRESHOLD = 10

        private const val PBKDF2_ITERATIONS = 600_000

        private const val KEY_HASH = "pin_hash"
        private const val KEY_SALT = "pin_salt"
        private const val KEY_KDF = "pin_method"
        private const val KEY_FAIL_COUNT = "pin_fail_count"
        private const val KEY_WIPE_PENDING = "pin_wipe_pending"
        private const val KEY_WIPE_AFTER_N = "pin_wipe_after_n"
        private const val KEY_LOCKOUT_UNTIL = "pin_lockout_until"
        private const val KEY_LAST_FAIL = "pin_last_fail_at"
    }

    /**
     * Argon2id with a memory cost of 65536 and 4 iterations. Returns the hex
     * hash paired with "argon2id", or null when hashing fails.
     */
    fun argon2Hash(salt: ByteArray, pin: String): Pair<String, String>? {
        return try {
            val hasher = Argon2(
                Argon2Params(4).apply {
                    type = Argon2Type.Argon2id
                    memory = 65536
                    iterations = 4
                }
            )
            val out = hasher.hash(pin.toByteArray(Charsets.UTF_8), salt)
            out.output.joinToString("") { "%02x".format(it) } to "argon2id"
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * PBKDF2-HMAC-SHA256 with 600k iterations and a 256-bit output.
     */
    fun pbkdf2(salt: ByteArray, pin: String): ByteArray {
        // 256 bits gives 32 bytes, which is 64 hex characters once stored.
        val spec = PBEKeySpec(pin.toCharArray(), salt, PBKDF2_ITERATIONS, 256)
        val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        return skf.generateSecret(spec).encoded
    }

    fun hexToBytes(hex: String): ByteArray {
        // This expects pairs of hex digits. Non-hex text throws NumberFormatException, and "ff"
        // becomes byte -1, matching what was encoded.
        return hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    /** Compares two byte arrays in time independent of where they differ. */
    fun constantTimeEquals(first: ByteArray, second: ByteArray): Boolean {
        // Only the length can end the check early; both hash formats here are fixed-length.
        if (first.size != second.size) return false
        var diff = 0
        for (i in first.indices) {
            // Every byte pair is OR-ed into diff with no early exit, so the timing does not depend
            // on where the arrays differ.
            diff = diff or (first[i].toInt() xor second[i].toInt())
        }
        return diff == 0
    }
}
