package bg.valdetec.entities;

/** A teacher: the photo is a drawable resource, and only a featured teacher's name is shown. */
public class Teacher {
    private final String name;
    private final int resDrawable;
    private final boolean featured;

    public Teacher(String name, int resDrawable, boolean featured) {
        this.name = name;
        this.resDrawable = resDrawable;
        this.featured = featured;
    }

    public String getName() {
        return name;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public boolean isFeatured() {
        return featured;
    }
}
