// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.model;

public class ModelZombieVillager extends ModelBiped
{
	public ModelZombieVillager()
	{
		this(0.0F, 0.0F, false);
	}

	public ModelZombieVillager(float grow, float yOffset, boolean armor)
	{
		super(grow, 0.0F, 64, armor ? 32 : 64);
	}

	/** func_82897_a: which texture layout the villager head uses. */
	public int func_82897_a() { return 10; }
}
