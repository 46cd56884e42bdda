/*
 * Tests NetworkManager.responseSuccessful, which turns a Retrofit Response into an ApiError
 * holding a string resource id. Some statuses map straight to a message. Other statuses read
 * error.code from a JSON body. A body that is not JSON, or a successful response, gives an
 * ApiError whose noErrors() is true.
 */
package com.belrevio.app.managers;

import android.app.Application;

import com.belrevio.app.R;
import com.belrevio.app.models.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

  /**
   * Retrofit's Response.error accepts only statuses of 400 and above, so this helper builds
   * failures only. The success case calls Response.success directly.
   */
  private static ApiError error(int status, String body) {
    return NetworkManager.responseSuccessful(
        Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
  }

  /**
   * The status and body become the assertion message, so a failing case names itself.
   */
  private static void assertMessage(int status, String body, int message) {
    ApiError apiError = error(status, body);
    assertFalse(status + " " + body, apiError.noErrors());
    assertEquals(status + " " + body, message, apiError.getMessage());
  }

  @Test
  public void eachMappedStatusGivesItsMessageWhateverTheBody() {
    String body = "{\"error\": {\"code\": 100}}";
    // The same body goes with every status, so the message comes from the status alone. 400, 401
    // and 404 share one message.
    assertMessage(500, body, R.string.error_network);
    assertMessage(400, body, R.string.error_user_not_match);
    assertMessage(401, body, R.string.error_user_not_match);
    assertMessage(404, body, R.string.error_user_not_match);
    assertMessage(459, body, R.string.error_already_updated);
    assertMessage(460, body, R.string.error_user_not_exist);
    assertMessage(461, body, R.string.error_ticket_not_found);
    assertMessage(462, body, R.string.error_capacity);
  }

  @Test
  public void otherStatusesTakeTheCodeFromAJsonBodyAndIgnoreOtherBodies() {
    // 409 and 422 have no message of their own, so the code inside error decides: code 4 gives
    // error_email_exists and code 5 gives format_email.
    assertMessage(409, "{\"error\": {\"code\": 4, \"message\": \"taken\"}}", R.string.error_email_exists);
    assertMessage(422, "{\"error\": {\"code\": 5}}", R.string.format_email);
    // Code 100 with an errors object gives error_incorrect_parameters.
    assertMessage(422, "{\"error\": {\"code\": 100, \"errors\": {\"email\": [\"bad\"]}}}",
        R.string.error_incorrect_parameters);
    // An unknown code such as 42, or no code at all, falls back to error_network.
    assertMessage(422, "{\"error\": {\"code\": 42}}", R.string.error_network);
    assertMessage(422, "{\"error\": {\"message\": \"no code\"}}", R.string.error_network);
    // A plain-text body on a 403 produces no error at all.
    assertTrue(error(403, "Forbidden").noErrors());
    assertTrue(NetworkManager.responseSuccessful(Response.success("{}")).noErrors());
  }
}
