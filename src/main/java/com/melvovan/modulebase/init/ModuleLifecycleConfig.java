package com.melvovan.modulebase.init;

import android.app.Application;
import android.util.Log;

/**
 * Loads the modules named in ModuleLifecycleReflexs by reflection and runs their onInit.
 */
public class ModuleLifecycleConfig {
    private static final String TAG = "ModuleLifecycleConfig";
    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    public void initModule(Application application) {
        for (String name : ModuleLifecycleReflexs.INIT_MOUDLE_NAMES) {
            try {
                IModuleInit init = (IModuleInit) Class.forName(name).getDeclaredConstructor().newInstance();
                init.onInit(application);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "module " + name + " not loaded", e);
            }
        }
    }
}
