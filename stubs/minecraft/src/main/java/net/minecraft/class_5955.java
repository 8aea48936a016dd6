// Stand-in for Minecraft's Oxidizable: copper that ages through four weather states.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public interface class_5955 extends class_5547<class_5955.class_5811> {
    /** Block to its next oxidation stage; filled by the loader's oxidizable-blocks registry. */
    Map<class_2248, class_2248> OXIDATION = new HashMap<>();

    static Optional<class_2248> method_34737(class_2248 block) { return Optional.ofNullable(OXIDATION.get(block)); }

    @Override default Optional<class_2680> method_33623(class_2680 state) {
        return method_34737(state.method_26204()).map(next -> next.withPropertiesOf(state));
    }

    enum class_5811 { field_28704, field_28705, field_28706, field_28707 }
}
