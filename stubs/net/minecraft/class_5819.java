// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    static class_5819 method_43047() {
        // Here this is java.util.Random, not Minecraft's generator.
        return new Random()::nextInt;
    }

    int method_43048(int bound);
}
