// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    private final class_2960 id;

    protected class_1102(class_2960 id, class_3419 category, class_5819 random) {
        // Category and random are ignored, unlike Minecraft, which keeps them.
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
