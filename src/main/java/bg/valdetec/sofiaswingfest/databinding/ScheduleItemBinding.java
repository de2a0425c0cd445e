/*
 * Binds one ScheduleItem to the schedule_item layout, filling its title, description and time
 * interval text. The static inflate and bind methods create the binding only from a tree whose
 * root carries the expected layout tag. The constructor collects the views by their binding tags
 * and schedules a full bind. setItem, or setVariable with id 2, stores the item and sets a dirty
 * bit, and executeBindings later writes the item's strings into the three text views. mDirtyFlags
 * is guarded by the object lock and shared between the setter and executeBindings.
 */
package bg.valdetec.sofiaswingfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bg.valdetec.entities.ScheduleItem;
import bg.valdetec.sofiaswingfest.R;

public class ScheduleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView description;
    private ScheduleItem mItem;
    /**
     * Bit 1 marks a changed item and bit 2 a full rebind request. Zero means nothing is pending.
     */
    private long mDirtyFlags;
    public final TextView timeInterval;
    public final TextView title;
    private final RelativeLayout rootLayout;

    public static ScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.schedule_item, root, attachToRoot, bindingComponent);
    }

    public static ScheduleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root stays unattached and gets no container layout
        // params.
        return bind(inflater.inflate(R.layout.schedule_item, null, false), bindingComponent);
    }

    public static ScheduleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from schedule_item passes. Any other tag, null included, throws.
        if ("layout/schedule_item_0".equals(view.getTag())) {
            return new ScheduleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No view is looked up by id; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0, time interval at 1, title at 2 and description at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[3];
        // The binding tags serve only to locate the views, so each is cleared once its field holds
        // the view.
        this.description.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeInterval = (TextView) bindings[1];
        this.timeInterval.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to bit 2, so the first executeBindings writes all three texts
        // even before an item exists.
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
                setItem((ScheduleItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(ScheduleItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 2, the id that setVariable maps to the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ScheduleItem getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so edits inside a ScheduleItem reach the views only
        // through another setItem or invalidateAll.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A setItem during the bind leaves
            // its own bit set and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScheduleItem item = this.mItem;
        String titleItem = null;
        String descriptionItem = null;
        String timeIntervalItem = null;
        // Mask 3 takes either bit. After construction the flags are 2, so a null item leaves all
        // three strings null.
        if ((3 & dirtyFlags) != 0 && item != null) {
            titleItem = item.getTitle();
            descriptionItem = item.getDescription();
            timeIntervalItem = item.getTimeInterval();
        }
        if ((3 & dirtyFlags) != 0) {
            // All three views are rewritten together whenever the item changes or a full rebind is
            // requested.
            TextViewBindingAdapter.setText(this.description, descriptionItem);
            TextViewBindingAdapter.setText(this.timeInterval, timeIntervalItem);
            TextViewBindingAdapter.setText(this.title, titleItem);
        }
    }
}
