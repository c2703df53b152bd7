package unnamed;

public final class EnumMappings {
    public static final int[] ORDINALS = new int[0];
}
