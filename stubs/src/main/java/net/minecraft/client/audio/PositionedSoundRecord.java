// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord extends PositionedSound
{
	private PositionedSoundRecord(ResourceLocation location, float pitch)
	{
		super(location);
		field_147662_b = 0.25F;
		field_147663_c = pitch;
		field_147666_i = ISound.AttenuationType.NONE;
	}

	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z)
	{
		super(location);
		field_147662_b = volume;
		field_147663_c = pitch;
		field_147660_d = x;
		field_147661_e = y;
		field_147658_f = z;
	}

	/** func_147674_a: a non-positional (GUI) sound. */
	public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
	{
		return new PositionedSoundRecord(location, pitch);
	}
}
