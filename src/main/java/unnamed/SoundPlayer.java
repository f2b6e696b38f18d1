/*
 * Plays a short tone for an index from 0 to 15: ToneGenerator's sixteen DTMF tones, TONE_DTMF_0 to
 * TONE_DTMF_D, are the constants 0 to 15.
 */
package unnamed;

import android.media.AudioManager;
import android.media.ToneGenerator;

public final class SoundPlayer {
	public final ToneGenerator tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);

	public void play(int index) {
		tones.startTone(index, 120);
	}
}
