package com.od105.bossmusic;

import net.minecraft.class_2960;
import net.minecraft.class_8710;

/** Starts or stops a boss music cue on a client. */
public record ServerAudioCuePayload(class_2960 rule, boolean play, long startTick) implements class_8710 {
	public static final class_8710.class_9154<ServerAudioCuePayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655("bossmusic", "audio_cue"));

	@Override
	public class_8710.class_9154<ServerAudioCuePayload> method_56479() {
		return ID;
	}
}
