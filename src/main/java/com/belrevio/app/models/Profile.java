/*
 * Gson model of a user's personal data, with the phone and birthday prepared for display. getPhone
 * splits the stored mobile number on spaces and getBirthday hands the raw birthday string to
 * PCTUtils for formatting, while the other getters return the fields as parsed.
 */
package com.belrevio.app.models;

import com.belrevio.app.utils.PCTUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Profile {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("passport")
    @Expose
    private String passport;
    @SerializedName("birthday_date")
    @Expose
    private String birthdayDate;
    @SerializedName("mobilephone")
    @Expose
    private String mobilephone;
    @SerializedName("prefix")
    @Expose
    private Prefix prefix;
    @SerializedName("gender")
    @Expose
    private String gender;


    /**
     * No args constructor for use in serialization
     *
     */
    public Profile() {
    }

    /**
     * The parameters put gender before prefix, unlike the field order, so positional calls must
     * follow the signature.
     */
    public Profile(String name, String lastName, String passport, String birthdayDate, String mobilephone, String gender, Prefix prefix) {
        super();
        this.name = name;
        this.lastName = lastName;
        this.passport = passport;
        this.birthdayDate = birthdayDate;
        this.mobilephone = mobilephone;
        this.prefix = prefix;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassport() {
        return passport;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public Prefix getPrefix() {
        return prefix;
    }

    public String getGender() {
        return gender;
    }


    @Override
    public String toString() {
        // The prefix is printed through its own toString, or as the text NULL when absent.
        return new ToStringBuilder(this).append("name", name).append("lastName", lastName).append("passport", passport).append("birthdayDate", birthdayDate).append("mobilephone", mobilephone).append("gender", gender).append("prefix", prefix != null ? prefix.toString() : "NULL").toString();
    }

    /**
     * Takes the part after the first space when there is one, otherwise the whole value: "34
     * 612345678" gives "612345678", "612345678" comes back unchanged and null gives an empty
     * string. Any part after a second space is dropped.
     */
    public String getPhone() {
        String[] phoneParts = null;
        String phone=null;

        if (mobilephone != null) {
            phoneParts = mobilephone.split(" ");
            phone = phoneParts[0];
            if (phoneParts.length > 1)
                phone = phoneParts[1];
        } else
            phone="";

        return phone;
    }



    /**
     * Formats the raw birthday_date string through PCTUtils, which decides the output format.
     */
    public String getBirthday() {
        return PCTUtils.formatProfileDate(birthdayDate);
    }
}
