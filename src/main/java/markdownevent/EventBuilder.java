package markdownevent;

/**
 * A markdown element event under construction: addressed by the element's sign, named, with the
 * detail values the page reads.
 */
public class EventBuilder extends z90.b_2 {
    public EventBuilder(int sign, String name) {
        super(sign, name);
    }

    public void addDetail(Object value, String key) {
        b(value, key);
    }
}
