// Stand-in for the Facebook SDK's AccessToken: the token a sign-in gives, naming the signed-in
// account and the permissions granted. The current token is the one the last sign-in set, until
// log-out clears it.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    /** A token that is valid for 60 days from now. */
    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.expires = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    String getUserId() {
        return userId;
    }
}
