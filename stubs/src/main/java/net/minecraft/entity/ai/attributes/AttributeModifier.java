// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier
{
	private double amount;
	private int operation;

	public int func_111169_c() { return this.operation; }
	public double func_111164_d() { return this.amount; }
}
