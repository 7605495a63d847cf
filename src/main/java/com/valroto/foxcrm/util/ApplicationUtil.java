/*
 * Process-wide static store for the logged-in user, the auth token, cached bitmaps, an application
 * Context and pending upload URIs. All state lives in static fields, so it is lost when the
 * process dies and is shared by every screen. setContext must be called before getToken or
 * setToken, because both pass getContext to SharedPrefUtil.
 */
package com.valroto.foxcrm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.valroto.foxcrm.pojo.User;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplicationUtil {

    private static User user;
    private static String token;
    /**
     * Keyed bitmap cache shared across screens; getImages returns this same map, so callers can
     * change it directly.
     */
    private static HashMap<String, Bitmap> images = new HashMap<>();
    private static Context context;

    private ApplicationUtil(){

    }

    public static void setContext(Context context) {
        ApplicationUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static Bitmap getImage(String key) {
        return images.get(key);
    }

    public static void setImage(String key, Bitmap image) {
        images.put(key, image);
    }

    public static HashMap<String, Bitmap> getImages() {
        return images;
    }

    public static void setImages(HashMap<String, Bitmap> images) {
        ApplicationUtil.images = images;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        ApplicationUtil.user = user;
    }

    /**
     * Loads lazily: when the token is null or empty, it reads key "token" from the "token"
     * preference file. Because SharedPrefUtil.getString defaults to "not_found", a token that was
     * never stored comes back as that string, not null.
     */
    public static String getToken() {
        if (token == null || token.length() == 0) {
            token = SharedPrefUtil.getString(getContext(), "token", "token");
        }

        return token;
    }

    /**
     * Writes through to both memory and preferences; passing null to putString removes the stored
     * key.
     */
    public static void setToken(String token) {
        ApplicationUtil.token = token;
        SharedPrefUtil.set(getContext(), "token", "token", token);
    }


    /**
     * Static list of image URIs queued for upload, shared by every caller until cleared.
     */
    public static class Documents {
        private static ArrayList<Uri> imagesToBeUploaded = new ArrayList<>();

        public static ArrayList<Uri> getImagesToBeUploaded() {
            return imagesToBeUploaded;
        }

        public static void setImagesToBeUploaded(ArrayList<Uri> imagesToBeUploaded) {
            Documents.imagesToBeUploaded = imagesToBeUploaded;
        }

        public static void addImagesToBeUploaded(Uri uri) {
            Documents.imagesToBeUploaded.add(uri);
        }

        public static void clearImagesToBeUploaded() {
            Documents.imagesToBeUploaded.clear();
        }
    }
}
