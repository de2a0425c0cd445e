package bg.valdetec.sofiaswingfest.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import bg.valdetec.sofiaswingfest.fragments.ImageLoaderCallbacks;

/** The binding adapters that the item bindings call for their images. */
public class ViewBindingAdapters {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Loads the image at url off the main thread, shows it, then tells the callback, if any. A
     * null url clears the image. The view's tag keeps the newest url, so a recycled view shows
     * no image of an older load.
     */
    public static void setImageUrl(ImageView view, String url, ImageLoaderCallbacks callback) {
        view.setTag(url);
        view.setImageDrawable(null);
        if (url == null) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // reported below as a failed load
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (!url.equals(view.getTag())) {
                    return;
                }
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                }
                if (callback != null && loaded != null) {
                    callback.onImageLoaded(view);
                } else if (callback != null) {
                    callback.onImageLoadFailed(view);
                }
            });
        });
    }

    /** Shows the drawable resource resDrawable; 0 clears the image. */
    public static void setImageDrawable(ImageView view, int resDrawable) {
        view.setImageResource(resDrawable);
    }
}
