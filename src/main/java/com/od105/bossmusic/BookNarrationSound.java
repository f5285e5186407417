package com.od105.bossmusic;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_3419;

/** One playback of a narration's audio, as the sound {@code bossmusic:<file>}. */
public final class BookNarrationSound extends class_1102 {
    public BookNarrationSound(BookNarration narration, BookNarration.Audio audio) {
        super(class_2960.method_60655("bossmusic", audio.file()), class_3419.field_15246, class_1113.method_43221());
    }
}
