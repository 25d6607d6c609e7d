// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{
	void func_111128_a(double base);
	double func_111126_e();
}
