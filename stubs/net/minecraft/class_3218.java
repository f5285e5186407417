// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 {
    public long tick;

    public long method_75260() {
        return tick;
    }
}
