package com.od105.bossmusic.mixin;

import net.minecraft.class_3872;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** The pages that a book screen shows. */
@Mixin(class_3872.class)
public interface BookViewScreenAccessor {
    @Accessor("field_17418")
    class_3872.class_3931 bossmusic$getBookAccess();
}
