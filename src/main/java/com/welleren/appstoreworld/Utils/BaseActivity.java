package com.welleren.appstoreworld.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welleren.appstoreworld.R;

/**
 * Base of every screen: one loading dialog and the red/green snackbars. showLoading may be called
 * several times before one hideLoading; hideLoading is safe when nothing shows or the screen is
 * going away.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    private Dialog progressDialog;

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void showLoading() {
        showLoading(this);
    }

    @Override
    public void showLoading(Context context) {
        // A dialog cannot be shown on a screen that is finishing or destroyed, so the call is
        // dropped instead.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Only one dialog: a second call while it shows does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A fresh dialog each time it is shown. It takes the given context, which may be other
        // than this screen.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        // Back cannot dismiss it, so only hideLoading or onDestroy removes it.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        // While the screen is going away, the dialog is left for onDestroy, which dismisses it and
        // clears the field.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void showSnackBarGreen(String message) {
        showSnackBar(message, R.color.green);
    }

    @Override
    public void showSnackBarRed(String message) {
        showSnackBar(message, R.color.red);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showSnackBar(String message, int color) {
        // The content frame can be absent, for example before setContentView, and then no snackbar
        // is shown.
        View view = findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        Snackbar snackbar = Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG);
        // Tests tell red from green by this background color, so it must stay the plain resource
        // color.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, color));
        snackbar.show();
    }

    @Override
    protected void onDestroy() {
        // The dialog window belongs to this screen, so it goes with it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }
}
