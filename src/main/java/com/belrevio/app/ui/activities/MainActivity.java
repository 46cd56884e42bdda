/*
 * Runs the app's main screen, where a bottom navigation bar switches among five screens: a native
 * ticket list, a menu of links, and three web pages that share one WebView. switchScreen records
 * the chosen screen in currentScreen and shows or hides each widget for it. setupTicketList draws
 * the tickets held in DataManager, but only while the ticket screen is current. retrieveTickets
 * and addTicketWithInfo call the ticket service through Retrofit, store the reply in DataManager
 * and then call setupTicketList. Three local broadcast receivers, registered in onCreate and
 * removed in onDestroy, let other screens trigger a redraw, a refetch or a version check. onStart
 * opens a pending notification or rating screen and fetches incidents; onResume runs the version
 * check.
 */
package com.belrevio.app.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityMainBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.managers.UserManager;
import com.belrevio.app.models.Alert;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.Incident;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.services.UtilityService;
import com.belrevio.app.ui.adapters.TicketsAdapter;
import com.belrevio.app.utils.AnimationFactory;
import com.belrevio.app.utils.PCTUtils;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity {
    /**
     * Each value matches one bottom navigation item in mOnNavigationItemSelectedListener, and
     * switchScreen has one branch per value. A value with no branch would change currentScreen and
     * nothing else.
     */
    public enum Screen {
        TICKETS,
        MORE,
        ONROAD,
        SKIBUS,
        PRIVATE
    }

    /**
     * Chooses which list setupTicketList reads from DataManager: getTickets for TICKETS and
     * getOldTickets for OLD_TICKETS. The history menu action toggles it. showFutureTickets and the
     * tickets, on-road and more navigation items set it back to TICKETS.
     */
    public enum TicketType {
        TICKETS,
        OLD_TICKETS
    }

    /**
     * Request code for QRReaderActivity, started with startActivityForResult. onActivityResult
     * acts only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * Used to match the camera permission reply in onRequestPermissionsResult, which opens the QR
     * reader once the permission is granted.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 111;

    /**
     * Starts null until something sets it. setupTicketList only tests for OLD_TICKETS, so null
     * reads the current tickets, and the first history tap switches to OLD_TICKETS.
     */
    private TicketType ticketType;
    private Toolbar toolbar;
    /**
     * Sent with the page loads in shouldOverrideUrlLoading and with the ONROAD and SKIBUS loads.
     * onCreate fills it with its single entry before any page is loaded.
     */
    private final Map<String, String> additionalHttpHeaders = new HashMap<>();
    private ActivityMainBinding binding = null;
    private AlertDialog alertAdd = null;
    /**
     * Stays true until onResume starts the floating CTA fade or switchScreen shows MORE. While it
     * is false, each onResume sets floatingCTA to GONE.
     */
    private Boolean animate = true;
    private BottomNavigationView navigation = null;
    /**
     * The screen switchScreen last showed. setupTicketList draws only while it is TICKETS.
     */
    private Screen currentScreen = null;

    /**
     * Each known item sets the toolbar title and calls switchScreen. Returning true lets the bar
     * mark the item selected. For an unknown id it returns false, and the selection stays where it
     * was.
     */
    private final NavigationBarView.OnItemSelectedListener mOnNavigationItemSelectedListener
            = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.navigation_tickets) {
                ticketType = TicketType.TICKETS;
                toolbar.setTitle(R.string.title_tickets);
                // Menu item 0 is the one whose icon the history action in onCreate swaps. Putting
                // the history icon back keeps it in step with ticketType TICKETS.
                toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_icon_history));
                switchScreen(Screen.TICKETS);
                // Fetches from the server every time the tab is picked. switchScreen has already
                // drawn the stored list, so the reply redraws it a second time.
                retrieveTickets();
                return true;
            } else if (item.getItemId() == R.id.navigation_on_road) {
                ticketType = TicketType.TICKETS;
                toolbar.setTitle(R.string.title_on_road);
                switchScreen(Screen.ONROAD);
                return true;
            } else if (item.getItemId() == R.id.navigation_more) {
                ticketType = TicketType.TICKETS;
                toolbar.setTitle(R.string.title_more);
                switchScreen(Screen.MORE);
                return true;
            } else if (item.getItemId() == R.id.navigation_skibus) {
                toolbar.setTitle(R.string.title_ski_bus);
                switchScreen(Screen.SKIBUS);
                return true;
            } else if (item.getItemId() == R.id.navigation_private) {
                toolbar.setTitle(R.string.title_private);
                switchScreen(Screen.PRIVATE);
                return true;
            }
            return false;
        }
    };

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started. When TravelPassActivity returns RESULT_OK, selecting the ski bus item runs the
     * listener above, which calls switchScreen(SKIBUS) and sets the title.
     */
    ActivityResultLauncher<Intent> travelPassActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    navigation.setSelectedItemId(R.id.navigation_skibus);
                }
            });

    /**
     * Redraws from the tickets already stored in DataManager and makes no network call. It does
     * nothing unless the ticket screen is current.
     */
    private final BroadcastReceiver ticketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setupTicketList();
        }
    };

    /**
     * Runs checkVersion again when a configuration broadcast arrives, so the update dialog can
     * appear without waiting for onResume.
     */
    private final BroadcastReceiver configurationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkVersion();
        }
    };

    /**
     * Starts a server fetch. Unlike ticketReceiver, it gets new data before the list is redrawn.
     */
    private final BroadcastReceiver refreshTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retrieveTickets();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view below is reached through binding, so the layout must be set before anything
        // else touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // File access stays off while JavaScript and multiple windows are on.
        // setSupportMultipleWindows(true) is what makes the WebView call onCreateWindow below for
        // pages that try to open a new window.
        WebSettings settings = binding.webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // This map is passed to loadUrl, so the header goes out with those page requests.
        additionalHttpHeaders.put("is-application", "true");

        binding.webView.setWebViewClient(new WebViewClient() {
            // It returns true for every URL, so the WebView never follows a link by itself. An
            // http or https link is loaded again here with the extra headers. Any other scheme,
            // for example a mailto: link, is dropped and opens nothing.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = url != null ? Uri.parse(url).getScheme() : null;
                if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url, additionalHttpHeaders);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Page callbacks can arrive after the activity has started finishing. The check
                // keeps them from touching the progress bar then.
                if (!isFinishing()) {
                    binding.progressBarList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (!isFinishing()) {
                    binding.progressBarList.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The target is taken from the hit test of the tapped element and opened in a Custom Tab.
        // A window opened without a tapped link has no target and opens nothing. Returning false
        // tells the WebView that it created no new window itself.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();

                if (data != null) {
                    customTabsIntent.launchUrl(MainActivity.this, Uri.parse(data));
                }

                return false;
            }
        });

        toolbar = binding.toolbar;
        // The menu holds action_add, action_history and action_logout. switchScreen finds these by
        // id to show or hide them for each screen.
        toolbar.inflateMenu(R.menu.menu_add);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle(R.string.title_tickets);
        // The add action shows the dialog built further down. The history action toggles the list
        // between current and old tickets and redraws from stored data without a fetch. The logout
        // action only opens a confirmation dialog and then falls through to return false.
        toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.action_add) {
                showAddAlert();
                return true;
            } else if (itemId == R.id.action_history) {
                // For example, tapping while the list shows OLD_TICKETS goes back to TICKETS with
                // the history icon. From TICKETS, or from the initial null, it goes to OLD_TICKETS
                // and shows the ticket icon.
                if (ticketType == TicketType.OLD_TICKETS) {
                    ticketType = TicketType.TICKETS;
                    toolbar.setTitle(R.string.title_tickets);
                    toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_history));
                } else {
                    ticketType = TicketType.OLD_TICKETS;
                    toolbar.setTitle(R.string.title_old_tickets);
                    toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_ticket));
                }

                setupTicketList();
                return true;
            } else if (itemId == R.id.action_logout) {
                showLogoutAlert();
            }
            return false;
        });

        navigation = binding.navigation;
        // The listener must be attached before the launcher or the banner can select an item
        // programmatically, because that selection only has an effect through it.
        navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);

        // Sets currentScreen to TICKETS and draws whatever tickets DataManager already holds. No
        // fetch starts here. The list fills from the server on a refresh, a tab tap, a broadcast,
        // or an onResume that finds the empty state showing.
        switchScreen(Screen.TICKETS);

        // retrieveTickets stops the refresh spinner in both of its callbacks, so a pull never
        // leaves the spinner running.
        binding.swipeRefreshLayout.setOnRefreshListener(this::retrieveTickets);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        binding.btnNewTickets.setOnClickListener(v -> {
            // Started through the launcher and not with startActivity, so a RESULT_OK can move the
            // user to the ski bus tab.
            Intent intent = new Intent(this, TravelPassActivity.class);
            travelPassActivityResultLauncher.launch(intent);
        });
        binding.btnNewTickets.setBackground(ContextCompat.getDrawable(this, R.drawable.button_main));
        binding.btnNewTickets.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Built once and reused each time showAddAlert runs. The positive choice opens the QR
        // reader, or first asks for the camera permission, and onRequestPermissionsResult then
        // opens the reader if the permission is granted. The neutral choice opens manual entry.
        alertAdd = new AlertDialog.Builder(this)
                .setTitle(R.string.add_ticket_title)
                .setPositiveButton(R.string.add_ticket_option_qr, (dialog, which) -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                                PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        final Intent intent = new Intent(this, QRReaderActivity.class);
                        MainActivity.this.startActivityForResult(intent, REQUEST_CODE);
                    }
                })
                .setNeutralButton(R.string.add_ticket_option_info, (dialog, which) -> {
                    // A new view is inflated on each tap, so the three fields always start empty.
                    final View view = this.getLayoutInflater().inflate(R.layout.dialog_add, null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.title_add)
                            .setView(view)
                            .setPositiveButton(R.string.add, null)
                            .setNegativeButton(android.R.string.cancel, null)
                            .create();

                    alertDialog.setOnShowListener(dialogInterface -> {
                        final Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(v -> {
                            EditText editTicketId = view.findViewById(R.id.txtTicketId);
                            EditText txtFirstname = view.findViewById(R.id.txtFirstname);
                            EditText txtLastname = view.findViewById(R.id.txtLastname);
                            String ticketId = editTicketId.getText().toString().trim();
                            String firstName = txtFirstname.getText().toString().trim();
                            String lastName = txtLastname.getText().toString().trim();

                            // All three trimmed fields must be non-empty. A name typed only as
                            // spaces trims to "" and keeps the dialog open, with no message.
                            if (ticketId.length() > 0 && firstName.length() > 0 && lastName.length() > 0) {
                                // Hides the keyboard before the dialog closes. Each field's window
                                // token is passed in turn, and the system service may be null.
                                InputMethodManager imm = (InputMethodManager) getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(editTicketId.getWindowToken(), 0);
                                    imm.hideSoftInputFromWindow(txtFirstname.getWindowToken(), 0);
                                    imm.hideSoftInputFromWindow(txtLastname.getWindowToken(), 0);
                                }

                                addTicketWithInfo(firstName, lastName, ticketId);
                                alertDialog.dismiss();
                            }
                        });
                    });

                    alertDialog.show();
                })
                .create();

        // Refreshes the stored user with no callback. The profile button and the SKIBUS branch
        // both read getSubscribetToPrime from that stored user.
        UserManager.updateUserInfo(this, null);

        binding.floatingLayout.setOnClickListener(v -> goToBuyScreen());

        binding.more.btnMoreProfile.setOnClickListener(v -> {
            // Subscribers go to a web profile page and other users go to the native
            // ProfileActivity, based on the user stored in DataManager.
            if (DataManager.getInstance().getUser().getUser().getSubscribetToPrime()) {
                WebActivity.startPrimeProfile(this);
            } else {
                ProfileActivity.start(this);
            }
        });

        binding.more.btnMoreSchedule.setOnClickListener(v -> WebActivity.start(this,
                getString(R.string.url_schedule), getString(R.string.title_schedule))
        );

        binding.more.btnMoreCompany.setOnClickListener(v -> WebActivity.start(this,
                getString(R.string.url_company), getString(R.string.title_company))
        );

        binding.more.btnMoreBudget.setOnClickListener(v -> WebActivity.start(this,
                getString(R.string.url_budget), getString(R.string.title_budget))
        );

        binding.more.btnMoreContact.setOnClickListener(v -> SuportActivity.start(this));

        binding.more.btnMoreFaq.setOnClickListener(v -> WebActivity.start(this,
                getString(R.string.url_faq))
        );

        // Opens the same WebActivity call as the floating layout through goToBuyScreen.
        binding.bannerCTA1.setOnClickListener(v -> goToBuyScreen());

        // Opens another app's store listing. setPackage limits the intent to the store app
        // package, and no check is made that the package is installed.
        binding.bannerCTA2.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=net.andbuscomunal.users"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        });

        // Selecting the item runs the navigation listener, which sets the title and calls
        // switchScreen(SKIBUS).
        binding.bannerCTA3.setOnClickListener(v -> navigation.setSelectedItemId(R.id.navigation_skibus));

        binding.bannerCTA4.setOnClickListener(v -> WebActivity.start(this, getString(R.string.url_abb_solidary),
                getString(R.string.abb_solidary)));

        // Registered once here and unregistered in onDestroy, so they also hear what other screens
        // send. These are the only actions that drive the three receivers; senders must use the
        // same strings.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(ticketReceiver, new IntentFilter(PCTUtils.BROADCAST_TICKETS));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(refreshTicketReceiver, new IntentFilter(PCTUtils.BROADCAST_REFRESH_TICKETS));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(configurationReceiver, new IntentFilter(PCTUtils.BROADCAST_ACCESSTOKEN));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A pending notification takes precedence, and the rating screen opens only when there is
        // none. The rating screen also needs the stored rate ticket id to match a ticket that
        // findTicket can find.
        if (DataManager.getInstance().getNotificationTitle() != null) {
            Intent intent = new Intent(this, NotificationDetailActivity.class);
            startActivity(intent);
        } else {
            if (DataManager.getInstance().getRateTicketId() != null) {
                Ticket ticket = DataManager.getInstance().findTicket(
                        DataManager.getInstance().getRateTicketId()
                );

                if (ticket != null) {
                    RateActivity.start(this, ticket);
                }
            }
        }

        // Fetches incidents on every start. The first alert opens a dialog that can't be cancelled
        // except through its close button. The first critical entry opens AlertActivity, and both
        // can happen from one reply. Error replies do nothing, and failures are only logged.
        NetworkManager.getRetrofit().create(UtilityService.class).getIncidents().enqueue(new Callback<Incident>() {
            @Override
            public void onResponse(@NonNull Call<Incident> call, @NonNull Response<Incident> response) {
                binding.swipeRefreshLayout.setRefreshing(false);

                ApiError apiError = NetworkManager.responseSuccessful(response);

                if (apiError.noErrors()) {
                    final Incident incident = response.body();

                    if (incident != null && incident.getAlert() != null && incident.getAlert().size() > 0) {
                        final Alert alert = incident.getAlert().get(0);

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle(R.string.title_incidents);
                        builder.setMessage(alert.getLocaleMessage());
                        builder.setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss());
                        builder.show();
                    }

                    if (incident != null && incident.getCritical() != null && incident.getCritical().size() > 0) {
                        AlertActivity.start(MainActivity.this, incident.getCritical().get(0).getLocaleMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Incident> call, @NonNull Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fade waits 5000 ms and runs for 1000 ms. fillAfter keeps the CTA drawn fully
        // transparent, but the view's own alpha stays 1, so on the next resume animate is false
        // and the CTA is set to GONE.
        if (binding.floatingCTA.getAlpha() > 0f && animate) {
            AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0f);
            fadeAnimation.setDuration(1000);
            fadeAnimation.setStartOffset(5000);
            fadeAnimation.setFillAfter(true);

            binding.floatingCTA.startAnimation(fadeAnimation);
            animate = false;
        } else if (!animate) {
            binding.floatingCTA.setVisibility(View.GONE);
        }

        // Runs on every resume, so a required update shows its dialog again each time the user
        // comes back to this screen.
        checkVersion();

        // btnUpdate is visible only while the ticket screen shows its empty state: the other
        // branches of switchScreen hide it, and setupTicketList hides it when there are tickets.
        // So a resume refetches only when the list is empty.
        if (binding.btnUpdate.getVisibility() == View.VISIBLE) {
            retrieveTickets();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the three registrations made in onCreate, so the receivers stop reacting once the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ticketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshTicketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(configurationReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the permission request is interrupted, so the length check
        // comes before reading element 0.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            final Intent intent = new Intent(this, QRReaderActivity.class);
            MainActivity.this.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches back to current tickets and redraws them from DataManager. This path makes no
        // fetch of its own.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            showFutureTickets();
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The flags clear the current task, so this activity becomes the only one in a new task and
     * Back does not return to the screen that called start.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Each branch shows or hides the three toolbar actions and the ticket widgets, the more panel
     * and the WebView. The toolbar action views are looked up by id and may not exist yet, hence
     * the null checks. Only TICKETS calls setupTicketList. ONROAD, SKIBUS and PRIVATE load their
     * URL again on every call.
     */
    private void switchScreen(Screen screen) {
        // Must be set before the TICKETS branch calls setupTicketList, which returns at once
        // unless currentScreen is TICKETS.
        currentScreen = screen;
        if (screen == Screen.MORE) {
            if (toolbar != null) {
                if (toolbar.findViewById(R.id.action_add) != null) {
                    toolbar.findViewById(R.id.action_add).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_history) != null) {
                    toolbar.findViewById(R.id.action_history).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_logout) != null) {
                    toolbar.findViewById(R.id.action_logout).setVisibility(View.VISIBLE);
                }
            }

            binding.banner.setVisibility(View.GONE);

            binding.more.containerInnerMore.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);

            binding.empty.containerInnerEmpty.setVisibility(View.GONE);

            binding.btnNewTickets.setVisibility(View.GONE);
            // Sets the same colours that showFutureTickets sets. The button itself is hidden in
            // this branch.
            binding.btnNewTickets.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            binding.btnNewTickets.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            binding.floatingCTA.setVisibility(View.GONE);
            // Setting animate to false here means the next onResume hides floatingCTA, even after
            // the TICKETS branch has made it visible again.
            animate = false;

            binding.floatingLayout.setVisibility(View.GONE);

            binding.webView.setVisibility(View.INVISIBLE);

            binding.btnUpdate.setVisibility(View.GONE);
            binding.iconRefresh.clearAnimation();
            binding.iconRefresh.setVisibility(View.GONE);
        } else if (screen == Screen.TICKETS) {
            if (toolbar != null) {
                if (toolbar.findViewById(R.id.action_add) != null) {
                    toolbar.findViewById(R.id.action_add).setVisibility(View.VISIBLE);
                }

                if (toolbar.findViewById(R.id.action_history) != null) {
                    toolbar.findViewById(R.id.action_history).setVisibility(View.VISIBLE);
                }

                if (toolbar.findViewById(R.id.action_logout) != null) {
                    toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
                }
            }

            binding.banner.setVisibility(View.VISIBLE);

            binding.more.containerInnerMore.setVisibility(View.GONE);

            binding.btnNewTickets.setVisibility(View.VISIBLE);

            binding.floatingCTA.setVisibility(View.VISIBLE);

            binding.floatingLayout.setVisibility(View.VISIBLE);

            binding.webView.setVisibility(View.INVISIBLE);

            binding.btnUpdate.setVisibility(View.VISIBLE);
            binding.iconRefresh.clearAnimation();
            binding.iconRefresh.setVisibility(View.VISIBLE);

            setupTicketList();
        } else if (screen == Screen.ONROAD) {
            if (toolbar != null) {
                if (toolbar.findViewById(R.id.action_add) != null) {
                    toolbar.findViewById(R.id.action_add).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_history) != null) {
                    toolbar.findViewById(R.id.action_history).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_logout) != null) {
                    toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
                }
            }

            binding.webView.setVisibility(View.VISIBLE);
            // Loaded with the extra headers. Links tapped inside the page also go through
            // shouldOverrideUrlLoading.
            binding.webView.loadUrl(getString(R.string.url_panel_plane), additionalHttpHeaders);

            binding.banner.setVisibility(View.GONE);

            binding.more.containerInnerMore.setVisibility(View.GONE);

            binding.btnNewTickets.setVisibility(View.GONE);

            binding.floatingCTA.setVisibility(View.GONE);

            binding.floatingLayout.setVisibility(View.INVISIBLE);

            binding.webView.setVisibility(View.VISIBLE);

            binding.btnUpdate.setVisibility(View.GONE);
            binding.iconRefresh.clearAnimation();
            binding.iconRefresh.setVisibility(View.GONE);
        } else if (screen == Screen.SKIBUS) {
            if (toolbar != null) {
                if (toolbar.findViewById(R.id.action_add) != null) {
                    toolbar.findViewById(R.id.action_add).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_history) != null) {
                    toolbar.findViewById(R.id.action_history).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_logout) != null) {
                    toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
                }
            }

            binding.webView.setVisibility(View.VISIBLE);

            // The URL is BUY_URL, then the user token, then "?locale=" with the current locale,
            // for example "...<token>?locale=es", and then one page flag is added. A stored
            // subscriber gets the card flag at once. Otherwise the user is refreshed first, and
            // the landing flag is loaded only if the refreshed user is still not a subscriber; if
            // the refresh reports a subscriber, this call loads no page.
            String url = BuildConfig.BUY_URL + DataManager.getInstance().getUser().getUser().getToken()
                    + String.format("?locale=%s", LanguageManager.currentLocale());
            if (!DataManager.getInstance().getUser().getUser().getSubscribetToPrime()) {
                UserManager.updateUserInfo(this, user -> {
                    if (!user.getUser().getSubscribetToPrime()) {
                        binding.webView.loadUrl(url + "&andbus_prime_landing_page=1", additionalHttpHeaders);
                    }
                });
            } else {
                binding.webView.loadUrl(url + "&andbus_prime_card_page=1", additionalHttpHeaders);
            }

            binding.banner.setVisibility(View.GONE);

            binding.more.containerInnerMore.setVisibility(View.GONE);

            binding.btnNewTickets.setVisibility(View.GONE);

            binding.floatingCTA.setVisibility(View.GONE);

            binding.floatingLayout.setVisibility(View.INVISIBLE);

            binding.webView.setVisibility(View.VISIBLE);

            binding.btnUpdate.setVisibility(View.GONE);
            binding.iconRefresh.clearAnimation();
            binding.iconRefresh.setVisibility(View.GONE);
        } else if (screen == Screen.PRIVATE) {
            if (toolbar != null) {
                if (toolbar.findViewById(R.id.action_add) != null) {
                    toolbar.findViewById(R.id.action_add).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_history) != null) {
                    toolbar.findViewById(R.id.action_history).setVisibility(View.GONE);
                }

                if (toolbar.findViewById(R.id.action_logout) != null) {
                    toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
                }
            }

            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.loadUrl(getString(R.string.url_volcano));

            binding.banner.setVisibility(View.GONE);

            binding.more.containerInnerMore.setVisibility(View.GONE);

            binding.btnNewTickets.setVisibility(View.GONE);

            binding.floatingCTA.setVisibility(View.GONE);

            binding.floatingLayout.setVisibility(View.INVISIBLE);

            binding.webView.setVisibility(View.VISIBLE);

            binding.btnUpdate.setVisibility(View.GONE);
            binding.iconRefresh.clearAnimation();
            binding.iconRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from DataManager every call, with a new adapter. A null, list-less or
     * empty result shows the empty state and arms the refresh button instead. On another screen it
     * draws nothing; switching back to TICKETS draws the stored tickets.
     */
    private void setupTicketList() {
        if (currentScreen != Screen.TICKETS) {
            return;
        }
        // Hides the progress bar that addTicketWithInfo or a page load may have left showing.
        binding.progressBarList.setVisibility(View.INVISIBLE);

        Tickets tickets = DataManager.getInstance().getTickets();
        if (ticketType == TicketType.OLD_TICKETS) {
            tickets = DataManager.getInstance().getOldTickets();
        }

        // An empty list is treated the same as a null Tickets or a null list: the empty text and
        // the refresh button are shown.
        if (tickets == null || tickets.getTicketList() == null || tickets.getTicketList().size() <= 0) {
            binding.empty.textView5.setText(R.string.main_empty_text);

            binding.empty.containerInnerEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

            // The listener is set again on each empty redraw. A tap spins iconRefresh once around
            // its centre for 1000 ms while retrieveTickets runs, and fillAfter leaves it at 360
            // degrees, which looks the same as the start.
            binding.btnUpdate.setOnClickListener(view -> {
                AnimationSet animSet = new AnimationSet(true);
                animSet.setInterpolator(new DecelerateInterpolator());
                animSet.setFillAfter(true);
                animSet.setFillEnabled(true);

                final RotateAnimation animRotate = new RotateAnimation(0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animRotate.setDuration(1000);
                animRotate.setFillAfter(true);
                animSet.addAnimation(animRotate);

                binding.iconRefresh.startAnimation(animSet);
                retrieveTickets();
            });
            binding.btnUpdate.setVisibility(View.VISIBLE);
            binding.iconRefresh.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

            binding.empty.containerInnerEmpty.setVisibility(View.GONE);

            // A new adapter is built on each call from the Tickets object just read. The first
            // callback flips a tapped card from left to right, and the second opens the ticket's
            // origin in a maps app.
            TicketsAdapter adapter = new TicketsAdapter(tickets,
                    cardView -> AnimationFactory.flipTransition(cardView, AnimationFactory.FlipDirection.LEFT_RIGHT),
                    ticket -> {
                        // Builds a geo URI centred on the ticket's coordinates at zoom 10, with a
                        // query pin labelled by the origin string. For example, latitude 41.1 and
                        // longitude 1.2 give "geo:41.1,1.2?z=10&q=41.1,1.2 (<origin>)".
                        String uri = String.format(new Locale("es"), "geo:%s,%s?z=%d&q=%s,%s (%s)",
                                ticket.getLatitude(), ticket.getLongitude(), 10, ticket.getLatitude(),
                                ticket.getLongitude(), getString(R.string.origin));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        intent.setPackage("com.google.android.apps.maps");
                        // The intent is limited to one maps package. When no activity resolves it,
                        // the tap does nothing and shows no message.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    });
            binding.recyclerView.setAdapter(adapter);

            binding.btnUpdate.setVisibility(View.GONE);
            binding.iconRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored user's id and the current locale. A successful reply with a body is stored
     * in DataManager even when another screen is showing, and it is drawn when the user switches
     * back. Error replies and empty bodies only stop the refresh spinner, with no message to the
     * user.
     */
    private void retrieveTickets() {
        TicketService ticketService = NetworkManager.getRetrofit().create(TicketService.class);
        ticketService.getTickets(DataManager.getInstance().getUser().getUser().getId(), LanguageManager.currentLocale())
                .enqueue(new Callback<Tickets>() {
                    @Override
                    public void onResponse(@NonNull Call<Tickets> call, @NonNull Response<Tickets> response) {
                        binding.swipeRefreshLayout.setRefreshing(false);

                        ApiError apiError = NetworkManager.responseSuccessful(response);
                        if (apiError.noErrors()) {
                            Tickets tickets = response.body();
                            if (tickets != null) {
                                DataManager.getInstance().setTickets(MainActivity.this, tickets);

                                setupTicketList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Tickets> call, @NonNull Throwable throwable) {
                        Timber.e(throwable);

                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * ticketId is the ticket id typed in the add dialog. The progress bar is hidden on every
     * outcome.
     */
    private void addTicketWithInfo(String firstName, String lastName, String ticketId) {
        // Shown while the request runs. Every branch of both callbacks hides it again.
        binding.progressBarList.setVisibility(View.VISIBLE);

        TicketService ticketService = NetworkManager.getRetrofit().create(TicketService.class);
        ticketService.addTicket(DataManager.getInstance().getUser().getUser().getId(), firstName, lastName,
                ticketId, LanguageManager.currentLocale()).enqueue(new Callback<Tickets>() {
            @Override
            public void onResponse(@NonNull Call<Tickets> call, @NonNull Response<Tickets> response) {
                binding.progressBarList.setVisibility(View.INVISIBLE);

                ApiError apiError = NetworkManager.responseSuccessful(response);
                // A 404 is checked before the parsed error, so it always shows the not-found
                // message. Any other error shows apiError's own message. A successful reply with a
                // null body only hides the progress bar.
                if (response.code() == 404) {
                    PCTUtils.showFailureBanner(MainActivity.this, binding.container,
                            getString(ApiError.getNotFoundError().getMessage()), null, null);
                } else if (apiError.noErrors()) {
                    Tickets tickets = response.body();
                    if (tickets != null) {
                        DataManager.getInstance().setTickets(MainActivity.this, tickets);

                        // Switches the view to current tickets, so a ticket just added appears
                        // even if the user was looking at old tickets.
                        showFutureTickets();
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    PCTUtils.showFailureBanner(MainActivity.this, binding.container,
                            getString(apiError.getMessage()), null, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Tickets> call, @NonNull Throwable throwable) {
                Timber.e(throwable);

                binding.progressBarList.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(MainActivity.this, binding.container,
                        getString(R.string.error_network), null, null);
            }
        });
    }

    private void goToBuyScreen() {
        // Shared by the floating layout and the first banner, so both open WebActivity with the
        // same arguments.
        WebActivity.start(this, null, false);
    }

    /**
     * Resets the toolbar title, the history icon and ticketType to the current-tickets state, then
     * redraws from stored data. It is called after a QR scan and after a ticket is added.
     */
    private void showFutureTickets() {
        binding.btnNewTickets.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.btnNewTickets.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ticketType = TicketType.TICKETS;
        toolbar.setTitle(R.string.title_tickets);
        toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_history));
        setupTicketList();
    }

    /**
     * Reads the stored configuration on each call and builds a new dialog each time. The dialog
     * can't be cancelled and has only the update button, which opens the store page through
     * ACTION_VIEW.
     */
    private void checkVersion() {
        if (DataManager.getInstance().getConfiguration().hasToUpdate()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.update_message)
                    .setPositiveButton(R.string.update, (dialogInterface, i) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.belrevio.app"));
                        startActivity(intent);
                    })
                    .show();
        }
    }

    /**
     * Logout is on the negative button and "no" is on the positive one. The steps run in order:
     * the Facebook login session, DataManager's stored state, then every WebView cookie, since the
     * web screens share CookieManager. The user is then sent to AccessActivity.
     */
    private void showLogoutAlert() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.message_logout)
                .setNegativeButton(R.string.logout, (dialogInterface, i) -> {
                    // Logout from Facebook
                    LoginManager.getInstance().logOut();

                    // Logout from DataManager
                    DataManager.getInstance().logout(this);

                    // Clear cookies
                    CookieManager.getInstance().removeAllCookies(null);

                    // Go to start
                    AccessActivity.start(this);
                })
                .setPositiveButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Reuses the dialog built once in onCreate, so its two choices and their handlers are the same
     * every time.
     */
    private void showAddAlert() {
        alertAdd.show();
    }
}
