// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.biome;

public class WorldChunkManager
{
	public BiomeGenBase func_76935_a(int x, int z) { return BiomeGenBase.field_76772_c; }
}
