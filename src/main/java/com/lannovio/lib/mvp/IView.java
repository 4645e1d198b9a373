package com.lannovio.lib.mvp;

import android.content.Intent;

/**
 * The view side of every contract; the base activities and fragments implement all of it.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showNoData(String code);

    void launchActivity(Intent intent);

    void killMyself();
}
