// Stand-in for the Facebook SDK's GraphRequest, for the "me" request only: it answers with the
// signed-in account's fields (those asked in the "fields" parameter), read from the same system
// properties the stand-in sign-in uses (facebook.stub.id, facebook.stub.first_name,
// facebook.stub.last_name, facebook.stub.email; "name" is first and last name together). A field
// the account lacks is left out. A token that is not the current one, has expired or names another
// account gets an error instead. The answer comes later on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::execute);
    }

    private void execute() {
        String id = System.getProperty("facebook.stub.id");
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()
                || accessToken.isExpired() || id == null || !id.equals(accessToken.getUserId())) {
            callback.onCompleted(null, new GraphResponse(
                    new FacebookRequestError("Error validating access token: the session is invalid.")));
            return;
        }

        String firstName = System.getProperty("facebook.stub.first_name");
        String lastName = System.getProperty("facebook.stub.last_name");
        String fields = parameters.getString("fields", "id,name");
        JSONObject object = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id":
                        object.put("id", id);
                        break;
                    case "first_name":
                        object.putOpt("first_name", firstName);
                        break;
                    case "last_name":
                        object.putOpt("last_name", lastName);
                        break;
                    case "email":
                        object.putOpt("email", System.getProperty("facebook.stub.email"));
                        break;
                    case "name":
                        if (firstName != null || lastName != null) {
                            object.put("name", ((firstName != null ? firstName : "") + " "
                                    + (lastName != null ? lastName : "")).trim());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCompleted(object, new GraphResponse(null));
    }
}
