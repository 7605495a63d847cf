/*
 * Background image loader that fills an ImageView from a URL. doInBackground first checks the
 * shared CacheUtil memory cache by URL, and otherwise downloads and decodes the image over
 * HttpURLConnection. onPostExecute then runs on the UI thread to set the bitmap and hide any
 * progress indicator. Which indicator is hidden depends on the constructor used.
 */
package com.valroto.foxcrm.util;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoadUtil extends AsyncTask<Void, Void, Bitmap> {
    private ImageView imageView;
    private String url;
    private String module = null;
    private String id = null;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;

    /**
     * No progress indicator is attached, so finishing only sets the image.
     */
    public ImageLoadUtil(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    /**
     * The given dialog is dismissed when loading ends, whether it succeeded or not.
     */
    public ImageLoadUtil(String url, ImageView imageView, ProgressDialog progressDialog) {
        this.url = url;
        this.imageView = imageView;
        this.progressDialog = progressDialog;
    }

    /**
     * The given bar is set to GONE when loading ends, whether it succeeded or not.
     */
    public ImageLoadUtil(String url, ImageView imageView, ProgressBar progressBar) {
        this.url = url;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }


    public ImageLoadUtil(String url, ImageView imageView, String module, String id) {
        this.url = url;
        this.imageView = imageView;
        this.module = module;
        this.id = id;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap myBitmap = null;

        CacheUtil cacheUtil = CacheUtil.getInstance();

        // The cache key is the full URL string, so a cached bitmap skips the network entirely; two
        // different strings for the same image are cached separately.
        if (cacheUtil.getBitmapFromMemCache(url) != null) {
            return cacheUtil.getBitmapFromMemCache(url);
        }

        HttpURLConnection connection = null;
        try {
            Log.d("URL:", url);
            URL imageUrl = new URL(url);
            connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // getInputStream throws on error codes like 404, and that lands in the catch and
            // returns null. Disconnecting at the end closes the stream too.
            InputStream input = connection.getInputStream();
            // Only a 200 response is decoded; any other success code leaves myBitmap null, so
            // nothing is cached or shown.
            if (connection.getResponseCode() == 200) {
                myBitmap = BitmapFactory.decodeStream(input);

                // decodeStream returns null for data it cannot decode, and such results are kept
                // out of the cache.
                if (myBitmap != null) {
                    cacheUtil.addBitmapToMemoryCache(url, myBitmap);
                }
            }

            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // The progress bar or dialog closes either way; when loading fails the view keeps its old
        // image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
