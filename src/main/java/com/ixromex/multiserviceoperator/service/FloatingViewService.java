/*
 * Unbound service: onCreate registers on the default EventBus and adds an overlay ImageView at the
 * top-start corner, and onDestroy undoes both. It stops itself when the string
 * "STOP-FLOATING_SERVICE" is posted on the bus.
 */
package com.ixromex.multiserviceoperator.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A bubble drawn over other apps while the driver is online; a tap opens the main screen.
 */
public class FloatingViewService extends Service {
    private WindowManager windowManager;
    private ImageView bubble;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        bubble = new ImageView(this);
        bubble.setImageResource(R.drawable.logo_circular);
        // NEW_TASK is needed to start an activity from a service context; REORDER_TO_FRONT brings
        // an existing main screen forward instead of stacking another.
        bubble.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission or addView fails;
        // NOT_FOCUSABLE leaves keys and focus with the app beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(bubble, params);
    }

    /**
     * Delivered on the main thread, where the window was changed, so stopSelf and the view removal
     * in onDestroy run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String event) {
        // Any other string posted on the bus is ignored here.
        if ("STOP-FLOATING_SERVICE".equals(event)) stopSelf();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes the view added in onCreate before the service is torn down.
        windowManager.removeView(bubble);
        super.onDestroy();
    }
}
