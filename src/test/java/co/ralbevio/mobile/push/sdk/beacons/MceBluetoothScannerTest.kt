/*
 * Checks which services MceBluetoothScanner.useNewScanner starts and what it records in the SDK
 * preferences. `runStartedServices` keeps taking the next started service until none is left, so
 * services started by other services are included, in start order. With fine location granted, the
 * scanner is expected to start BeaconsVerifier and store that Bluetooth is off. On a device
 * without Bluetooth, only the scanner itself runs.
 */
package co.ralbevio.mobile.push.sdk.beacons

import android.Manifest
import android.app.Application
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import core.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MceBluetoothScannerTest {

    @Test
    fun scannerReportsBluetoothOffAndStartsTheVerifier() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MceBluetoothScanner.useNewScanner(app)
        // The verifier appears only because the scanner starts it while running, and the helper's
        // loop then picks it up.
        val started = PushTestSupport.runStartedServices().map { it.component!!.className }

        assertEquals(listOf(MceBluetoothScanner::class.java.name, BeaconsVerifier::class.java.name), started)
        val prefs = SdkManager.prefs(app)
        // The default passed is true, so false can only come from the scanner having written the
        // scan state.
        assertFalse(prefs.getBoolean("scanState", true))
        assertEquals("bluetooth_off", prefs.getString("scanStateReason", null))
    }

    @Test
    fun scannerOnADeviceWithoutBluetoothStartsAndScansNothing() {
        // The adapter is reported as unsupported. This test also grants no location permission.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        MceBluetoothScanner.useNewScanner(app)
        val started = PushTestSupport.runStartedServices().map { it.component!!.className }

        // Only the scanner runs: no verifier is started and no scan state is asserted.
        assertEquals(listOf(MceBluetoothScanner::class.java.name), started)
    }
}
