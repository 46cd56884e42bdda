/*
 * Wraps the AppUser found under the "user" key of a JSON response, which callers unwrap through
 * getUser.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class User {

	@SerializedName("user")
	@Expose
	private AppUser appUser;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public User() {
	}

	public User(AppUser appUser) {
		super();
		this.appUser = appUser;
	}

	/**
	 * 
	 * @return
	 *         The AppUser
	 */
	public AppUser getUser() {
		return appUser;
	}


	@Override
	public String toString() {
		return new ToStringBuilder(this).append("user", appUser).toString();
	}

}
