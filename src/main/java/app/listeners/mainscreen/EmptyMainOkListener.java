/*
 * Implements OnOkListener with an onOkClick that does nothing; the stateless static INSTANCE can
 * be reused for any dialog whose OK needs no action.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class EmptyMainOkListener implements OnOkListener {
    public static final EmptyMainOkListener INSTANCE = new EmptyMainOkListener();

    @Override
    public void onOkClick() {
        // do nothing
    }
}
