// Stand-in for Minecraft's LecternScreen.
package net.minecraft;

import java.util.List;

public class class_3935 extends class_3872 {
    private final class_3916 handler;

    public class_3935(class_3916 handler) {
        // Pages stay empty, unlike Minecraft, where they follow the handler's book.
        super(new class_3931(List.of()));
        this.handler = handler;
    }

    public class_3916 method_17573() {
        return handler;
    }
}
