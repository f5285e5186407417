// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_437 field_1755;
    public boolean filterText;
    public final class_1144 soundManager = new class_1144();

    /**
     * A settable field here; Minecraft works this out itself.
     */
    public boolean method_33883() {
        return filterText;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}
