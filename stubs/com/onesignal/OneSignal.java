// Stand-in for the OneSignal push SDK (its idsAvailable answers only after OneSignal's servers
// register the device, which can't be had here): ids are answered at once with this device's id,
// and postNotification checks the payload's recipients.
package com.onesignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        handler.idsAvailable(DEVICE_ID, null);
    }

    public static void postNotification(JSONObject json, PostNotificationResponseHandler handler) {
        try {
            JSONArray players = json.optJSONArray("include_player_ids");
            if (players == null || players.length() == 0) {
                handler.onFailure(new JSONObject().put("errors",
                        new JSONArray().put("You must include which players, segments, or tags you wish to send this notification to.")));
            } else {
                handler.onSuccess(new JSONObject().put("id", UUID.randomUUID().toString())
                        .put("recipients", players.length()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
