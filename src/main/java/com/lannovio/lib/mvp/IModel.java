package com.lannovio.lib.mvp;

public interface IModel {
    void onDestroy();
}
