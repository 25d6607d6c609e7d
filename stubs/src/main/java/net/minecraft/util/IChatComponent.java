// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public interface IChatComponent extends Iterable<IChatComponent>
{
	ChatStyle func_150256_b();
	String func_150261_e();
	String func_150260_c();
}
