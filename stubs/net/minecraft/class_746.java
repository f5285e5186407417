// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    /**
     * Unlike Minecraft, this is not tied to the inventory.
     */
    public class_1799 mainHand = new class_1799();
    public class_1799 offHand = new class_1799();
    public final class_1661 inventory = new class_1661();

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
