/*
 * Implements OnOkListener with an onOkClick that does nothing; the stateless static INSTANCE can
 * be shared wherever a dialog needs an OK action with no effect.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class NoOperationOkListener implements OnOkListener {
    public static final NoOperationOkListener INSTANCE = new NoOperationOkListener();

    @Override
    public void onOkClick() {
        // do nothing
    }
}
