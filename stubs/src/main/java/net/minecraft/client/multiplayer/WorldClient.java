// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;

/** The client's world of one dimension, over the server world's block storage. */
public class WorldClient extends World
{
	public WorldClient(int dimension, WorldInfo info, Map<Long, Chunk> chunks)
	{
		super(DimensionManager.createProviderFor(dimension), info, chunks, true);
	}

	public void func_73027_a(int id, Entity entity)
	{
		Entity old = this.func_73045_a(id);
		if (old != null) this.func_72973_f(old);
		entity.func_145769_d(id);
		this.func_72838_d(entity);
	}

	public Entity func_73028_b(int id)
	{
		Entity e = this.func_73045_a(id);
		if (e != null) this.func_72973_f(e);
		return e;
	}

	/** The blocks belong to the server world (the storage is shared): the client's own changes are dropped. */
	@Override
	public boolean func_147465_d(int x, int y, int z, net.minecraft.block.Block block, int meta, int flags) { return false; }
	@Override
	public boolean func_72921_c(int x, int y, int z, int meta, int flags) { return false; }

	@Override
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean delay)
	{
		this.sounds.add(new SoundRecord(name, x, y, z, volume, pitch));
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(name), volume, pitch, (float)x, (float)y, (float)z));
	}
}
