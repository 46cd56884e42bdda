/*
 * Process-wide singleton holding the app's session state in memory: the user, tickets split into
 * current and old, prefixes, configuration, notification texts, season tickets and a ticket id for
 * rating. Only the user and the full ticket list are persisted, as Gson JSON in one private
 * SharedPreferences file. retrieveData reloads them by going through the same setter that splits
 * the tickets. logout removes those two keys and, once the removal has been committed, drops the
 * in-memory copies; all other state stays until it is replaced.
 */
package com.belrevio.app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevio.app.models.Configuration;
import com.belrevio.app.models.Prefix;
import com.belrevio.app.models.Prefixes;
import com.belrevio.app.models.SeasonTickets;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.models.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class DataManager {

    /**
     * Name of the SharedPreferences file; the three keys below are entries inside it, not separate
     * files.
     */
    private static final String PREFERENCES = "com.belrevio.app:Preferences";
    private static final String PREFERENCES_USER = "com.belrevio.app:User";
    private static final String PREFERENCES_TICKETS = "com.belrevio.app:Ticket";
    private static final String PREFERENCES_ACCEPT_RATE_CONDITIONS = "com.belrevio.app:AcceptRateConditions";
    private static DataManager instance;
    private Prefixes prefixes;
    private User user;
    private String oneSignalId;
    private Tickets tickets;
    /**
     * Old tickets split off by setTickets. This is null until setTickets has run and again after
     * logout, and findTicket relies on that.
     */
    private Tickets oldTickets;
    private final Gson gson;
    private Configuration configuration;
    private String notificationTitle;
    private String notificationImage;
    private String notificationContent;
    private SeasonTickets seasonTickets;
    private String rateTicketId;

    private DataManager() {
        prefixes = null;
        user = null;
        oneSignalId = null;
        tickets = null;
        oldTickets = null;
        notificationTitle = null;
        notificationImage = null;
        notificationContent = null;
        seasonTickets = null;
        rateTicketId = null;
        gson = new Gson();
        // Starts non-null so getConfiguration can be used before any configuration is set; the
        // other fields stay null until their setters run.
        configuration = new Configuration();
    }

    /**
     * Lazily creates the single instance and is synchronized so that two threads calling at once
     * cannot create two. The getters and setters themselves take no lock.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    public Prefixes getPrefixes() {
        return prefixes;
    }

    /**
     * Precondition: prefixes must be non-null, since it is used at once to build its name list.
     */
    public void setPrefixes(Prefixes prefixes) {
        this.prefixes = prefixes;
        this.prefixes.setPrefixesNameList();
    }

    public User getUser() {
        return user;
    }

    public void setUser(Context context, User user) {
        this.user = user;
        storeUser(context);
    }

    public String getOneSignalId() {
        return oneSignalId;
    }

    public void setOneSignalId(String oneSignalId) {
        this.oneSignalId = oneSignalId;
    }

    public Tickets getTickets() {
        return tickets;
    }

    /**
     * Persists first, so the stored JSON holds every ticket, old and current. Gson builds the
     * string at once, so the split below does not touch what was saved. The argument itself is
     * then mutated: for example, 5 tickets with 2 old leave tickets holding 3 with a count of 3,
     * and oldTickets holding 2 with a count of 2.
     */
    public void setTickets(Context context, Tickets tickets) {
        this.tickets = tickets;
        storeTickets(context);

        Tickets oldTickets = new Tickets();
        List<Ticket> oldTicketList = new ArrayList<>();
        List<Ticket> newTicketList = new ArrayList<>();
        for (Ticket ticket : tickets.getTicketList()) {
            if (ticket.isOld()) {
                oldTicketList.add(ticket);
            } else {
                newTicketList.add(ticket);
            }
        }
        this.tickets.setTicketList(newTicketList);
        this.tickets.setTicketNumber(newTicketList.size());
        oldTickets.setTicketList(oldTicketList);
        oldTickets.setTicketNumber(oldTicketList.size());
        this.oldTickets = oldTickets;
    }

    public Tickets getOldTickets() {
        return oldTickets;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public void setNotificationImage(String notificationImage) {
        this.notificationImage = notificationImage;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public SeasonTickets getSeasonTickets() {
        return seasonTickets;
    }

    public void setSeasonTickets(SeasonTickets seasonTickets) {
        this.seasonTickets = seasonTickets;
    }

    public String getRateTicketId() {
        return rateTicketId;
    }

    public void setRateTicketId(String rateTicketId) {
        this.rateTicketId = rateTicketId;
    }

    public void storeContestAccept(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCES_ACCEPT_RATE_CONDITIONS, true);
        // apply writes in the background. logout never clears this flag, because it removes only
        // the user and ticket keys.
        editor.apply();
    }

    public Boolean retrieveContestAccept(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // False when the flag was never stored.
        return sharedPreferences.getBoolean(PREFERENCES_ACCEPT_RATE_CONDITIONS, false);
    }

    private void storeUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = gson.toJson(user);
        editor.putString(PREFERENCES_USER, json);
        editor.apply();
    }

    private void retrieveUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(PREFERENCES_USER)) {
            String userJson = sharedPreferences.getString(PREFERENCES_USER, null);
            if (userJson != null) {
                this.user = gson.fromJson(userJson, User.class);
            }
        }
    }

    private void storeTickets(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = gson.toJson(tickets);
        editor.putString(PREFERENCES_TICKETS, json);
        editor.apply();
    }

    private void retrieveTickets(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(PREFERENCES_TICKETS)) {
            String ticketsJson = sharedPreferences.getString(PREFERENCES_TICKETS, null);
            if (ticketsJson != null) {
                // Goes through setTickets so the restored list is split into current and old the
                // same way as fresh data; this also writes the same JSON back.
                Tickets storedTickets = gson.fromJson(ticketsJson, Tickets.class);
                if (storedTickets != null) {
                    setTickets(context, storedTickets);
                }
            }
        }
    }

    public void logout(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(PREFERENCES_USER);
        editor.remove(PREFERENCES_TICKETS);
        // commit is synchronous and reports success, so memory is cleared only when the keys are
        // really gone; a failed write leaves the user and tickets in place both on disk and in
        // memory.
        if (editor.commit()) {
            this.user = null;
            this.tickets = null;
            this.oldTickets = null;
        }
    }

    /**
     * Restores the user first, then the tickets; the two are independent, and either is left
     * unchanged when its key is absent.
     */
    public void retrieveData(Context context) {
        retrieveUser(context);
        retrieveTickets(context);
    }

    public int getPrefixesSize() {
        if (prefixes != null && prefixes.getPrefixesList() != null) {
            return prefixes.getPrefixesList().size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null when no prefix list is loaded; an out-of-range position on a loaded list throws
     * from List.get.
     */
    public Prefix getPrefix(int position) {
        if (prefixes != null && prefixes.getPrefixesList() != null) {
            return prefixes.getPrefixesList().get(position);
        } else {
            return null;
        }
    }

    /**
     * Searches old tickets before current ones and compares ids without regard to case. Returns
     * null when setTickets has not run since startup or logout. ticketId must be non-null.
     */
    public Ticket findTicket(String ticketId) {
        if (oldTickets != null) {
            List<Ticket> ticketList = new ArrayList<>(oldTickets.getTicketList());
            ticketList.addAll(tickets.getTicketList());
            for (Ticket ticket : ticketList) {
                if (ticketId.equalsIgnoreCase(ticket.getId()))
                    return ticket;
            }
        }
        return null;
    }

}
