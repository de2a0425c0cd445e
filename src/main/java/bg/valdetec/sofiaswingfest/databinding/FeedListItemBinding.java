/*
 * Binds one FeedItem and an ImageLoaderCallbacks to the feed_list_item layout, filling a title, a
 * text and a cover image. The static inflate and bind methods accept only a tree whose root
 * carries the expected layout tag. The constructor collects the views and schedules a full bind.
 * The two setters record separate dirty bits, and executeBindings uses those bits to decide which
 * views to refresh. A callback change reloads only the cover, while an item change refreshes every
 * view. mDirtyFlags is guarded by the object lock and shared between the setters and
 * executeBindings.
 */
package bg.valdetec.sofiaswingfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bg.valdetec.entities.FeedItem;
import bg.valdetec.sofiaswingfest.R;
import bg.valdetec.sofiaswingfest.adapters.ViewBindingAdapters;
import bg.valdetec.sofiaswingfest.fragments.ImageLoaderCallbacks;

public class FeedListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all four come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final CardView card;
    public final ImageView cover;
    private FeedItem mItem;
    private ImageLoaderCallbacks mCallback;
    /**
     * Bit 1 marks a changed callback, bit 2 a changed item, and bit 4 a request to rebind
     * everything.
     */
    private long mDirtyFlags;
    public final TextView text;
    public final TextView title;

    public static FeedListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_list_item, root, attachToRoot, bindingComponent);
    }

    public static FeedListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feed_list_item, null, false), bindingComponent);
    }

    public static FeedListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout. Any other tag, null included, throws.
        if ("layout/feed_list_item_0".equals(view.getTag())) {
            return new FeedListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FeedListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the card root at 0, cover at 1, title at 2 and text at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.text = (TextView) bindings[3];
        this.text.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the -1 to bit 4, so the first pass binds the cover and both texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 stands for the callback and id 2 for the item. Any other id is refused with false,
        // leaving the binding unchanged.
        switch (variableId) {
            case 1:
                setCallback((ImageLoaderCallbacks) variable);
                return true;
            case 2:
                setItem((FeedItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCallback(ImageLoaderCallbacks callback) {
        this.mCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 1, matching the id used for the callback in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ImageLoaderCallbacks getCallback() {
        return this.mCallback;
    }

    public void setItem(FeedItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public FeedItem getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a FeedItem are not picked up until
        // setItem or invalidateAll runs again.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock keeps a setter that runs during the bind
        // from being lost: its bit survives and schedules the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageLoaderCallbacks callback = this.mCallback;
        FeedItem item = this.mItem;
        String titleItem = null;
        String textItem = null;
        String coverUrlItem = null;
        // Mask 7 accepts any bit. The cover URL is read whenever an item exists, but the title and
        // text are read only when bit 2 or 4 is set.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0 && item != null) {
                titleItem = item.getTitle();
                textItem = item.getText();
            }
            if (item != null) {
                coverUrlItem = item.getCoverUrl();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            // Runs on any change. For example, setCallback alone leaves flags at 1: 7&1 is
            // nonzero, so the image is rebound with the new callback, while 6&1 is zero, so the
            // texts below are skipped.
            ViewBindingAdapters.setImageUrl(this.cover, coverUrlItem, callback);
        }
        if ((6 & dirtyFlags) != 0) {
            // With a null item, both texts are set to null, just as the cover URL passed above is
            // null.
            TextViewBindingAdapter.setText(this.text, textItem);
            TextViewBindingAdapter.setText(this.title, titleItem);
        }
    }
}
