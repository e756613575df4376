/*
 * Stand-in for Nokia's tone player, a device that is not rebuilt here: it keeps the tone and the
 * gain it is given and plays nothing.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	private byte[] data;
	private int gain = 100;

	public Sound(byte[] data, int type)
	{
		this.data = data;
	}

	public void play(int loop)
	{
	}

	public void stop()
	{
	}

	public void setGain(int gain)
	{
		this.gain = gain;
	}
}
