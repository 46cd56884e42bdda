/*
 * Holds one ticket as deserialized by Gson, with almost every field kept as the raw JSON string
 * and converted only when a method needs it. The time methods join tripDate with timeFrom, timeTo
 * or the main route times into a moment. They shift it by a fixed or configured number of minutes
 * and compare it with the current Calendar in the PCTUtils locale. isEditableWindowOpen falls back
 * to isLostWindowOpen, and isRated relies on getUsed, so the "0"/"1" flag strings they test must
 * match what the JSON sends. getBusReferer packs destination coordinates and a bus label into a
 * map, swapping in the reten label inside windows set by the main route times.
 */
package com.belrevio.app.models;

import android.text.TextUtils;

import com.belrevio.app.utils.PCTUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang3.builder.ToStringBuilder;

import timber.log.Timber;

public class Ticket {

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("email")
	@Expose
	private String email;

	@SerializedName("passport")
	@Expose
	private String passport;

	@SerializedName("firstname")
	@Expose
	private String firstname;

	@SerializedName("lastname")
	@Expose
	private String lastname;

	@SerializedName("birthday_date")
	@Expose
	private String birthdayDate;

	@SerializedName("comments")
	@Expose
	private String comments;

	@SerializedName("ammount_printed")
	@Expose
	private String ammountPrinted;

	@SerializedName("phonenumber")
	@Expose
	private String phonenumber;

	@SerializedName("culture")
	@Expose
	private String culture;

	@SerializedName("bikes")
	@Expose
	private String bikes;

	@SerializedName("luggage")
	@Expose
	private String luggage;

	@SerializedName("seats")
	@Expose
	private String seats;

	@SerializedName("canceled_at")
	@Expose
	private String canceledAt;

	@SerializedName("refund_at")
	@Expose
	private String refundAt;

	@SerializedName("refund_ammount")
	@Expose
	private String refundAmmount;

	@SerializedName("trip_id")
	@Expose
	private String tripId;

	@SerializedName("trip_date")
	@Expose
	private String tripDate;

	@SerializedName("route_schedule_id")
	@Expose
	private String routeScheduleId;

	@SerializedName("time_from")
	@Expose
	private String timeFrom;

	@SerializedName("time_to")
	@Expose
	private String timeTo;

	@SerializedName("hotel_from")
	@Expose
	private String hotelFrom;

	@SerializedName("hotel_to")
	@Expose
	private String hotelTo;

	@SerializedName("location_from")
	@Expose
	private String locationFrom;

	@SerializedName("location_to")
	@Expose
	private String locationTo;

	@SerializedName("round_trip")
	@Expose
	private String roundTrip;


	@SerializedName("qr_code")
	@Expose
	private String qrCode;

	/**
	 * Kept as a string; getUsed treats only the exact value "1" as used.
	 */
	@SerializedName("used")
	@Expose
	private String used;

	@SerializedName("bus")
	@Expose
	private String bus;

	/**
	 * Alternative bus label; getBusReferer substitutes it for bus during the windows it computes,
	 * and a null here keeps bus for the whole day.
	 */
	@SerializedName("reten")
	@Expose
	private String reten;

	/**
	 * Minutes before the trip start at which editing closes, held as a string; "0" shuts both the
	 * edit and lost windows, and "180" selects the earlier reten window in getBusReferer.
	 */
	@SerializedName("allow_edit_time")
	@Expose
	private String editableTime;

	/**
	 * Only the value "1" lets isEditableWindowOpen fall back to the lost window once the edit
	 * limit has passed.
	 */
	@SerializedName("allow_edit_losing_trip")
	@Expose
	private String editableOnLosingTrip;

	@SerializedName("rated")
	@Expose
	private String rated;

	@SerializedName("allow_rating")
	@Expose
	private String allowRating;

	@SerializedName("modified")
	@Expose
	private String modified;

	@SerializedName("pickup_from")
	@Expose
	private String pickupFrom;

	@SerializedName("pickup_to")
	@Expose
	private String pickupTo;

	/**
	 * Main route times that getBusReferer turns into dates through PCTUtils.getDate to bound the
	 * reten window.
	 */
	@SerializedName("main_time_from")
	@Expose
	private String mainTimeFrom;

	@SerializedName("main_time_to")
	@Expose
	private String mainTimeTo;

	@SerializedName("latitude")
	@Expose
	private String latitude;

	@SerializedName("longitude")
	@Expose
	private String longitude;

	@SerializedName("reference")
	@Expose
	private String reference;

	/**
	 * openTrip and prime are the only booleans; Gson decodes them directly, while every other flag
	 * stays a string compared against "0" or "1".
	 */
	@SerializedName("open_trip")
	@Expose
	private boolean openTrip;

	@SerializedName("location_from_latitude")
	@Expose
	private String locationFromLatitude;

	@SerializedName("location_from_longitude")
	@Expose
	private String locationFromLongitude;

	@SerializedName("location_to_latitude")
	@Expose
	private String locationToLatitude;

	@SerializedName("location_to_longitude")
	@Expose
	private String locationToLongitude;

	@SerializedName("hotel_from_latitude")
	@Expose
	private String hotelFromLatitude;

	@SerializedName("hotel_from_longitude")
	@Expose
	private String hotelFromLongitude;

	@SerializedName("hotel_to_latitude")
	@Expose
	private String hotelToLatitude;

	@SerializedName("hotel_to_longitude")
	@Expose
	private String hotelToLongitude;

	@SerializedName("is_andbus_prime_ticket")
	@Expose
	private boolean prime;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Ticket() {
	}

	/**
	 * Parameter order differs from field order: openTrip and prime come last, after
	 * hotelToLongitude, so positional callers must follow this list.
	 */
	public Ticket(String id, String email, String passport, String firstname, String lastname, String birthdayDate, String comments, String ammountPrinted,
			String phonenumber,
			String culture, String bikes, String luggage, String seats, String canceledAt, String refundAt, String refundAmmount, String tripId, String tripDate,
			String routeScheduleId, String timeFrom, String timeTo, String hotelFrom, String hotelTo, String locationFrom, String locationTo, String roundTrip,
			String qrCode,  String used, String bus, String reten, String editableTime, String editableOnLosingTrip, String rated, String allowRating, String modified, String pickupFrom, String pickupTo, String mainTimeFrom, String mainTimeTo, String latitude, String longitude, String reference,
			String locationFromLatitude, String locationFromLongitude, String locationToLatitude, String locationToLongitude, String hotelFromLatitude, String hotelFromLongitude, String hotelToLatitude,
			String hotelToLongitude, boolean openTrip, boolean prime) {
		super();
		this.id = id;
		this.email = email;
		this.passport = passport;
		this.firstname = firstname;
		this.lastname = lastname;
		this.birthdayDate = birthdayDate;
		this.comments = comments;
		this.ammountPrinted = ammountPrinted;
		this.phonenumber = phonenumber;
		this.culture = culture;
		this.bikes = bikes;
		this.luggage = luggage;
		this.seats = seats;
		this.canceledAt = canceledAt;
		this.refundAt = refundAt;
		this.refundAmmount = refundAmmount;
		this.tripId = tripId;
		this.tripDate = tripDate;
		this.routeScheduleId = routeScheduleId;
		this.timeFrom = timeFrom;
		this.timeTo = timeTo;
		this.hotelFrom = hotelFrom;
		this.hotelTo = hotelTo;
		this.locationFrom = locationFrom;
		this.locationTo = locationTo;
		this.roundTrip = roundTrip;
		this.qrCode = qrCode;
		this.used = used;
		this.bus = bus;
		this.reten = reten;
		this.editableTime = editableTime;
		this.editableOnLosingTrip = editableOnLosingTrip;
		this.rated = rated;
		this.allowRating = allowRating;
		this.modified = modified;
		this.pickupFrom = pickupFrom;
		this.pickupTo = pickupTo;
		this.mainTimeFrom = mainTimeFrom;
		this.mainTimeTo = mainTimeTo;
		this.latitude = latitude;
		this.longitude = longitude;
		this.reference = reference;
		this.openTrip = openTrip;
		this.locationFromLatitude = locationFromLatitude;
		this.locationFromLongitude = locationFromLongitude;
		this.locationToLatitude = locationToLatitude;
		this.locationToLongitude = locationToLongitude;
		this.hotelFromLatitude = hotelFromLatitude;
		this.hotelFromLongitude = hotelFromLongitude;
		this.hotelToLatitude = hotelToLatitude;
		this.hotelToLongitude = hotelToLongitude;
		this.prime = prime;
	}

	public String getId() {
		return id;
	}

	public String getPassport() {
		return passport;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getComments() {
		return comments;
	}

	public String getCanceledAt() {
		return canceledAt;
	}

	public String getTripId() {
		return tripId;
	}

	public String getTripDate() {
		return tripDate;
	}

	/**
	 * Drops the last three characters, so "08:30:00" becomes "08:30"; a null timeFrom or one
	 * shorter than three characters throws. The window checks read the raw field with its seconds,
	 * not this value.
	 */
	public String getTimeFrom() {
		return timeFrom.substring(0, timeFrom.length() - 3);
	}

	public String getTimeTo() {
		return timeTo.substring(0, timeTo.length() - 3);
	}

	public String getHotelTo() {
		return hotelTo;
	}

	public String getLocationTo() {
		return locationTo;
	}

	public String getBikes() {
		return bikes;
	}

	public String getLuggage() {
		return luggage;
	}

	public String getSeats() {
		return seats;
	}

	public String getRoundTrip() {
		return roundTrip;
	}

	public String getQrCode() {
		return qrCode;
	}

	/**
	 * Boxes the result of an exact "1" match; any other string, including "true", gives false, and
	 * a null field throws NullPointerException.
	 */
	public Boolean getUsed() {
		return used.contentEquals("1");
	}

	public String getModified() {
		return modified;
	}

	public String getPickupFrom() {
		return pickupFrom;
	}

	public String getPickupTo() {
		return pickupTo;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public boolean isOpenTrip() {
		return openTrip;
	}

	public void setOpenTrip(boolean openTrip) {
		this.openTrip = openTrip;
	}

	public String getHotelToLatitude() {
		return hotelToLatitude;
	}

	public String getHotelToLongitude() {
		return hotelToLongitude;
	}

	public String getHotelFromLongitude() {
		return hotelFromLongitude;
	}

	public String getHotelFromLatitude() {
		return hotelFromLatitude;
	}

	public String getLocationToLatitude() {
		return locationToLatitude;
	}

	public String getLocationToLongitude() {
		return locationToLongitude;
	}

	public String getLocationFromLatitude() {
		return locationFromLatitude;
	}

	public String getLocationFromLongitude() {
		return locationFromLongitude;
	}

	public boolean isPrime() {
		return prime;
	}

	public void setPrime(boolean prime) {
		this.prime = prime;
	}

	@Override
	public String toString() {
		// Lists only the passenger, trip and flag fields; coordinates, reference, modified, the
		// main times, openTrip and prime are left out.
		return new ToStringBuilder(this).append("id", id).append("email", email).append("passport", passport).append("firstname", firstname).append("lastname",
				lastname).append("birthdayDate", birthdayDate).append("comments", comments)
				.append("ammountPrinted", ammountPrinted).append("phonenumber", phonenumber).append("culture", culture).append("canceledAt", canceledAt)
				.append("refundAt", refundAt).append("refundAmmount", refundAmmount)
				.append("tripId", tripId).append("tripDate", tripDate).append("routeScheduleId", routeScheduleId)
				.append("timeFrom", timeFrom).append("timeTo", timeTo).append("hotelFrom", hotelFrom).append("hotelTo", hotelTo)
				.append("locationFrom", locationFrom).append("locationTo", locationTo)
				.append("roundTrip", roundTrip).append("bikes", bikes)
				.append("luggage", luggage).append("seats", seats)
				.append("qrCode", qrCode).append("used", used)
				.append("bus", bus).append("rated", rated).append("allowRating", allowRating).append("reten", reten).append("editableTime", editableTime).append("editableOnLosingTrip", editableOnLosingTrip).append("pickupFrom", pickupFrom).append("pickupTo", pickupTo).toString();
	}

	public String getFormattedTicketDate() {
		// The raw tripDate string goes straight to PCTUtils.formatTicketDate, so its format must
		// be whatever that helper expects.
		return PCTUtils.formatTicketDate(tripDate);
	}

	/**
	 * Example: locationFrom "Port" and hotelFrom "Hotel A" give "(Port) Hotel A"; with a null or
	 * empty hotelFrom the bare locationFrom is returned, which may itself be null.
	 */
	public String getOrigin() {
		String from = locationFrom;
		if (!TextUtils.isEmpty(hotelFrom)) {
			from = String.format("(%s) %s", locationFrom, hotelFrom);
		}
		return from;
	}

	/**
	 * True once the current moment is past thirty minutes after the trip end; false while the trip
	 * is upcoming or running, and also when the end cannot be parsed.
	 */
	public Boolean isOld() {
		// parse the date with the Spanish locale
		Locale spainLocale = new Locale("es", "Spain");
		// The pattern requires seconds, so timeTo must carry them, e.g. "01:15:00".
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", spainLocale);
		Calendar limitMoment = Calendar.getInstance(PCTUtils.getLocale());
		Date date = null;
		try {
			// A string that does not match lands in the catch below and leaves date null, which
			// forces a false result.
			date = dateFormatter.parse(String.format("%s %s", tripDate, timeTo));
			// the ticket gets old 30 minutes after the trip ends
			limitMoment.setTime(date);
			limitMoment.add(Calendar.MINUTE, 30);
			// Only the first two characters of each time are read as hours to spot a trip crossing
			// midnight; a non-numeric prefix throws NumberFormatException, which the
			// ParseException catch does not handle.
			Integer from = Integer.parseInt(timeFrom.substring(0, 2));
			Integer to = Integer.parseInt(timeTo.substring(0, 2));
			//if trips ends after midnight, the moment must be later.
			if (from > to) {
				// Example: timeFrom "23:00:00" and timeTo "01:15:00" give hours 23 > 1, so the
				// limit moves from 01:45 on tripDate to 01:45 on the following day.
				limitMoment.add(Calendar.DAY_OF_YEAR, 1);
			}
		} catch (ParseException e) {
			Timber.e(e);
		}
		Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
		// A null date gives false; otherwise the result is true only when now is strictly after
		// limitMoment.
		return !(date == null || currentMoment.compareTo(limitMoment) <= 0);
	}

	/**
	 * Tickets have bottom separator by default except if they have no comments, seats,
	 * bikes or luggage
	 *
	 * @return Boolean true if the separator must be hidden
	 */
	public Boolean hideBottomSeparator() {
		Boolean isHiding = false;
		int count = 0;
		if (!TextUtils.isEmpty(comments)) {
			count++;
		}
		// A null or "0" value adds nothing, but any other string, even an empty one, counts as
		// present; comments instead uses TextUtils.isEmpty, so both null and "" count as absent
		// there.
		if (seats != null && !seats.equals("0")) {
			count++;
		}
		if (bikes != null && !bikes.equals("0")) {
			count++;
		}
		if (luggage != null && !luggage.equals("0")) {
			count++;
		}

		if (count == 0) {
			isHiding = true;
		}
		return isHiding;
	}

	/**
	 * Access to activity is allowed from 30 minutes before the trip start to 30 minutes after
	 * the end of the trip
	 *
	 * @return Boolean true if user can access the activity
	 */
	public Boolean isLocationWindowOpen() {
		// parse the dates with the app locale
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", PCTUtils.getLocale());
		// All three calendars start at now; limitMoment and tripStartMoment are overwritten only
		// when their parse succeeds, and the null check below decides whether they are compared at
		// all.
		Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
		Calendar limitMoment = Calendar.getInstance(PCTUtils.getLocale());
		Calendar tripStartMoment = Calendar.getInstance(PCTUtils.getLocale());
		Date end = null;
		Date start = null;
		try {
			// The pattern has no seconds; SimpleDateFormat.parse reads from the start of the
			// string and ignores trailing text, so a time of "08:30:00" still parses as 08:30.
			end = dateFormatter.parse(String.format("%s %s", tripDate, timeTo));
			limitMoment.setTime(end);
			Integer from = Integer.parseInt(timeFrom.substring(0, 2));
			Integer to = Integer.parseInt(timeTo.substring(0, 2));
			// Example: timeFrom "22:00:00" and timeTo "00:30:00" give hours 22 > 0, so the end
			// moves to the next day and the window runs from 21:30 on tripDate to 01:00 the day
			// after.
			if (from > to) {
				limitMoment.add(Calendar.DAY_OF_YEAR, 1);
			}
			//allow access to map until end of route + 30 minutes
			limitMoment.add(Calendar.MINUTE, 30);

		} catch (ParseException | NullPointerException e) {
			Timber.e(e);
		}
		try {
			start = dateFormatter.parse(String.format("%s %s", tripDate, timeFrom));
			tripStartMoment.setTime(start);
			//allow access to map when route start - 30 minutes
			tripStartMoment.add(Calendar.MINUTE, -30);
		} catch (ParseException | NullPointerException e) {
			Timber.e(e);
		}
		Boolean isOpen;
		// A failed parse on either end closes the window instead of comparing against calendars
		// still holding the current time.
		if (start == null || end == null) {
			isOpen = false;
		} else {
			// Both bounds are inclusive, so exactly 30 minutes before the start or after the end
			// still counts as open.
			Boolean gteStart = currentMoment.compareTo(tripStartMoment) >= 0;
			Boolean lteEnd = currentMoment.compareTo(limitMoment) <= 0;
			isOpen = gteStart && lteEnd;
		}

		return isOpen;
	}

	/**
	 * Editing is allowed until allow_edit_time minutes before the trip start. If
	 * allow_edit_losing_trip is set, editing is also allowed while the lost window is open.
	 *
	 * @return Boolean true if user can access edit
	 */
	public Boolean isEditableWindowOpen() {
		Boolean isEditableOpen = false;
		// there are tickets without time to edit
		if (!editableTime.equalsIgnoreCase("0")) {
			// PCTUtils.getDate builds the start from the raw strings; a null result leaves editing
			// closed.
			Date start = PCTUtils.getDate(this.tripDate, this.timeFrom);
			if (start != null) {
				Calendar limitMoment = Calendar.getInstance(PCTUtils.getLocale());
				Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
				limitMoment.setTime(start);
				// editableTime is read as whole minutes; a non-numeric value throws
				// NumberFormatException.
				limitMoment.add(Calendar.MINUTE, -Integer.parseInt(editableTime));

				// Example: start 10:00 and editableTime "60" give a limit of 09:00, so editing is
				// open at 08:50 and also at exactly 09:00.
				Boolean isWindowOpen = currentMoment.compareTo(limitMoment) <= 0;
				if (isWindowOpen) {
					isEditableOpen = true;
				} else {
					// Past the limit, editing reopens only if this flag is "1" and
					// isLostWindowOpen holds; with a 10:00 start that means strictly between 10:00
					// and 10:30, so it stays closed from 09:00 to 10:00.
					isEditableOpen = editableOnLosingTrip.equalsIgnoreCase("1");
					if (isEditableOpen) {
						isEditableOpen = isLostWindowOpen();
					}
				}

			}
		}
		return isEditableOpen;
	}

	/**
	 * The lost window is open from the trip start to 30 minutes after it
	 *
	 * @return Boolean true if user can access the lost
	 */
	public Boolean isLostWindowOpen() {
		Boolean isLostWindowOpen = false;
		// The same "0" check as in isEditableWindowOpen gates this window, so tickets with no edit
		// time never report it open.
		if (!editableTime.equalsIgnoreCase("0")) {

			// The start comes from PCTUtils.getDate and serves directly as the lower bound, with
			// the upper bound thirty minutes later.
			Date start = PCTUtils.getDate(this.tripDate, this.timeFrom);
			Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
			Calendar startMoment = Calendar.getInstance(PCTUtils.getLocale());
			startMoment.setTime(start);

			Calendar limitMoment = Calendar.getInstance(PCTUtils.getLocale());
			limitMoment.setTime(start);
			limitMoment.add(Calendar.MINUTE, +30);

			// Both bounds are exclusive: exactly at the start, or exactly 30 minutes after it, the
			// window reads closed.
			isLostWindowOpen = currentMoment.before(limitMoment) && currentMoment.after(startMoment);
		}
		return isLostWindowOpen;
	}

	public HashMap<String, String> getBusReferer() {
		HashMap<String, String> data = new HashMap<>(3);
		// Coordinates are taken as a pair: the hotel destination first, then the location
		// destination, each used only when both latitude and longitude are non-empty.
		if (!TextUtils.isEmpty(hotelToLongitude) && !TextUtils.isEmpty(hotelToLatitude)) {
			data.put("latitude", hotelToLatitude);
			data.put("longitude", hotelToLongitude);
		} else {
			if (!TextUtils.isEmpty(locationToLatitude) && !TextUtils.isEmpty(locationToLongitude)) {
				data.put("latitude", locationToLatitude);
				data.put("longitude", locationToLongitude);
			} else {
				// With neither pair complete, both keys get the literal "1000", so the map always
				// holds coordinates unless the reten branch removes them.
				data.put("latitude", "1000");
				data.put("longitude", "1000");
			}
		}
		String currentBus = bus;
		Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
		Calendar retenStartMoment = Calendar.getInstance(PCTUtils.getLocale());
		Calendar retenEndMoment = Calendar.getInstance(PCTUtils.getLocale());
		if (reten != null) {
			Date limitRetenDate;
			Date startRetenDate;
			/**
			 * If edit time is 180, the reten bus is used until the route main time start
			 */
			if (editableTime.equalsIgnoreCase("180")) {
				// The window ends at mainTimeFrom on tripDate; startRetenDate only has to parse,
				// since the check below compares now with the end alone.
				limitRetenDate = PCTUtils.getDate(this.tripDate, this.mainTimeFrom);
				startRetenDate = PCTUtils.getDate(this.tripDate, this.timeFrom);
				if (startRetenDate != null && limitRetenDate != null) {
					retenStartMoment.setTime(startRetenDate);
					retenEndMoment.setTime(limitRetenDate);
					// Before mainTimeFrom the reten label is used and both coordinate keys are
					// dropped, so the map then carries only "referer".
					if (currentMoment.before(retenEndMoment)) {
						currentBus = reten;
						data.remove("latitude");
						data.remove("longitude");
					}
				}

			}
			/**
			 * Otherwise the reten bus is used after the route main time end
			 */

			else {
				limitRetenDate = PCTUtils.getDate(this.tripDate, this.mainTimeTo);
				if (limitRetenDate != null) {
					retenEndMoment.setTime(limitRetenDate);
					// In this branch reten replaces bus only strictly after mainTimeTo, and the
					// coordinates stay in the map.
					if (currentMoment.after(retenEndMoment)) {
						currentBus = reten;
					}
				}

			}
		}

		// Cuts everything from the first parenthesis and trims, e.g. "12 (North)" becomes "12"; a
		// null bus with no reten substitution throws here.
		if (currentBus.contains("(")) {
			currentBus = currentBus.substring(0, currentBus.indexOf("(")).trim();
		}
		data.put("referer", currentBus);
		return data;
	}

	/**
	 * Trips are rated the morning of the following day
	 *
	 * @return Boolean true if the trip can not be rated
	 */
	public Boolean isRated() {
		// parse the date with the app locale
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", PCTUtils.getLocale());
		Date date = null;
		try {
			// Only the date part is parsed; any text after yyyy-MM-dd is ignored.
			date = dateFormatter.parse(String.format("%s", tripDate));

		} catch (ParseException e) {
			Timber.e(e);
		}
		boolean cannotBeRated;
		// An unparsable trip date always blocks rating.
		if (date == null) {
			cannotBeRated = true;
		} else {
			/** Trips can be rated the following day at 9am */
			Calendar tripMoment = Calendar.getInstance(PCTUtils.getLocale());
			tripMoment.setTime(date);
			tripMoment.add(Calendar.DAY_OF_YEAR, 1);
			// Calendar.HOUR is the 12-hour field; the parsed date sits at midnight, which is AM,
			// so this yields 09:00:00 on the day after the trip.
			tripMoment.set(Calendar.HOUR, 9);
			tripMoment.set(Calendar.MINUTE, 0);
			tripMoment.set(Calendar.SECOND, 0);
			Calendar currentMoment = Calendar.getInstance(PCTUtils.getLocale());
			// True only once now is strictly after that 09:00 moment.
			Boolean canRate = tripMoment.compareTo(currentMoment) < 0;
			/** Check if rating is allowed for this trip */
			boolean disabledRating = allowRating.contentEquals("0");
			/** or it has already been rated */
			boolean isRated = rated.contentEquals("1");
			/** Those trips, and tickets not used to take the ride, can not be rated */
			cannotBeRated = isRated || !getUsed() || disabledRating || !canRate;
		}
		// True means the ticket can not be rated; a null allowRating, rated or used throws before
		// this point.
		return cannotBeRated;
	}
}
