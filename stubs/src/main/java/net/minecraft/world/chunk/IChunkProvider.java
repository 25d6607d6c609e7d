// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
	boolean func_73149_a(int x, int z);
	Chunk func_73154_d(int x, int z);
	Chunk func_73158_c(int x, int z);
	void func_73153_a(IChunkProvider provider, int x, int z);
	boolean func_73156_b();
	boolean func_73157_c();
	String func_73148_d();
	int func_73152_e();
	void func_82695_e(int x, int z);
	void func_104112_b();
}
