// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class BaseAttributeMap
{
	private final Map<String, IAttributeInstance> byName = new HashMap<String, IAttributeInstance>();

	public IAttributeInstance func_111151_a(IAttribute attribute) { return this.byName.get(attribute.func_111108_a()); }

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if (this.byName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance inst = new ModifiableAttributeInstance(attribute);
		this.byName.put(attribute.func_111108_a(), inst);
		return inst;
	}
}
