// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live particles (up to 4000, oldest dropped) and ticks them; every particle added is also recorded. */
public class EffectRenderer
{
	public final List<EntityFX> particles = new ArrayList<EntityFX>();
	public final List<EntityFX> added = new ArrayList<EntityFX>();

	/** addEffect */
	public void func_78873_a(EntityFX fx)
	{
		if (particles.size() >= 4000)
			particles.remove(0);
		particles.add(fx);
		added.add(fx);
	}

	/** updateEffects: called once per client tick. */
	public void func_78868_a()
	{
		for (EntityFX fx : new ArrayList<EntityFX>(particles))
		{
			fx.func_70071_h_();
			if (fx.field_70128_L)
				particles.remove(fx);
		}
	}
}
