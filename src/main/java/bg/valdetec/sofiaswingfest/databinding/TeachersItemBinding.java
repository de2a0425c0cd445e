/*
 * Binds one Teacher to the teachers_item layout, filling a photo and a name label. The static
 * inflate and bind methods accept only a tree whose root carries the expected layout tag, and the
 * constructor collects the views and schedules a full bind. setItem stores the teacher and sets a
 * dirty bit. executeBindings then reads the featured status, which decides whether the name is
 * fetched and shown or replaced by an empty string. The photo always comes from the teacher's
 * drawable resource id. mDirtyFlags is guarded by the object lock and shared between the setter
 * and executeBindings.
 */
package bg.valdetec.sofiaswingfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bg.valdetec.entities.Teacher;
import bg.valdetec.sofiaswingfest.R;
import bg.valdetec.sofiaswingfest.adapters.ViewBindingAdapters;
import bg.valdetec.sofiaswingfest.views.SquareCardView;

public class TeachersItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final SquareCardView card;
    public final TextView name;
    private Teacher mItem;
    /**
     * Bit 1 marks a changed item and bit 2 a full rebind. Bits 8 and 4 exist only in
     * executeBindings' local copy and record whether the teacher is featured.
     */
    private long mDirtyFlags;
    public final AppCompatImageView photo;

    public static TeachersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeachersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.teachers_item, root, attachToRoot, bindingComponent);
    }

    public static TeachersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeachersItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teachers_item, null, false), bindingComponent);
    }

    public static TeachersItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeachersItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from teachers_item passes. Any other tag, null included, throws.
        if ("layout/teachers_item_0".equals(view.getTag())) {
            return new TeachersItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Every view, the root card included, is found by binding tag rather than by id.
        sViewsWithIds = null;
    }

    public TeachersItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: the card root at 0, photo at 1 and name at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.card = (SquareCardView) bindings[0];
        this.card.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.photo = (AppCompatImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to bit 2, so the first pass sets the photo and name even with no
        // teacher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        switch (variableId) {
            case 2:
                setItem((Teacher) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(Teacher item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 2, the id that setVariable maps to the teacher.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Teacher getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Teacher fields are not observed, so a change inside the object needs a new setItem or
        // invalidateAll to show.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setItem that arrives mid-bind from being
            // dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: the teacher counts as not featured and the
        // drawable id is 0.
        boolean featured = false;
        Teacher item = this.mItem;
        int resDrawable = 0;
        String nameItem = null;
        String shownName = null;
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                featured = item.isFeatured();
                resDrawable = item.getResDrawable();
            }
            if ((3 & dirtyFlags) != 0) {
                // The featured result is stored only in the local flags. It is never written back
                // to mDirtyFlags.
                if (featured) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // The name is read only when bit 8 was set. For example, a featured teacher after setItem
        // gives 1|8 = 9, so the name is fetched. A non-featured one gives 1|4 = 5, and 8&5 is 0,
        // so the name is never read.
        if ((8 & dirtyFlags) != 0 && item != null) {
            nameItem = item.getName();
        }
        if ((3 & dirtyFlags) != 0) {
            // Only featured teachers show their name
            if (featured) {
                shownName = nameItem;
            } else {
                shownName = "";
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.name, shownName);
            // The photo is rebound on every pass that has bit 1 or 2, and it receives 0 when there
            // is no teacher.
            ViewBindingAdapters.setImageDrawable(this.photo, resDrawable);
        }
    }
}
