/*
 * Drives the app's screens under Robolectric against the recording server set up in AppTestBase.
 * Each test sets up state through logIn or register, which call UserService directly and store the
 * user in DataManager. It then clicks real views and waits with idleUntil or startedActivity,
 * because Retrofit replies arrive on the main looper. Assertions check the widgets and also the
 * exact requests the server recorded, found by prefix through requests(). The helpers find and
 * shows walk the view tree, so dialogs and banners can be checked without knowing their ids.
 */
package com.belrevio.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.User;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.services.UserService;
import com.belrevio.app.ui.ABBApplication;
import com.belrevio.app.ui.activities.AccessActivity;
import com.belrevio.app.ui.activities.ForgetActivity;
import com.belrevio.app.ui.activities.LoginActivity;
import com.belrevio.app.ui.activities.MainActivity;
import com.belrevio.app.ui.activities.ProfileActivity;
import com.belrevio.app.ui.activities.RegisterActivity;
import com.belrevio.app.ui.activities.RegisterProfileActivity;
import com.belrevio.app.ui.activities.WebActivity;
import com.facebook.AccessToken;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-7, 18 and 20: app start, landing, log in, register, reset, Facebook, profile, log out. */
public class AccountJobsTest extends AppTestBase {
  /**
   * Account used by most tests, always with the password Belrevio1.
   */
  private static final String LAURA = "laura.serra@example.com";

  /**
   * System properties outlive a test in the same JVM, so the Facebook account set by the sign-up
   * test would otherwise stay signed in for later tests.
   */
  @After
  public void signOutOfFacebook() {
    for (String key : new String[]{"id", "first_name", "last_name", "email"})
      System.clearProperty("facebook.stub." + key);
  }

  /**
   * Checks a cold start: the user and tickets come back from storage, settings are fetched and
   * announced by broadcast, and a notification opening is recorded.
   */
  @Test
  public void appStartRestoresStoredDataFetchesSettingsAndHearsNotificationClicks() throws Exception {
    logIn(LAURA, "Belrevio1");
    dm().setTickets(context(), NetworkManager.getRetrofit().create(TicketService.class)
        .getTickets(1, "en").execute().body());
    // Drops the DataManager and LocalBroadcastManager instances, so everything asserted below must
    // be restored by onCreate rather than left in memory. It also explains why the receivers are
    // registered only after this call: registered earlier, they would sit on the discarded
    // broadcast manager.
    newProcess();
    // A set, so a repeated action counts once; a size of 2 means both actions have arrived.
    Set<String> heard = new HashSet<>();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        heard.add(intent.getAction());
      }
    };
    // Registered before onCreate so a broadcast sent as soon as a fetch finishes cannot be missed.
    LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, new IntentFilter("com.belrevio.app.Prefixes"));
    LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, new IntentFilter("com.belrevio.app.AccessToken"));

    ((ABBApplication) context()).onCreate();

    assertEquals(LAURA, dm().getUser().getUser().getEmail());
    // Current and old tickets are added together, so the test does not depend on how the six are
    // split between the two lists.
    assertEquals(6, dm().getTickets().getTicketList().size() + dm().getOldTickets().getTicketList().size());
    assertNotNull(dm().getOneSignalId());
    idleUntil(() -> heard.size() == 2);
    assertEquals(5, dm().getPrefixesSize());
    assertEquals("bus-token-7", dm().getConfiguration().getAccessToken());
    // The opened notification's title and rate_ticket_id values are kept in DataManager for the
    // screens to read.
    OneSignal.openNotification(new JSONObject().put("title", "Snow").put("rate_ticket_id", "1001"));
    assertEquals("Snow", dm().getNotificationTitle());
    assertEquals("1001", dm().getRateTicketId());
  }

  /**
   * Covers the landing buttons, then routing: a stored user goes to MainActivity, and a newly
   * registered user goes to profile completion.
   */
  @Test
  public void landingOffersSignInAndRoutesAStoredUser() throws Exception {
    AccessActivity access = launch(AccessActivity.class);
    assertEquals("1.17.10(112)", ((TextView) access.findViewById(R.id.txtVersion)).getText().toString());
    // startedActivity takes started intents up to and including the match, so the LoginActivity
    // check below cannot be satisfied by this RegisterActivity intent.
    access.findViewById(R.id.btnRegister).performClick();
    startedActivity(RegisterActivity.class);
    access.findViewById(R.id.btnLogin).performClick();
    startedActivity(LoginActivity.class);

    logIn(LAURA, "Belrevio1");
    launch(AccessActivity.class);
    startedActivity(MainActivity.class);
    // Main loads tickets and season tickets on its own; both arrive asynchronously.
    idleUntil(() -> dm().getTickets() != null && dm().getSeasonTickets() != null);
    assertEquals(3, dm().getSeasonTickets().getData().size());
    assertFalse(dm().getTickets().getTicketList().isEmpty());

    // Replaces the stored user, so the next landing routes by this new account.
    register("rita.nova@example.com");
    launch(AccessActivity.class);
    startedActivity(RegisterProfileActivity.class);
  }

  /**
   * Toggle behaviour first, then a local format error that sends nothing, then a server error,
   * then a successful log in.
   */
  @Test
  public void logInShowsFieldErrorsAndApiErrorsThenOpensMain() {
    LoginActivity login = launch(LoginActivity.class);
    EditText password = login.findViewById(R.id.editTextPassword);
    login.findViewById(R.id.imgBtnToggle).performClick();
    assertNull(password.getTransformationMethod());
    // A second tap restores the masking, so the toggle alternates rather than only revealing.
    login.findViewById(R.id.imgBtnToggle).performClick();
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

    // Malformed email: the error is caught before any request. The password is well formed, so its
    // error stays hidden.
    type(login, R.id.editTextEmail, "laura.serra@");
    type(login, R.id.editTextPassword, "Belrevio9");
    login.findViewById(R.id.btnLogin).performClick();
    TextView emailError = login.findViewById(R.id.txtErrorEmail);
    assertEquals(View.VISIBLE, emailError.getVisibility());
    assertEquals(login.getString(R.string.format_email), emailError.getText().toString());
    assertEquals(View.GONE, login.findViewById(R.id.txtErrorPassword).getVisibility());

    type(login, R.id.editTextEmail, LAURA);
    login.findViewById(R.id.btnLogin).performClick();
    // Retrying with a valid email hides the email error, and the server answers with a mismatch
    // message.
    idleUntil(() -> shows(login, login.getString(R.string.error_user_not_match)));
    assertEquals(View.GONE, emailError.getVisibility());
    // Exactly one request so far starts with this email: the wrong-password attempt. The malformed
    // address cannot match this prefix.
    assertEquals(1, requests("POST /api/v1/login/ email=" + LAURA).size());

    type(login, R.id.editTextPassword, "Belrevio1");
    login.findViewById(R.id.btnLogin).performClick();
    startedActivity(MainActivity.class);
    assertEquals(LAURA, dm().getUser().getUser().getEmail());
  }

  /**
   * Registration is refused locally until the terms box is checked. The terms sheet opens three
   * links, and a taken email returns a server error.
   */
  @Test
  public void registerNeedsTermsShowsTheirLinksAndRejectsATakenEmail() {
    RegisterActivity register = launch(RegisterActivity.class);
    register.findViewById(R.id.btnFB).performClick(); // cancelled: no Facebook account signed in
    shadowOf(Looper.getMainLooper()).idle();
    // After a cancelled Facebook sign-in, the progress bar is not left showing.
    assertNotEquals(View.VISIBLE, register.findViewById(R.id.progressBarFB).getVisibility());
    type(register, R.id.editTextEmail, "nuria.puig@example.com");
    type(register, R.id.editTextPassword, "Belrevio5");
    register.findViewById(R.id.btnRegister).performClick();
    // With the terms unchecked, no request starts and the progress bar stays hidden; the
    // single-request count at the end confirms nothing was sent.
    assertNotEquals(View.VISIBLE, register.findViewById(R.id.progressBar).getVisibility());

    register.findViewById(R.id.txtTerms).performClick();
    BottomSheetBehavior<View> terms = BottomSheetBehavior.from(register.findViewById(R.id.bottomSheet));
    // The sheet animates, so its state reaches expanded only after the looper runs.
    idleUntil(() -> terms.getState() == BottomSheetBehavior.STATE_EXPANDED);
    int[] links = {R.id.btnConditions, R.id.btnLegal, R.id.btnPrivacy};
    int[] urls = {R.string.conditions_url, R.string.legal_url, R.string.privacy_url};
    // Each link must open a browser view intent whose data is the matching url string resource.
    for (int i = 0; i < links.length; i++) {
      register.findViewById(links[i]).performClick();
      Intent browser = shadowOf(register).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, browser.getAction());
      assertEquals(register.getString(urls[i]), browser.getDataString());
    }

    ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
    register.findViewById(R.id.btnRegister).performClick();
    startedActivity(RegisterProfileActivity.class);
    assertEquals("nuria.puig@example.com", dm().getUser().getUser().getEmail());

    // The same screen is reused with a taken address; the server refuses it and the error is
    // shown.
    type(register, R.id.editTextEmail, LAURA);
    register.findViewById(R.id.btnRegister).performClick();
    idleUntil(() -> shows(register, register.getString(R.string.error_email_exists)));
    assertEquals(1, requests("POST /api/v1/register/ email=nuria.puig@example.com&password=Belrevio5").size());
  }

  /**
   * The expected request ends at "locale=", so any locale value matches the prefix.
   */
  @Test
  public void passwordResetIsRequestedAndConfirmed() {
    ForgetActivity forget = launch(ForgetActivity.class);
    type(forget, R.id.editText, LAURA);
    forget.findViewById(R.id.btnForget).performClick();
    idleUntil(() -> shows(forget, forget.getString(R.string.forget_success)));
    assertEquals(1, requests("POST /api/v1/reset/ email=" + LAURA + "&locale=").size());
  }

  /**
   * The properties act as the signed-in Facebook account; the landing button signs up with those
   * fields.
   */
  @Test
  public void facebookSignUpSendsTheGraphFieldsAndOpensProfileCompletion() {
    System.setProperty("facebook.stub.id", "fb-7001");
    System.setProperty("facebook.stub.first_name", "Pau");
    System.setProperty("facebook.stub.last_name", "Ferrer");
    System.setProperty("facebook.stub.email", "pau.ferrer@example.com");
    AccessActivity access = launch(AccessActivity.class);
    access.findViewById(R.id.btnFB).performClick();
    startedActivity(RegisterProfileActivity.class);
    // The request must carry the first and last names joined by a space as social_username; the
    // trailing "&" lets later fields take any value.
    assertEquals(1, requests("POST /api/v1/register/social/ social_type=facebook&social_id=fb-7001"
        + "&social_username=Pau Ferrer&email=pau.ferrer@example.com&name=Pau&lastname=Ferrer&").size());
    assertEquals("pau.ferrer@example.com", dm().getUser().getUser().getEmail());
    assertEquals(View.INVISIBLE, access.findViewById(R.id.progressBar).getVisibility());
  }

  /**
   * Profile completion: it opens with a dialog about the missing gender, keeps hearing prefix
   * broadcasts after a pause, shows every field error at once, then saves and opens Main.
   */
  @Test
  public void profileCompletionShowsStoredProfileValidatesAndSavesIt() throws Exception {
    logIn("marc.vidal@example.com", "Belrevio2");
    // The prefix spinner is only filled once prefixes are loaded, so the screen must not open
    // before that.
    idleUntil(() -> dm().getPrefixes() != null);
    ActivityController<RegisterProfileActivity> controller = Robolectric.buildActivity(RegisterProfileActivity.class).setup();
    RegisterProfileActivity completion = controller.get();
    assertEquals(completion.getString(R.string.no_gender), ((TextView) ShadowDialog.getLatestDialog()
        .findViewById(android.R.id.message)).getText().toString());
    assertEquals("Marc", text(completion, R.id.editTextName));
    assertEquals("02/11/1985", text(completion, R.id.editTextBirthday));
    // Paused and resumed (a window partly over it), the screen still hears prefix updates.
    Spinner spinner = completion.findViewById(R.id.spinner);
    // Kept so a rebuilt adapter can be told apart from this one after the broadcast.
    Object prefixes = spinner.getAdapter();
    controller.pause().resume();
    LocalBroadcastManager.getInstance(completion).sendBroadcast(new Intent("com.belrevio.app.Prefixes"));
    shadowOf(Looper.getMainLooper()).idle();
    assertNotSame(prefixes, spinner.getAdapter());

    // Passport and gender are both missing; updateUser checks every field before deciding, so both
    // errors show after one tap.
    completion.findViewById(R.id.btnSave).performClick();
    assertEquals(View.VISIBLE, completion.findViewById(R.id.txtErrorPassport).getVisibility());
    assertEquals(View.VISIBLE, completion.findViewById(R.id.txtErrorGender).getVisibility());
    // The completion screen hides the password change and delete buttons, unlike ProfileActivity.
    assertEquals(View.GONE, completion.findViewById(R.id.btnChangePassword).getVisibility());
    assertEquals(View.GONE, completion.findViewById(R.id.btnDelete).getVisibility());

    type(completion, R.id.editTextPassport, "Y7654321");
    type(completion, R.id.editTextPhone, "600111222");
    ((Spinner) completion.findViewById(R.id.spinner)).setSelection(1);
    ((CheckBox) completion.findViewById(R.id.checkBoxFemale)).setChecked(true);
    ((CheckBox) completion.findViewById(R.id.checkBoxMale)).setChecked(true);
    // Checking male unchecks female, so only one gender is sent: 1 here, since 1 means male.
    assertFalse(((CheckBox) completion.findViewById(R.id.checkBoxFemale)).isChecked());
    // Lets the spinner's selection listener run, so setSelectedPrefix(1) happens before save;
    // position 1 goes out as prefix=2.
    shadowOf(Looper.getMainLooper()).idle();
    completion.findViewById(R.id.btnSave).performClick();
    startedActivity(MainActivity.class);
    // The birthday entered as 02/11/1985 is sent as 1985-11-02.
    assertEquals(1, requests("PATCH /api/v1/update/ user_id=2&name=Marc&last_name=Vidal&passport=Y7654321"
        + "&birthday=1985-11-02&phone=600111222&prefix=2&gender=1&").size());
    assertEquals("Y7654321", dm().getUser().getUser().getProfile().getPassport());
    assertEquals("1", dm().getUser().getUser().getProfile().getGender());
  }

  /**
   * Profile screen: stored values are shown, the password change opens a web screen, edits are
   * saved, and a second account is deleted.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, for the prefix label
  public void profileShowsEditsOpensPasswordChangeAndDeletesTheAccount() throws Exception {
    logIn(LAURA, "Belrevio1");
    idleUntil(() -> dm().getPrefixes() != null);
    ProfileActivity profile = launch(ProfileActivity.class);
    assertEquals(LAURA, text(profile, R.id.editTextEmail));
    assertEquals("14/05/1990", text(profile, R.id.editTextBirthday));
    assertEquals("612345", text(profile, R.id.editTextPhone));
    assertTrue(((CheckBox) profile.findViewById(R.id.checkBoxFemale)).isChecked());
    TextView prefix = (TextView) ((Spinner) profile.findViewById(R.id.spinner)).getSelectedView();
    assertEquals("(+376) Andorra", prefix.getText().toString());
    // Zero ellipsized characters on the first line means the label is not cut off at the real text
    // width.
    assertEquals(0, prefix.getLayout().getEllipsisCount(0)); // the whole label shows
    assertEquals(View.VISIBLE, profile.findViewById(R.id.btnDelete).getVisibility());
    assertEquals(View.VISIBLE, profile.findViewById(R.id.btnChangePassword).getVisibility());
    profile.findViewById(R.id.btnChangePassword).performClick();
    startedActivity(WebActivity.class);

    type(profile, R.id.editTextLastName, "Serra Puig");
    ((Spinner) profile.findViewById(R.id.spinner)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    profile.findViewById(R.id.btnSave).performClick();
    idleUntil(() -> shows(profile, profile.getString(R.string.profile_saved)));
    // Gender goes out as 0 because the stored profile is female. Spinner position 1 is sent as
    // prefix=2, as in the completion test.
    assertEquals(1, requests("PATCH /api/v1/update/ user_id=1&name=Laura&last_name=Serra Puig&passport=X1234567"
        + "&birthday=1990-05-14&phone=612345&prefix=2&gender=0&").size());
    assertEquals("Serra Puig", dm().getUser().getUser().getProfile().getLastName());
    // A reopened screen preselects the prefix from the stored profile, so it now shows the newly
    // saved one.
    ProfileActivity reopened = launch(ProfileActivity.class);
    assertEquals("(+34) España", ((Spinner) reopened.findViewById(R.id.spinner)).getSelectedItem());

    // A fresh account is registered and stored, so the deletion below removes it and not LAURA.
    int id = register("joan.baix@example.com").getUser().getId();
    ProfileActivity other = launch(ProfileActivity.class);
    other.findViewById(R.id.btnDelete).performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    find(confirm.getWindow().getDecorView(), EditText.class).get(0).setText("Belrevio5");
    // This dialog's negative button is the one that confirms, with the typed password, and sends
    // the unsubscribe request.
    confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    startedActivity(AccessActivity.class);
    assertEquals(1, requests("POST /api/v1/unsubscribe/ user_id=" + id + "&password=Belrevio5").size());
    assertNull(dm().getUser());
  }

  /**
   * Log out must remove the user from memory and preferences, the Facebook token and the web
   * cookies, then return to the landing screen.
   */
  @Test
  public void logOutFromMoreClearsTheSessionAndReturnsToAccess() throws Exception {
    User stored = logIn(LAURA, "Belrevio1");
    // A token and a cookie are planted so their removal can be seen.
    AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-1", Collections.singleton("email")));
    CookieManager.getInstance().setCookie("https://transit.example", "session=1");
    MainActivity main = launch(MainActivity.class);
    // Main replaces the stored User object with a fresh one and shows a dialog. That dialog is
    // dismissed so the next latest dialog is the logout confirmation.
    idleUntil(() -> dm().getUser() != stored && ShadowDialog.getLatestDialog() != null);
    ShadowDialog.getLatestDialog().dismiss();

    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    startedActivity(AccessActivity.class);
    assertNull(dm().getUser());
    // The stored user must be gone from preferences too, or a later start would restore it.
    assertFalse(context().getSharedPreferences("com.belrevio.app:Preferences", Context.MODE_PRIVATE)
        .contains("com.belrevio.app:User"));
    assertNull(AccessToken.getCurrentAccessToken());
    assertNull(CookieManager.getInstance().getCookie("https://transit.example"));
  }

  /**
   * Calls getInstance each time, because newProcess clears the instance and a cached reference
   * would point at the discarded one.
   */
  private static DataManager dm() {
    return DataManager.getInstance();
  }

  /**
   * setup runs the activity through create, start and resume, so its views and receivers are live.
   */
  private static <T extends Activity> T launch(Class<T> activity) {
    return Robolectric.buildActivity(activity).setup().get();
  }

  /** Registers a new account (password Belrevio5) through the app's service and stores it. */
  private static User register(String email) throws Exception {
    // The optional registration arguments are all null; only email and password are sent.
    User user = NetworkManager.getRetrofit().create(UserService.class)
        .register(email, "Belrevio5", null, null, null, null, null, null, null, null, null).execute().body();
    dm().setUser(context(), user);
    return user;
  }

  /**
   * Sets the text directly, so any text listeners on the field still run.
   */
  private static void type(Activity activity, int field, String text) {
    ((EditText) activity.findViewById(field)).setText(text);
  }

  private static String text(Activity activity, int view) {
    return ((TextView) activity.findViewById(view)).getText().toString();
  }

  /**
   * Matches by prefix, so expectations can stop before fields whose values vary.
   */
  private static List<String> requests(String start) {
    List<String> found = new ArrayList<>();
    for (String request : server.requests())
      if (request.startsWith(start))
        found.add(request);
    return found;
  }

  /** True when a shown TextView (a field or a banner) in the activity's window holds the text. */
  private static boolean shows(Activity activity, String text) {
    // isShown needs the view and all its ancestors to be visible, so hidden error labels holding
    // the same text do not count.
    for (TextView view : find(activity.getWindow().getDecorView(), TextView.class))
      if (view.isShown() && text.contentEquals(view.getText()))
        return true;
    return false;
  }

  /**
   * Depth-first search that also checks the root itself, returning matches in tree order;
   * find(...).get(0) in the delete test relies on the dialog's first EditText.
   */
  private static <T extends View> List<T> find(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
        found.addAll(find(((ViewGroup) root).getChildAt(i), type));
    return found;
  }
}
