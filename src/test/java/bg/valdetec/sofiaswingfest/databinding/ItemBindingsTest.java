/*
 * Runs each generated item binding under Robolectric: inflate it, set an entity, call
 * executePendingBindings, then read the views. Covers are loaded from files written into a
 * TemporaryFolder. ViewBindingAdapters posts each result to the main looper, so Reports.await
 * idles that looper until a callback arrives. The last test goes through DataBindingUtil, so it
 * checks DataBinderMapper's lookup by layout and by variable id.
 */
package bg.valdetec.sofiaswingfest.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bg.valdetec.entities.Competition;
import bg.valdetec.entities.FeedItem;
import bg.valdetec.entities.ScheduleItem;
import bg.valdetec.entities.Teacher;
import bg.valdetec.sofiaswingfest.R;
import bg.valdetec.sofiaswingfest.fragments.ImageLoaderCallbacks;

@RunWith(RobolectricTestRunner.class)
public class ItemBindingsTest {
    /**
     * Gives each test a fresh directory for its cover files, which is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * Only supplies layout params: every inflate passes false, so no view is ever attached to it.
     */
    private final ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /** Records each report as "loaded" or "failed". */
    private static class Reports implements ImageLoaderCallbacks {
        final List<String> seen = new ArrayList<>();

        public void onImageLoaded(ImageView view) {
            seen.add("loaded");
        }

        public void onImageLoadFailed(ImageView view) {
            seen.add("failed");
        }

        /**
         * Polls up to 500 times, about five seconds in all. Each round sleeps 10 ms and idles the
         * main looper, so the runnable that setImageUrl posted gets to run. It removes and returns
         * the oldest report, so the next call waits for a new one; on timeout it returns null.
         */
        String await() throws InterruptedException {
            for (int i = 0; i < 500 && seen.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return seen.isEmpty() ? null : seen.remove(0);
        }
    }

    @Test
    public void competitionShowsNameTwiceAndDescriptionAndNullClears() {
        CompetitionsItemBinding binding = CompetitionsItemBinding.inflate(inflater, parent, false);
        binding.setItem(new Competition("Jack & Jill", "Random partners"));
        // Bindings are applied lazily, so each change is followed by executePendingBindings before
        // the views are read.
        binding.executePendingBindings();
        assertEquals("Jack & Jill", binding.name.getText().toString());
        assertEquals("Jack & Jill", binding.anotherName.getText().toString());
        assertEquals("Random partners", binding.description.getText().toString());
        // The binding's fields are the very views that findViewById returns for the same ids.
        assertSame(binding.getRoot().findViewById(R.id.card), binding.card);
        assertSame(binding.getRoot().findViewById(R.id.infoButton), binding.infoButton);

        // A null item leaves the texts empty instead of throwing.
        binding.setItem(null);
        binding.executePendingBindings();
        assertEquals("", binding.name.getText().toString());
        assertEquals("", binding.description.getText().toString());
    }

    @Test
    public void feedShowsTextsAndLoadsCoverAndCallbackAloneReloadsCover() throws Exception {
        File cover = folder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // Writes a real 4 by 3 PNG, so BitmapFactory can decode what the file URL from toURI
            // opens.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FeedListItemBinding binding = FeedListItemBinding.inflate(inflater, parent, false);
        Reports first = new Reports();
        binding.setCallback(first);
        binding.setItem(new FeedItem("Lindy night", "Live band", cover.toURI().toString()));
        binding.executePendingBindings();
        assertEquals("Lindy night", binding.title.getText().toString());
        assertEquals("Live band", binding.text.getText().toString());
        assertEquals("loaded", first.await());
        assertNotNull(binding.cover.getDrawable());

        // The title is edited by hand and then only the callback changes. The cover load runs
        // again and reports to second, and the title still reading "edited" shows the texts were
        // not rebound.
        binding.title.setText("edited");
        Reports second = new Reports();
        binding.setCallback(second);
        binding.executePendingBindings();
        assertEquals("loaded", second.await());
        assertEquals("edited", binding.title.getText().toString());

        // A file that does not exist makes openStream throw, so second hears "failed". The cover
        // stays empty because setImageUrl cleared it before starting the load.
        binding.setItem(new FeedItem("Gone", "", new File(folder.getRoot(), "missing.png").toURI().toString()));
        binding.executePendingBindings();
        assertEquals("failed", second.await());
        assertNull(binding.cover.getDrawable());

        // A null item gives a null url, which clears the cover without starting a load.
        binding.setItem(null);
        binding.executePendingBindings();
        assertNull(binding.cover.getDrawable());
        assertEquals("", binding.title.getText().toString());
    }

    @Test
    public void scheduleShowsTitleDescriptionAndTime() {
        ScheduleItemBinding binding = ScheduleItemBinding.inflate(inflater, parent, false);
        binding.setItem(new ScheduleItem("Balboa class", "Level 2", "10:00 - 11:30"));
        binding.executePendingBindings();
        assertEquals("Balboa class", binding.title.getText().toString());
        assertEquals("Level 2", binding.description.getText().toString());
        assertEquals("10:00 - 11:30", binding.timeInterval.getText().toString());
    }

    @Test
    public void teacherShowsPhotoAndOnlyAFeaturedNameOnASquareTile() {
        TeachersItemBinding binding = TeachersItemBinding.inflate(inflater, parent, false);
        // A platform drawable makes the photo non-null, and a featured teacher's name is shown.
        binding.setItem(new Teacher("Ann", android.R.drawable.star_on, true));
        binding.executePendingBindings();
        assertEquals("Ann", binding.name.getText().toString());
        assertNotNull(binding.photo.getDrawable());

        // Resource 0 clears the photo, and an unfeatured teacher's name is left empty.
        binding.setItem(new Teacher("Bob", 0, false));
        binding.executePendingBindings();
        assertEquals("", binding.name.getText().toString());
        assertNull(binding.photo.getDrawable());

        // Width is fixed at 300 and height left unspecified, so a height of 300 can only come from
        // the card squaring itself.
        binding.card.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, binding.card.getMeasuredHeight());
    }

    @Test
    public void bindingsAreFoundByLayoutAndVariablesById() {
        // These calls go through DataBinderMapper: the root view's tag gives the layout id, and
        // that id picks the binding class.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.schedule_item, parent, false) instanceof ScheduleItemBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.competitions_item, parent, false)) instanceof CompetitionsItemBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.feed_list_item, parent, false)) instanceof FeedListItemBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.teachers_item, parent, false)) instanceof TeachersItemBinding);
        // A view with no binding tag is rejected with IllegalArgumentException, and a binding
        // class refuses a view inflated from another layout.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(new FrameLayout(parent.getContext())));
        View teacherView = inflater.inflate(R.layout.teachers_item, parent, false);
        assertThrows(RuntimeException.class, () -> ScheduleItemBinding.bind(teacherView));

        FeedListItemBinding feed = FeedListItemBinding.inflate(inflater, parent, false);
        FeedItem item = new FeedItem("t", "x", null);
        Reports callback = new Reports();
        // Ids 2 and 1 are the positions of "item" and "callback" in BR_NAMES; setVariable returns
        // true when the binding has that variable.
        assertTrue(feed.setVariable(2, item));
        assertTrue(feed.setVariable(1, callback));
        assertSame(item, feed.getItem());
        assertSame(callback, feed.getCallback());
        // Id 3 names no variable and the competitions binding has no callback, so both calls
        // return false.
        assertFalse(feed.setVariable(3, item));
        assertFalse(CompetitionsItemBinding.inflate(inflater, parent, false).setVariable(1, callback));
    }
}
