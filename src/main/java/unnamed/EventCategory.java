package unnamed;

public final class EventCategory {
}
