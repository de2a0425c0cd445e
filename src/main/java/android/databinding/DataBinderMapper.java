/*
 * Connects the four item layouts to their generated bindings. getLayoutId turns a root view's tag
 * into a layout id, getDataBinder turns that id and the view into a binding, and
 * convertBrIdToString names a variable id. An id or tag it does not know yields null or 0 instead
 * of an exception.
 */
package android.databinding;

import android.view.View;

import bg.valdetec.sofiaswingfest.R;
import bg.valdetec.sofiaswingfest.databinding.CompetitionsItemBinding;
import bg.valdetec.sofiaswingfest.databinding.FeedListItemBinding;
import bg.valdetec.sofiaswingfest.databinding.ScheduleItemBinding;
import bg.valdetec.sofiaswingfest.databinding.TeachersItemBinding;

/**
 * Tells DataBindingUtil and ViewDataBinding which binding belongs to each of the app's layouts.
 */
class DataBinderMapper {
    /** The manifest's minSdkVersion. */
    static final int TARGET_MIN_SDK = 16;

    /** Variable names by the ids that setVariable takes. */
    private static final String[] BR_NAMES = {"_all", "callback", "item"};

    /**
     * Switches on the layout id that getLayoutId produced, and each case calls that binding's own
     * bind on the single root view; any id outside the four returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.competitions_item:
                return CompetitionsItemBinding.bind(view, bindingComponent);
            case R.layout.feed_list_item:
                return FeedListItemBinding.bind(view, bindingComponent);
            case R.layout.schedule_item:
                return ScheduleItemBinding.bind(view, bindingComponent);
            case R.layout.teachers_item:
                return TeachersItemBinding.bind(view, bindingComponent);
            default:
                return null;
        }
    }

    /** No layout here has a merge root, so none binds several views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reads the tag a layout's root view carries, so "layout/schedule_item_0" gives
     * R.layout.schedule_item, while a null tag or any other string gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/competitions_item_0":
                return R.layout.competitions_item;
            case "layout/feed_list_item_0":
                return R.layout.feed_list_item;
            case "layout/schedule_item_0":
                return R.layout.schedule_item;
            case "layout/teachers_item_0":
                return R.layout.teachers_item;
            default:
                return 0;
        }
    }

    /**
     * Checks bounds before indexing, so 1 gives "callback", 2 gives "item", and a negative id or 3
     * gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        return id < 0 || id >= BR_NAMES.length ? null : BR_NAMES[id];
    }
}
