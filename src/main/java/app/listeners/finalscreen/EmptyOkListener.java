/*
 * Implements OnOkListener with an onOkClick that does nothing, so a dialog can be given an OK
 * action with no effect; the static INSTANCE can be shared because it holds no state.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class EmptyOkListener implements OnOkListener {
    public static final EmptyOkListener INSTANCE = new EmptyOkListener();

    @Override
    public void onOkClick() {
        // do nothing
    }
}
