package unnamed;

// the pointer state that each event carries
public final class GestureState {
}
