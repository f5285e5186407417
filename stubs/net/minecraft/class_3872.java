// Stand-in for Minecraft's BookScreen; implements the accessor that the mod's mixin adds.
package net.minecraft;

import com.od105.bossmusic.mixin.BookViewScreenAccessor;

import java.util.List;

public class class_3872 extends class_437 implements BookViewScreenAccessor {
    private final class_3931 field_17418;

    public class_3872(class_3931 contents) {
        field_17418 = contents;
    }

    @Override
    public class_3931 bossmusic$getBookAccess() {
        return field_17418;
    }

    public record class_3931(List<String> comp_2438) {
    }
}
