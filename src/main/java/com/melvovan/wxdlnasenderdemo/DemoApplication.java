package com.melvovan.wxdlnasenderdemo;

import com.melvovan.modulebase.init.GlobalApplication;

/**
 * The demo program's Application: the shell that runs the module base's initGlobal at start.
 */
public class DemoApplication extends GlobalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initGlobal();
    }
}
