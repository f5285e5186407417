// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3222 {
    public final class_3218 world;
    public final Set<class_2960> channels = new HashSet<>();
    /**
     * Payloads collect here instead of going over a connection.
     */
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(class_3218 world) {
        this.world = world;
    }

    public class_3218 method_51469() {
        return world;
    }
}
