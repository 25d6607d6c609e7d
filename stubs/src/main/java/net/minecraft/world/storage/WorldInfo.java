// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public class WorldInfo
{
	private final long seed;
	private int spawnX, spawnY = 4, spawnZ;
	private long totalTime, worldTime;
	private final GameRules rules = new GameRules();

	/**
	 * Name ignored; spawn fixed at 0, 4, 0 with no setter, unlike vanilla.
	 */
	public WorldInfo(long seed, String name)
	{
		this.seed = seed;
	}

	public long func_76063_b() { return this.seed; }
	public int func_76079_c() { return this.spawnX; }
	public int func_76075_d() { return this.spawnY; }
	public int func_76074_e() { return this.spawnZ; }
	public long func_82573_f() { return this.totalTime; }
	public void func_82572_b(long t) { this.totalTime = t; }
	public long func_76073_f() { return this.worldTime; }
	public void func_76068_b(long t) { this.worldTime = t; }
	public GameRules func_82574_x() { return this.rules; }
}
