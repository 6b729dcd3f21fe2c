/*
 * Implements the OK callback by calling finish() on owner.this$0, where owner is the
 * MainActivity$13 passed to the constructor.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$13;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class MainActivityFinishListener implements OnOkListener {
     public final MainActivity$13 owner;

    public MainActivityFinishListener(MainActivity$13 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        owner.this$0.finish();
    }
}
