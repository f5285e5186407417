package com.od105.bossmusic;

import java.util.Collection;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Server-side API for starting and stopping boss music cues on players' clients.
 * Each call sends a {@link ServerAudioCuePayload} through {@link PortPlatform}.
 */
public final class BossMusicApi {
	private BossMusicApi() {
	}

	/**
	 * Plays a boss music cue to {@code player}.
	 * @return {@code true} if the start was sent; {@code false} if the player cannot receive cues.
	 */
	public static boolean play(class_3222 player, class_2960 rule) {
		// Start tick is the level's method_75260 value plus 2, e.g. 1000 becomes 1002.
		return send(player, rule, true, player.method_51469().method_75260() + 2L);
	}

	/** Stops a cue previously started with {@link #play} for {@code player}. */
	public static boolean stop(class_3222 player, class_2960 rule) {
		// Stops carry 0 as their start tick.
		return send(player, rule, false, 0L);
	}

	/**
	 * Starts a cue for several players at once, all using the same start tick taken from the first
	 * player's level. Players that cannot receive cues are skipped, and the returned count says how
	 * many received the start.
	 */
	public static int play(Collection<class_3222> players, class_2960 rule) {
		int started = 0;
		// One shared start tick, taken from the first player's level, is used for every player. An
		// empty collection yields 0, and the loop then sends nothing and returns 0.
		long startTick = players.stream().findFirst()
				.map(p -> p.method_51469().method_75260() + 2L).orElse(0L);
		for (class_3222 player : players) {
			if (send(player, rule, true, startTick)) {
				started++;
			}
		}
		return started;
	}

	/** Stops a cue for several players; counts the ones it could send to (delivery isn't guaranteed —
	 * same {@code canSendCue} gate as {@link #play}). */
	public static int stop(Collection<class_3222> players, class_2960 rule) {
		int sent = 0;
		for (class_3222 player : players) {
			if (send(player, rule, false, 0L)) {
				sent++;
			}
		}
		return sent;
	}

	private static boolean send(class_3222 player, class_2960 rule, boolean play, long startTick) {
		// Players failing this gate get no payload at all, and they are not counted.
		if (!PortPlatform.canSendCue(player)) {
			return false;
		}
		PortPlatform.sendCue(player, new ServerAudioCuePayload(rule, play, startTick));
		return true;
	}
}
