package bg.valdetec.sofiaswingfest.fragments;

import android.widget.ImageView;

/** Told on the main thread how a load by ViewBindingAdapters.setImageUrl ended. */
public interface ImageLoaderCallbacks {
    void onImageLoaded(ImageView view);

    void onImageLoadFailed(ImageView view);
}
