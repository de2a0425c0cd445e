/*
 * An immutable competition record: the constructor sets name and description once, and the getters
 * only read them.
 */
package bg.valdetec.entities;

public class Competition {
    private final String name;
    private final String description;

    public Competition(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
