/*
 * OK callback that does nothing; the one shared INSTANCE is used where no action should follow.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class NoOpOkListener implements OnOkListener {
    public static final NoOpOkListener INSTANCE = new NoOpOkListener();

    @Override
    public final void onOkClick() {
    }
}
