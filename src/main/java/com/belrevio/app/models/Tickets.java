/*
 * Wraps one Gson response carrying a list of Ticket objects, a total count and an errors object
 * mapped to ApiError. The list and count have accessors, while the errors field has no accessor
 * and is filled only by deserialization.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Tickets {

	@SerializedName("tickets")
	@Expose
	private List<Ticket> ticketList = null;

	@SerializedName("errors")
	@Expose
	private ApiError apiError = null;

	/**
	 * Read from the "total" key and stored apart from the list, so nothing here ties it to the
	 * list size.
	 */
	@SerializedName("total")
	@Expose
	private Integer ticketNumber;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Tickets() {
	}

	public Tickets(Integer ticketNumber, List<Ticket> tickets) {
		super();
		this.ticketNumber = ticketNumber;
		this.ticketList = tickets;
	}


	public void setTicketNumber(Integer ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	/**
	 * 
	 * @return
	 *         The tickets
	 */
	public List<Ticket> getTicketList() {
		return ticketList;
	}

	/**
	 * 
	 * @param tickets
	 *            The tickets
	 */
	public void setTicketList(List<Ticket> tickets) {
		this.ticketList = tickets;
	}

	@Override
	public String toString() {
		// Prints total and tickets only; apiError is left out.
		return new ToStringBuilder(this).append("total", ticketNumber).append("tickets", ticketList).toString();
	}

}
