/*
 * A fixed sound for the game's sound handler. The location, volume, pitch and repeat flag are
 * public fields that callers can set before playing it.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.ResourceLocation;

/**
 * A sound without a place: heard at the same loudness wherever the listener is.
 */
@SideOnly(Side.CLIENT)
public class StaticSound implements ISound
{
	public final ResourceLocation location;
	public float volume = 1F, pitch = 1F;
	public boolean repeat = false;

	public StaticSound(ResourceLocation location)
	{
		this.location = location;
	}

	@Override
	public ResourceLocation func_147650_b() { return location; }

	@Override
	public boolean func_147657_c() { return repeat; }

	/**
	 * There is no delay between repeats when repeat is set.
	 */
	@Override
	public int func_147652_d() { return 0; }

	@Override
	public float func_147653_e() { return volume; }

	@Override
	public float func_147655_f() { return pitch; }

	/**
	 * The position is the origin for every axis. It has no effect on loudness because attenuation
	 * is NONE.
	 */
	@Override
	public float func_147649_g() { return 0F; }

	@Override
	public float func_147654_h() { return 0F; }

	@Override
	public float func_147651_i() { return 0F; }

	@Override
	public ISound.AttenuationType func_147656_j() { return ISound.AttenuationType.NONE; }
}
