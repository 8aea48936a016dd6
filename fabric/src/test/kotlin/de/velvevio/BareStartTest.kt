/*
 * Checks that the game starts and ticks when the optional config and trinket libraries are absent.
 * Standard error is captured while TestGame.game is accessed, and the test then compares the
 * logged notice and the live Settings against Defaults.
 */
package de.velvevio

import de.velvevio.config.Defaults
import de.velvevio.config.Settings
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Tag
import org.junit.jupiter.api.Test

/** Runs in its own JVM, started without MidnightLib and Trinkets on the class path (surefire execution "bare"). */
@Tag("bare")
class BareStartTest {
    @Test
    fun `without MidnightLib and Trinkets the start runs on the defaults and skips the integration`() {
        val log = ByteArrayOutputStream()
        val err = System.err
        // Standard error is swapped only around the access, so the start-up log lands in the
        // buffer; the finally block restores it even if start-up throws.
        System.setErr(PrintStream(log, true))
        try {
            TestGame.game
        } finally {
            System.setErr(err)
        }
        assertTrue(log.toString().contains("MidnightLib is not installed — Handwerk runs on its built-in defaults."), log.toString())
        assertFalse(log.toString().contains("'trinkets'"))
        assertEquals(Defaults.LEAF_DECAY_DELAY, Settings.leafDecayDelay)
        assertEquals(Defaults.SCYTHE_CONSUMES_SEED, Settings.scytheConsumesSeed)
        TestGame.tick(3)
    }
}
