package com.zalbetia.digital.mobilesdk.reactlibrary;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZalbetiaDigitalPackage extends BaseReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        // This package adds no views, only the native module.
        return Collections.emptyList();
    }

    @Override
    public NativeModule getModule(String name, ReactApplicationContext context) {
        // Only the name in NativeZalbetiaDigitalModuleSpec.NAME yields a module; any other name
        // gets null, and every matching call builds a new Zalbetia.
        return NativeZalbetiaDigitalModuleSpec.NAME.equals(name)
                ? new Zalbetia(context)
                : null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {
            @Override
            public Map<String, ReactModuleInfo> getReactModuleInfos() {
                Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
                // Zalbetia must carry the ReactModule annotation, because getAnnotation returns null
                // without it and the calls below would then throw.
                ReactModule reactModule =
                        Zalbetia.class.getAnnotation(ReactModule.class);

                // The map key and the info name both come from reactModule.name(), so a lookup by
                // key finds an entry with the same name.
                moduleInfos.put(
                        reactModule.name(),
                        new ReactModuleInfo(
                                reactModule.name(),
                                Zalbetia.class.getName(),
                                reactModule.canOverrideExistingModule(),
                                reactModule.needsEagerInit(),
                                reactModule.isCxxModule(),
                                // registered as a TurboModule
                                true));
                return moduleInfos;
            }
        };
    }
}
