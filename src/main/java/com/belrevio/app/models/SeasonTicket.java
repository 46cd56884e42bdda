/*
 * Holds one season ticket as Gson maps it from JSON through the serialized names, with origin and
 * destination names stored once per language and every date kept as a raw string. The two locale
 * methods pick the name for a language code. The date getters reparse the stored text on each call
 * and return day/month/year strings, or null when parsing fails. getTicketRecord formats the
 * history list as one text line per trip; the constructor leaves history null, so that method
 * expects an instance deserialized with a history array.
 */
package com.belrevio.app.models;

import com.belrevio.app.utils.PCTUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import timber.log.Timber;

/**
 * A ticket which can be used a limited number of times within a time frame
 */
public class SeasonTicket {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("buy_date")
    @Expose
    private String buyDate;

    @SerializedName("from_ca")
    @Expose
    private String fromCa; // Origin in Catalan

    @SerializedName("from_es")
    @Expose
    private String fromEs; // Origin in Spanish

    @SerializedName("from_fr")
    @Expose
    private String fromFr; // Origin in French

    @SerializedName("from_ru")
    @Expose
    private String fromRu; // Origin in Russian

    @SerializedName("from_en")
    @Expose
    private String fromEn; // Origin in English

    @SerializedName("to_ca")
    @Expose
    private String toCa; // Destination in Catalan

    @SerializedName("to_es")
    @Expose
    private String toEs; // Destination in Spanish

    @SerializedName("to_fr")
    @Expose
    private String toFr; // Destination in French

    @SerializedName("to_ru")
    @Expose
    private String toRu; // Destination in Russian

    @SerializedName("to_en")
    @Expose
    private String toEn; // Destination in English

    @SerializedName("cancelled")
    @Expose
    private String cancelled;

    @SerializedName("used")
    @Expose
    private Boolean used;

    @SerializedName("trips_used")
    @Expose
    private Integer tripsUsed;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("expiration_date")
    @Expose
    private String expirationDate;

    /**
     * Filled only by Gson from the "history" array; stays null when the JSON has no such key.
     */
    @SerializedName("history")
    @Expose
    private List<HistoryTicket> history = null;

    public SeasonTicket() {

    }

    /**
     * Sets every field except history, which keeps its null default.
     */
    public SeasonTicket(Integer id, String code, String buyDate, String fromCa, String fromEs, String fromFr, String fromRu, String fromEn, String toCa, String toEs, String toFr, String toRu, String toEn, String cancelled, Boolean used, Integer tripsUsed, Integer total, String expirationDate) {
        this.id = id;
        this.code = code;
        this.buyDate = buyDate;
        this.fromCa = fromCa;
        this.fromEs = fromEs;
        this.fromFr = fromFr;
        this.fromRu = fromRu;
        this.fromEn = fromEn;
        this.toCa = toCa;
        this.toEs = toEs;
        this.toFr = toFr;
        this.toRu = toRu;
        this.toEn = toEn;
        this.cancelled = cancelled;
        this.used = used;
        this.tripsUsed = tripsUsed;
        this.total = total;
        this.expirationDate = expirationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCancelled() {
        return cancelled;
    }

    public Boolean getUsed() {
        return used;
    }

    public Integer getTripsUsed() {
        return tripsUsed;
    }

    public Integer getTotal() { return total; }

    @Override
    public String toString() {

        // Meant for logging; the English names, expirationDate and history are not appended.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("code", code)
                .append("buyDate", buyDate)
                .append("fromCa", fromCa)
                .append("fromEs", fromEs)
                .append("fromFr", fromFr)
                .append("fromRu", fromRu)
                .append("toCa", toCa)
                .append("toEs", toEs)
                .append("toFr", toFr)
                .append("toRu", toRu)
                .append("cancelled", cancelled)
                .append("used", used)
                .append("tripsUsed", tripsUsed)
                .append("total", total).toString();
    }

    /**
     * Checks "ca", "es", "fr" and "ru" in turn and otherwise keeps the English name, so a code
     * such as "de" returns toEn. locale must not be null, since contentEquals is called on it, and
     * the result is null if the chosen language was absent from the JSON.
     */
    public String toFromLocale(final String locale)
    {
        String res = toEn;
        if (locale.contentEquals("ca")) {
            res = toCa;
        }
        else if (locale.contentEquals("es")) {
            res = toEs;
        }
        else if (locale.contentEquals("fr")) {
            res = toFr;
        }
        else if (locale.contentEquals("ru")) {
            res = toRu;
        }
        return res;
    }

    /**
     * Uses the same code-to-field mapping as toFromLocale, applied to the origin names.
     */
    public String fromFromLocale(final String locale)
    {
        String res = fromEn;
        if (locale.contentEquals("ca")) {
            res = fromCa;
        }
        else if (locale.contentEquals("es")) {
            res = fromEs;
        }
        else if (locale.contentEquals("fr")) {
            res = fromFr;
        }
        else if (locale.contentEquals("ru")) {
            res = fromRu;
        }
        return res;
    }

    /**
     * The input needs a 'T' between date and time and a numeric zone offset, e.g.
     * "2020-03-05T10:00:00+0100", which is typically returned as "05/03/2020". On a ParseException
     * the error is logged and null is returned instead of throwing.
     */
    public String getDate(String s) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", PCTUtils.getLocale());
        Date date = null;
        try {
            date = df.parse(s);
        } catch (ParseException e) {
            Timber.e(e);
        }
        String res = null;
        if (date != null) {
            // Reuses the parsing formatter by swapping its pattern, and only after a successful
            // parse.
            df.applyPattern("dd/MM/yyyy");
            res = df.format(date);
        }
        return res;
    }

    public String getBuyDate() {
        return getDate(buyDate);
    }

    public String getExpirationDate() {
        return getDate(expirationDate);
    }

    /**
     * Each entry becomes "dd-MM-yy HH:mm - destination" plus a newline. For example, a departure
     * of "2020-03-05 08:15:00 +0100" gives "05-03-20 08:15 - " followed by the destination. An
     * empty history yields "".
     */
    public String getTicketRecord() {
        final StringBuilder record = new StringBuilder();
        // Unlike getDate, departures use a space instead of 'T' and a space before the zone
        // offset.
        final SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", PCTUtils.getLocale());
        final SimpleDateFormat sdfDest = new SimpleDateFormat("dd-MM-yy HH:mm", PCTUtils.getLocale());
        for (HistoryTicket historyTicket :
                history) {
            try {
                Date date = sdfSource.parse(historyTicket.getDeparture());
                if (date != null)
                {
                    record.append(sdfDest.format(date)).append(" - ");
                }
            } catch (ParseException e) {
                // A departure that fails to parse is logged, and its line still gets the
                // destination but no time prefix.
                Timber.e(e);
            }
            record.append(historyTicket.getDestination()).append("\n");
        }
        return record.toString();
    }
}
