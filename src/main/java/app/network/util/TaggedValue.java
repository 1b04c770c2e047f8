package app.network.util;

public class TaggedValue<E> {
    public final Kind kind;
    public final E value;

    /**
     * A null kind becomes Kind.DEFAULT, so kind is never null.
     */
    public TaggedValue(Kind kind, E value) {
        if (kind == null) {
            kind = Kind.DEFAULT;
        }

        this.kind = kind;
        this.value = value;
    }
}
