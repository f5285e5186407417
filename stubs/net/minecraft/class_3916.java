// Stand-in for Minecraft's LecternScreenHandler.
package net.minecraft;

public record class_3916(class_1799 book) {
    public class_1799 method_17418() {
        return book;
    }
}
