package com.nortalor.cyranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import java.util.Date;

/**
 * Service stand-in: the Facebook sign-in service (the Facebook app or its web login behind
 * com.facebook.FacebookActivity) can't be reached from the Robolectric host. When the app starts
 * FacebookActivity for a result, {@link #answer} answers as the service would: RESULT_OK with the served
 * SDK's LoginClient.Result for the request in the started intent, an AccessToken with the requested
 * permissions for the Facebook user of the setting, and that user's profile as the service's /me gives it
 * (Profile.setCurrentProfile). The user is -Dfacebook.id and -Dfacebook.name (a test may set {@link #id}
 * and {@link #name}); {@link #cancel} makes it answer as a user who closed the login. StartApp.follow hands
 * it the started FacebookActivity.
 */
public final class FacebookSignIn {
    public static String id = System.getProperty("facebook.id", "100000000000001");
    public static String name = System.getProperty("facebook.name", "Fay Fields");
    public static boolean cancel;

    private FacebookSignIn() {
    }

    /** Answers the FacebookActivity that {@code caller} started with {@code started}. */
    public static void answer(Activity caller, Intent started) {
        Bundle extras = started.getBundleExtra(LoginFragment.REQUEST_KEY);
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        LoginClient.Result result;
        if (cancel) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            Date now = new Date();
            Date expires = new Date(now.getTime() + 60L * 24 * 3600 * 1000);
            AccessToken token = new AccessToken("standin-fb-" + id + "-" + now.getTime(), request.getApplicationId(),
                    id, request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                    expires, now, expires);
            result = LoginClient.Result.createTokenResult(request, token);
            String[] names = name.split(" ", 2);
            Profile.setCurrentProfile(new Profile(id, names[0], null, names.length > 1 ? names[1] : null, name, null));
        }
        shadowOf(caller).receiveResult(started, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, result));
    }
}
