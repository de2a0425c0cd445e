/*
 * An immutable schedule entry whose title, description and time interval are set once by the
 * constructor; the interval is display text such as "10:00 - 11:30", not parsed here.
 */
package bg.valdetec.entities;

public class ScheduleItem {
    private final String title;
    private final String description;
    private final String timeInterval;

    public ScheduleItem(String title, String description, String timeInterval) {
        this.title = title;
        this.description = description;
        this.timeInterval = timeInterval;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeInterval() {
        return timeInterval;
    }
}
