// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.model;

public class ModelZombie extends ModelBiped
{
	public ModelZombie()
	{
		this(0.0F, false);
	}

	public ModelZombie(float grow, boolean armor)
	{
		super(grow, 0.0F, 64, armor ? 32 : 64);
	}
}
