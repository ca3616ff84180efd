/*
 * Robolectric tests of the React Native package. One test checks that the module info names the
 * Zalbetia class as a turbo module. The other checks that the module rejects showForm until
 * initialize has run. No real promise is used: each call gets a dynamic proxy that records every
 * method called on it, with its arguments, in the settled list, so the tests read the order of
 * calls back by index.
 */
package com.zalbetia.digital.mobilesdk.reactlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Config;

/** The package hands JS the survey module, whose calls settle their promise from the SDK's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalbetiaDigitalPackageTest {
    private final ReactApplicationContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    private final ZalbetiaDigitalPackage reactPackage = new ZalbetiaDigitalPackage();
    /**
     * Each entry is the method name followed by its arguments. JUnit makes a fresh instance for
     * each test, so the list starts empty.
     */
    private final List<List<Object>> settled = new ArrayList<>();

    private Promise promise() {
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    // args is null for a call with no arguments. A resolve with a null value still
                    // records ["resolve", null].
                    if (args != null) call.addAll(Arrays.asList(args));
                    settled.add(call);
                    // The methods of React Native's Promise return nothing, so the handler returns
                    // null for each.
                    return null;
                });
    }

    @Test
    public void packageRegistersTheModuleUnderItsAnnotatedName() {
        // A missing entry would leave info null and make the next line throw.
        ReactModuleInfo info = reactPackage.getReactModuleInfoProvider().getReactModuleInfos().get("ZalbetiaDigitalModule");
        assertEquals(Zalbetia.class.getName(), info.className());
        assertTrue(info.isTurboModule());
        assertEquals("ZalbetiaDigitalModule", reactPackage.getModule("ZalbetiaDigitalModule", context).getName());
        // getModule gives null for a name this package does not provide.
        assertNull(reactPackage.getModule("Other", context));
    }

    @Test
    public void showFormRejectsUntilInitializeHasSucceeded() {
        Zalbetia module = (Zalbetia) reactPackage.getModule(NativeZalbetiaDigitalModuleSpec.NAME, context);
        // stopSDK(true) and then revertStopSDK run before initialize; the rejection that follows
        // shows that this pair does not initialize the SDK.
        module.stopSDK(true);
        module.revertStopSDK();

        module.showForm("24709", promise());
        // reject receives the code "ZalbetiaDigital" and the message as its two arguments.
        assertEquals(Arrays.asList("reject", "ZalbetiaDigital", "The survey SDK is not initialized."), settled.get(0));

        // initialize settles its own promise first, so its resolve is settled[1] and the second
        // showForm's resolve is settled[2].
        module.initialize("token", promise());
        module.showForm("24709", promise());
        assertEquals(Arrays.asList("resolve", null), settled.get(1));
        assertEquals(Arrays.asList("resolve", null), settled.get(2));
    }
}
