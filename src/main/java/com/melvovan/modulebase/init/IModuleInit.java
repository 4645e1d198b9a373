/*
 * Contract for a module to run its own setup with the Application and report a boolean result.
 */
package com.melvovan.modulebase.init;

import android.app.Application;

public interface IModuleInit {

    boolean onInit(Application application);
}
