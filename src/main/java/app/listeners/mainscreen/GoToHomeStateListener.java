/*
 * Reports each GoToHomeButton state change by showing the state text in a snackbar on the
 * MainActivity supplied at construction.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.customviews.GoToHomeButton;

public final class GoToHomeStateListener implements GoToHomeButton.OnGoToHomeButtonListeners {
     public final MainActivity activity;

    public GoToHomeStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonStateChange(String state) {
        // Concatenating with "" turns a null state into the text "null" instead of passing null to
        // showSnackbar.
        activity.showSnackbar(state + "");
    }


}
