/*
 * Implements the OK callback by finishing owner.this$0 and then calling openMainScreenIfClosed on
 * it, in that order. The owner is the TaxiFinalActivity$3 passed to the constructor.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$3;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalOkListener implements OnOkListener {
     public final TaxiFinalActivity$3 owner;

    public TaxiFinalOkListener(TaxiFinalActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        owner.this$0.finish();
        owner.this$0.openMainScreenIfClosed();
    }
}
