package bg.valdetec.entities;

/** A post of the feed: its cover is loaded from coverUrl. */
public class FeedItem {
    private final String title;
    private final String text;
    private final String coverUrl;

    public FeedItem(String title, String text, String coverUrl) {
        this.title = title;
        this.text = text;
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
