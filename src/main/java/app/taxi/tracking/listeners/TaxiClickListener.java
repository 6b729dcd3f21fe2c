/*
 * A click listener with no state whose onClick does nothing, so the single static instance can be
 * shared by every caller.
 */
package app.taxi.tracking.listeners;

import android.view.View;

public final class TaxiClickListener implements View.OnClickListener{
    public static final TaxiClickListener instance = new TaxiClickListener();
    @Override
    public final void onClick(View view) {
    }
}
