// Stand-in for Minecraft's ItemPlacementContext: where a placed block goes and which way it faces.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;
    private final boolean replaceClicked;

    public class_1750(class_1838 context) {
        super(context);
        class_2680 clicked = context.method_8045().method_8320(context.method_8037());
        replaceClicked = clicked.method_26204().canReplace(clicked, this);
        placePos = replaceClicked ? context.method_8037() : context.method_8037().method_10093(context.method_8038());
    }

    @Override public class_2338 method_8037() { return placePos; }

    /** The clicked position itself, before it is moved to the face's neighbour. */
    public class_2338 clickedPos() { return super.method_8037(); }

    public boolean method_7717() { return replaceClicked || method_8045().method_8320(placePos).method_26204().canReplace(method_8045().method_8320(placePos), this); }

    public class_2350[] method_7718() {
        class_2350[] directions = method_8036() == null ? class_2350.values() : class_2350.method_10159(method_8036());
        if (replaceClicked) return directions;
        class_2350 opposite = method_8038().method_10153();
        int i = 0;
        while (i < directions.length && directions[i] != opposite) i++;
        if (i > 0 && i < directions.length) {
            System.arraycopy(directions, 0, directions, 1, i);
            directions[0] = opposite;
        }
        return directions;
    }
}
