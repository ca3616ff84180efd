/*
 * Builds the React package against a bridge context over the Robolectric application and checks
 * three things: its module-info provider marks the registered name as a TurboModule, getModule
 * builds a module that reports that same name, and any other name yields null.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The package registers the "BraviDor" TurboModule and builds it only for that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BraviDorPackageTest {
    @Test
    public void packageBuildsTheModuleItRegisters() {
        ReactApplicationContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        BraviDorPackage reactPackage = new BraviDorPackage();

        // The map lookup returns null for an unregistered name, so a renamed module fails on the
        // next line with a NullPointerException.
        ReactModuleInfo info = reactPackage.getReactModuleInfoProvider().getReactModuleInfos().get("BraviDor");
        assertTrue(info.isTurboModule());
        assertEquals("BraviDor", reactPackage.getModule("BraviDor", context).getName());
        assertNull(reactPackage.getModule("Other", context));
    }
}
