/*
 * Implements the OK callback by calling finish() on owner.this$0, where owner is the
 * TaxiFinalActivity$2 supplied through the constructor.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalCloseListener implements OnOkListener {
     public final TaxiFinalActivity$2 owner;

    public TaxiFinalCloseListener(TaxiFinalActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        owner.this$0.finish();
    }
}
