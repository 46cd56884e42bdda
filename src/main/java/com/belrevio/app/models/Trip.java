/*
 * Maps one bookable trip from JSON, using camelCase keys unlike Ticket's snake_case ones. Times
 * stay as strings that formatTime cuts down to a clock time for display, and isRoomForAll checks a
 * requested passenger count against capacity minus ocupation.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Trip {

	@SerializedName("tripId")
	@Expose
	private Integer tripId;

	@SerializedName("id")
	@Expose
	private Integer id;

	@SerializedName("timeFrom")
	@Expose
	private String timeFrom;

	@SerializedName("isAvailable")
	@Expose
	private Boolean isAvailable;

	@SerializedName("timeTo")
	@Expose
	private String timeTo;

	@SerializedName("locationFromT")
	@Expose
	private String locationFromT;

	@SerializedName("locationToT")
	@Expose
	private String locationToT;

	@SerializedName("capacity")
	@Expose
	private Integer capacity;

	@SerializedName("ocupation")
	@Expose
	private String ocupation;


	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Trip() {
	}

	public Trip(Integer tripId, Integer id, String timeFrom, Boolean isAvailable, String timeTo, String locationFromT, String locationToT, Integer capacity, String ocupation) {
		super();
		this.tripId = tripId;
		this.id = id;
		this.timeFrom = timeFrom;
		this.isAvailable = isAvailable;
		this.timeTo = timeTo;
		this.locationFromT = locationFromT;
		this.locationToT = locationToT;
		this.capacity = capacity;
		this.ocupation = ocupation;
	}

	/**
	 * 
	 * @return
	 *         The tripId
	 */
	public Integer getTripId() {
		return tripId;
	}

	/**
	 * 
	 * @return
	 *         The id
	 */
	public Integer getId() {
		return id;
	}


	@Override
	public String toString() {
		return new ToStringBuilder(this).append("tripId", tripId).append("id", id).append("timeFrom", timeFrom).append("isAvailable", isAvailable)
				.append("timeTo", timeTo).append("locationFromT", locationFromT).append("locationToT", locationToT).append("capacity", capacity).append("ocupation", ocupation).toString();
	}

	// keeps the part after "T", dropping the last 8 characters
	private String formatTime(String s) {
		// Example: "xxxxT08:30:00.000Z" keeps "08:30:00.000Z", then loses ":00.000Z" to give
		// "08:30"; without a "T", indexOf returns -1 and the cut starts at index 0, and a
		// too-short string throws.
		return s.substring(s.indexOf("T") + 1, s.length() - 8);
	}

	public String getFormattedTimeFrom() {
		return formatTime(timeFrom);
	}


	public String getFormattedTimeTo() {
		return formatTime(timeTo);
	}

	public Boolean isRoomForAll(String passengerNumber) {
		// Example: capacity 50, ocupation "47" and passengerNumber "3" give 3 >= 3, so true; a
		// null capacity or non-numeric strings throw.
		return (capacity - Integer.parseInt(ocupation)) >= Integer.parseInt(passengerNumber);
	}
}
