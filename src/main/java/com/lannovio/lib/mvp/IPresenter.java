package com.lannovio.lib.mvp;

public interface IPresenter {
    void onDestroy();
}
