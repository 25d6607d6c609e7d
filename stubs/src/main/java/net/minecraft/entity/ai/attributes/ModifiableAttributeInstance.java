// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.base = attribute.func_111110_b();
	}

	public void func_111128_a(double base) { this.base = base; }

	/**
	 * Nothing here fills the modifiers map, so this returns the clamped base, whereas the game
	 * accepts modifiers and caches the result.
	 */
	public double func_111126_e()
	{
		double v = this.base;
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 0) v += m.func_111164_d();
		double r = v;
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 1) r += v * m.func_111164_d();
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 2) r *= 1.0D + m.func_111164_d();
		return this.attribute.func_111109_a(r);
	}
}
