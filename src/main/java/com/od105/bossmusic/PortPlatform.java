/*
 * Wraps Fabric's server networking, so cue senders can first check that a player accepts the cue
 * channel and then send to it.
 */
package com.od105.bossmusic;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import net.minecraft.class_3222;

/** Sends cues through Fabric's networking. */
final class PortPlatform {
	private PortPlatform() {
	}

	static boolean canSendCue(class_3222 player) {
		return ServerPlayNetworking.canSend(player, ServerAudioCuePayload.ID);
	}

	static void sendCue(class_3222 player, ServerAudioCuePayload payload) {
		ServerPlayNetworking.send(player, payload);
	}
}
