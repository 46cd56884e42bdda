/*
 * Holds one backend alert parsed by Gson, with its message in five languages and an active flag,
 * and picks the message for the device language. getLocaleMessage asks LanguageManager for the
 * current code and returns the matching field, so the codes checked here must stay aligned with
 * those currentLocale can return.
 */
package com.belrevio.app.models;

import com.belrevio.app.managers.LanguageManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Alert {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("message_ca")
    @Expose
    private String messageCa;
    @SerializedName("message_es")
    @Expose
    private String messageEs;
    @SerializedName("message_en")
    @Expose
    private String messageEn;
    @SerializedName("message_fr")
    @Expose
    private String messageFr;
    @SerializedName("message_ru")
    @Expose
    private String messageRu;
    /**
     * Boxed, so it stays null when the JSON leaves the field out.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    /**
     * No args constructor for use in serialization
     *
     */
    public Alert() {
    }

    public Alert(Integer id, String messageCa, String messageEs, String messageEn, String messageFr, String messageRu, Boolean active) {
        super();
        this.id = id;
        this.messageCa = messageCa;
        this.messageEs = messageEs;
        this.messageEn = messageEn;
        this.messageFr = messageFr;
        this.messageRu = messageRu;
        this.active = active;
    }


    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("messageCa", messageCa).append("messageEs", messageEs).append("messageEn", messageEn).append("messageFr", messageFr).append("messageRu", messageRu).append("active", active).toString();
    }

    /**
     * Starts from the English text and swaps it for ca, es, fr or ru; a French device gets
     * messageFr, and any unsupported language becomes en in currentLocale, so messageEn is kept. A
     * language whose field is missing from the JSON yields null rather than the English text.
     */
    public String getLocaleMessage() {

        String message = messageEn;
        String locale = LanguageManager.currentLocale();

        if(locale.contentEquals("ca")) //Catalan
            message = messageCa;
        else if(locale.contentEquals("es")) //Castellano
            message= messageEs;
        else if(locale.contentEquals("fr")) //Frances
            message= messageFr;
        else if(locale.contentEquals("ru")) //Ruso
            message= messageRu;

        return message;
    }
}
