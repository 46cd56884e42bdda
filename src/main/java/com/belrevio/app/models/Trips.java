/*
 * Holds a Gson response listing Trip objects together with an associated_tickets string; neither
 * field has a setter, so both are set only by deserialization or the constructor.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Trips {

	@SerializedName("trips")
	@Expose
	private List<Trip> trips = null;

	@SerializedName("associated_tickets")
	@Expose
	private String associatedTickets;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Trips() {
	}

	public Trips(List<Trip> trips, String associatedTickets) {
		super();
		this.trips = trips;
		this.associatedTickets = associatedTickets;
	}

	/**
	 * 
	 * @return
	 *         The trips
	 */
	public List<Trip> getTrips() {
		return trips;
	}

	public String getAssociatedTickets() {
		return associatedTickets;
	}

	@Override
	public String toString() {
		// associatedTickets is not included in the output.
		return new ToStringBuilder(this).append("trips", trips).toString();
	}

}
