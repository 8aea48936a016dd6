// Stand-in for Minecraft's Degradable: a block that turns into its next stage by chance on random ticks.
package net.minecraft;

import java.util.Optional;

public interface class_5547<T extends Enum<T>> {
    T method_33622();

    Optional<class_2680> method_33623(class_2680 state);

    default void method_33621(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike the game, the stages of nearby blocks don't weigh in; any roll under the chance
        // ages it.
        if (random.method_43057() < 0.05688889f) method_33623(state).ifPresent(next -> world.method_8501(pos, next));
    }
}
