/*
 * Binds one Competition to the competitions_item layout and fills two name fields and a
 * description from it. The static inflate and bind methods build the binding, but only from a tree
 * whose root carries the expected layout tag. The constructor then pulls the views out of that
 * tree and schedules a full bind. setItem, or setVariable with id 2, stores the item and sets a
 * dirty bit, and executeBindings later copies the item's text into the views. The setters and
 * executeBindings share mDirtyFlags: setters set bits under the object lock, and executeBindings
 * reads and clears them under the same lock.
 */
package bg.valdetec.sofiaswingfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bg.valdetec.entities.Competition;
import bg.valdetec.sofiaswingfest.R;

import io.codetail.widget.RevealFrameLayout;

public class CompetitionsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by their id rather than by a binding tag, each mapped to its slot in the
     * bindings array: card goes to slot 4 and infoButton to slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView anotherName;
    public final CardView card;
    public final TextView description;
    public final AppCompatImageView infoButton;
    private Competition mItem;
    /**
     * Bit 1 marks a changed item and bit 2 asks for everything to be rebound. Zero means no rebind
     * is pending.
     */
    private long mDirtyFlags;
    public final TextView name;
    private final RevealFrameLayout rootLayout;

    public static CompetitionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CompetitionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.competitions_item, root, attachToRoot, bindingComponent);
    }

    public static CompetitionsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CompetitionsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.competitions_item, null, false), bindingComponent);
    }

    public static CompetitionsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CompetitionsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout. Any other tag, null included, throws.
        if ("layout/competitions_item_0".equals(view.getTag())) {
            return new CompetitionsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.infoButton, 5);
    }

    public CompetitionsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills six slots: the root and three text views are found by their binding tags, and the
        // card and info button by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.anotherName = (TextView) bindings[2];
        // The binding tags are only needed to locate the views, so each one is cleared once its
        // view is held in a field.
        this.anotherName.setTag(null);
        this.card = (CardView) bindings[4];
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.infoButton = (AppCompatImageView) bindings[5];
        this.rootLayout = (RevealFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 2, so the first executeBindings writes every text
        // view even before any item is set.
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
                setItem((Competition) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(Competition item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 2, the same id that setVariable accepts for the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Competition getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. A change inside a Competition reaches the views only
        // through another setItem or invalidateAll.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock. A setItem arriving during the bind
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Competition item = this.mItem;
        String nameItem = null;
        String descriptionItem = null;
        // Mask 3 catches either bit. Flags are 2 after construction and include 1 after setItem,
        // so both cases reach this point.
        if ((3 & dirtyFlags) != 0 && item != null) {
            nameItem = item.getName();
            descriptionItem = item.getDescription();
        }
        if ((3 & dirtyFlags) != 0) {
            // With a null item, all three views receive null text. name and anotherName both show
            // the competition name.
            TextViewBindingAdapter.setText(this.anotherName, nameItem);
            TextViewBindingAdapter.setText(this.description, descriptionItem);
            TextViewBindingAdapter.setText(this.name, nameItem);
        }
    }
}
