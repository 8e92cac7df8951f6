/*
 * Tests PinManager's PIN storage and failure handling through its preferences. A new PIN is stored
 * with argon2id and verifies only when right, and a stored PBKDF2 entry still verifies. Failures
 * lock for growing periods, and a last-failure time in the future locks for an hour. With wipe
 * enabled, the tenth failure returns Wipe.
 */
package app.pin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val pins = PinManager(context)
    private val prefs = pins.prefs.preferences

    @Test
    fun setPinStoresArgon2idAndVerifiesOnlyTheRightPin() {
        assertFalse(pins.hasPin())
        pins.setPin("123456")
        assertTrue(pins.hasPin())
        assertEquals("argon2id", prefs.getString("pin_method", null))
        assertEquals(PinResult.Success, pins.verifyPin("123456"))
        // A wrong PIN counts one failure and sets no lockout yet.
        assertEquals(PinWrongAttempt(failCount = 1, lockedUntil = null), pins.verifyPin("654321"))
        // a success clears the count
        assertEquals(PinResult.Success, pins.verifyPin("123456"))
        assertEquals(0, prefs.getInt("pin_fail_count", -1))
    }

    @Test
    fun pbkdf2EntriesStillVerify() {
        // A fixed 32-byte salt, bytes 0 to 31, makes the entry reproducible.
        val salt = ByteArray(32) { it.toByte() }
        // Only the hash and the salt are written, as lowercase hex, with no pin_method key, and
        // verification still succeeds.
        prefs.edit().putString("pin_hash", pins.pbkdf2(salt, "2468").joinToString("") { "%02x".format(it) })
            .putString("pin_salt", salt.joinToString("") { "%02x".format(it) }).commit()
        assertEquals(PinResult.Success, pins.verifyPin("2468"))
    }

    @Test
    fun failuresLockForGrowingPeriodsAndALockBlocksTheRightPin() {
        pins.setPin("1111")
        // The first three failures bring no lockout.
        repeat(3) { assertEquals(null, (pins.verifyPin("0000") as PinWrongAttempt).lockedUntil) }
        val before = System.currentTimeMillis()
        val fourth = pins.verifyPin("0000") as PinWrongAttempt
        assertEquals(4, fourth.failCount)
        // The fourth failure locks for about a minute: lockedUntil minus the time just before the
        // call lies between 60 000 and 61 000 ms.
        assertTrue(fourth.lockedUntil!! - before in 60_000L..61_000L)
        // While the lock lasts, even the right PIN returns Locked with the same end time, and the
        // count stays 4.
        assertEquals(PinResult.Locked(fourth.lockedUntil!!), pins.verifyPin("1111"))
        assertEquals(4, prefs.getInt("pin_fail_count", 0))
    }

    @Test
    fun aClockThatWentBackLocksForAnHour() {
        pins.setPin("1111")
        // A last failure one day (86 400 000 ms) in the future means the clock went back.
        prefs.edit().putLong("pin_last_fail_at", System.currentTimeMillis() + 86_400_000L).commit()
        val result = pins.verifyPin("1111") as PinResult.Locked
        // The lock ends about an hour (3 600 000 ms) from now, allowing 10 s of slack.
        assertTrue(result.lockedUntil - System.currentTimeMillis() in 3_590_000L..3_600_000L)
    }

    @Test
    fun theTenthFailureAsksForAWipeWhenEnabled() {
        pins.setPin("1111")
        prefs.edit().putBoolean("pin_wipe_after_n", true).putInt("pin_fail_count", 9).commit()
        // With nine failures stored, the tenth returns Wipe, marks the wipe as pending and stores
        // no lockout.
        assertEquals(PinResult.Wipe, pins.verifyPin("0000"))
        assertTrue(prefs.getBoolean("pin_wipe_pending", false))
        assertEquals(0L, prefs.getLong("pin_lockout_until", 0L))
    }
}
