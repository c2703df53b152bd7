package unnamed;

public final class EventCategories {
    public static final EventCategory DEFAULT = new EventCategory();
}
