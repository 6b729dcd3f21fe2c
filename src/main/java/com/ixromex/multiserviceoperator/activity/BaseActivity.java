/*
 * Gives every screen its API and session helpers, both built on first use, plus the shared Gson,
 * snackbars and dialogs anchored to a chosen root view, and one common way to react to failed
 * requests. From onStart until onDestroy each screen is registered on the default EventBus, so
 * NotificationEvents reach onNotificationEvent on the main thread and can close it. onResume,
 * onPause and onDestroy each record a state through ActivityStatesManager, keyed by the running
 * screen's simple class name.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * What every screen shares: the API, the session, dialogs and snackbars, its recorded lifecycle
 * state, and the pushes that close it.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Built on first use by getApiManager and then kept for the screen's lifetime, so each screen
     * has its own instance.
     */
    private ApiManager apiManager;
    private SessionManager sessionManager;
    /**
     * Set by attachRootView; while it is null, snackbars fall back to the window's content view.
     */
    private View rootView;

    /**
     * The first call creates the manager with this activity as its context, and later calls return
     * that same object.
     */
    public ApiManager getApiManager() {
        if (apiManager == null) apiManager = new ApiManager(this);
        return apiManager;
    }

    public SessionManager getSessionmanager() {
        if (sessionManager == null) sessionManager = new SessionManager(this);
        return sessionManager;
    }

    public Gson getGson() {
        return MainApplication.getgson();
    }

    public void attachRootView(View view) {
        rootView = view;
    }

    /**
     * Picks the snackbar anchor: the view given to attachRootView, or android.R.id.content
     * otherwise, so screens that never attach a root still get snackbars.
     */
    private View snackbarParent() {
        return rootView != null ? rootView : findViewById(android.R.id.content);
    }

    public void showSnackbar(String message) {
        Snackbar.make(snackbarParent(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * An indefinite snackbar stays until its OK action is tapped, and that action dismisses it.
     */
    public void showSnackbarWithokButton(String message) {
        Snackbar snackbar = Snackbar.make(snackbarParent(), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, v -> snackbar.dismiss()).show();
    }

    public void showErrorDialoge(String title, String message) {
        showErrorDialoge(title, message, null);
    }

    /**
     * Back and outside taps cannot cancel this dialog, so OK is the only way out; with a null
     * listener, OK just closes it.
     */
    public void showErrorDialoge(String title, String message, OnOkListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onOkClick();
                }).show();
    }

    public void showAlert(String title, String message, boolean cancelable, AlertBottonDialog.OnAlertDialogDismissListener listener) {
        AlertBottonDialog.newInstance(title, message, cancelable, listener).show(getSupportFragmentManager(), AlertBottonDialog.TAG);
    }

    /**
     * No connection (code 0) brings up the retry dialog; an HTTP error shows its code and body.
     */
    public void handleApiErroCode(ANError error, NoInternetbottomDialog.OnNoInternetConnectionListener listener) {
        // The listener goes to the no-internet dialog as its retry; the HTTP branch below ignores
        // it.
        if (error.getErrorCode() == 0) {
            NoInternetbottomDialog.newInstance(listener).show(getSupportFragmentManager(), NoInternetbottomDialog.TAG);
        } else {
            // For a code of 500 the title is the error string, a space, then 500; prefixing ""
            // makes a null body show as the text null.
            showErrorDialoge(getString(R.string.error) + " " + error.getErrorCode(), "" + error.getErrorBody());
        }
    }

    /**
     * Cancels every notification this app has posted, not only those of this screen.
     */
    public void clearNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public void changeStatusbarColour(String colour) {
        // The colour must be a string Color.parseColor accepts, such as "#1A2B3C"; any other text
        // throws IllegalArgumentException.
        getWindow().setStatusBarColor(Color.parseColor(colour));
    }

    public void onOrdrCancelEvent() {
        // The alert cannot be cancelled, and dismissing it finishes the screen.
        showAlert(getString(R.string.cancelled), getString(R.string.lead_cancelled_Successfully), false, this::finish);
    }

    /**
     * Three cancellation types share one alert, LOGOUT closes the screen without an alert, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        switch (event.getType()) {
            case ZNotificationManager.CANCEL_ORDER:
            case ZNotificationManager.ORDER_CANCELLED:
            case ZNotificationManager.CANCEL_BOOKING:
                onOrdrCancelEvent();
                break;
            case ZNotificationManager.LOGOUT:
                finish();
                break;
        }
    }

    private void recordState(String state) {
        // A new manager is made for each call, and the key is the running subclass's name, such as
        // "CMSActivity", not "BaseActivity".
        new ActivityStatesManager(this).setActivityState(getClass().getSimpleName(), state);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, and onStart runs again after each onStop; the check
        // stops a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordState("OnResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        recordState("OnPause");
    }

    @Override
    protected void onDestroy() {
        // The state is recorded and the bus unregistered before super.onDestroy, while the
        // activity is still intact.
        recordState("OnDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
