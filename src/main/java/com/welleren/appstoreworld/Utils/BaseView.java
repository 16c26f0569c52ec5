/*
 * Screen callbacks: set a title, show or hide loading, and show green or red snack bars or toasts.
 */
package com.welleren.appstoreworld.Utils;

import android.content.Context;

public interface BaseView {

    void setTitle(String title);

    void showLoading();
    void showLoading(Context context);
    void hideLoading();

    void showSnackBarGreen(String message);
    void showSnackBarRed(String message);
    void showToast(String message);

}
