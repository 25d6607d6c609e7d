package cylatec.world.gen;

import cylatec.planets.MetroidBiomes;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Terrain of one MetroidBiomes biome: hills of stone under its filler and top blocks, its water up
 * to sea level, carved by MapGenMetroidCaves and MapGenMetroidRavine. The heights come from the
 * world seed alone, so Aether and Dark Aether share one shape.
 */
public class ChunkProviderMetroid implements IChunkProvider
{
	private static final int SEA = 63;

	private final World world;
	private final MetroidBiomes biome;
	private final MapGenMetroidCaves caves = new MapGenMetroidCaves();
	private final MapGenMetroidRavine ravines = new MapGenMetroidRavine();

	public ChunkProviderMetroid(World world, MetroidBiomes biome)
	{
		this.world = world;
		this.biome = biome;
	}

	@Override
	public Chunk func_73154_d(int cx, int cz)
	{
		Block[] data = new Block[65536];
		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				int h = height(cx * 16 + x, cz * 16 + z);
				int i = (x * 16 + z) * 256;
				data[i] = Blocks.field_150357_h;
				for (int y = 1; y <= Math.max(h, SEA); y++)
					data[i + y] = y > h ? biome.water : y < h - 3 ? Blocks.field_150348_b : y < h || h < SEA ? biome.field_76753_B : biome.field_76752_A;
			}
		}
		caves.func_151539_a(this, world, cx, cz, data);
		ravines.func_151539_a(this, world, cx, cz, data);
		return new Chunk(world, data, cx, cz);
	}

	/** Broad hills (52..108) with small bumps on them. */
	private int height(int x, int z)
	{
		return 80 + (int)(noise(x, z, 64) * 48.0D + noise(x, z, 16) * 8.0D);
	}

	/** Smoothly interpolated lattice values in -0.5..0.5, the lattice spaced scale blocks apart. */
	private double noise(int x, int z, int scale)
	{
		int gx = Math.floorDiv(x, scale), gz = Math.floorDiv(z, scale);
		double fx = smooth((x - gx * scale) / (double)scale), fz = smooth((z - gz * scale) / (double)scale);
		double a = lattice(gx, gz, scale) + (lattice(gx + 1, gz, scale) - lattice(gx, gz, scale)) * fx;
		double b = lattice(gx, gz + 1, scale) + (lattice(gx + 1, gz + 1, scale) - lattice(gx, gz + 1, scale)) * fx;
		return a + (b - a) * fz - 0.5D;
	}

	private static double smooth(double f)
	{
		return f * f * (3.0D - 2.0D * f);
	}

	private double lattice(int gx, int gz, int scale)
	{
		long h = world.func_72905_C() + gx * 341873128712L + gz * 132897987541L + scale;
		h = (h ^ h >>> 33) * 0xff51afd7ed558ccdL;
		h = (h ^ h >>> 33) * 0xc4ceb9fe1a85ec53L;
		return ((h ^ h >>> 33) >>> 11) / (double)(1L << 53);
	}

	@Override
	public boolean func_73149_a(int x, int z)
	{
		return true;
	}

	@Override
	public Chunk func_73158_c(int x, int z)
	{
		return func_73154_d(x, z);
	}

	/** Ores, phazon and safe zones come from WorldGenMetroid through the world generator registry. */
	@Override
	public void func_73153_a(IChunkProvider provider, int x, int z) {}

	@Override
	public boolean func_73156_b()
	{
		return false;
	}

	@Override
	public boolean func_73157_c()
	{
		return true;
	}

	@Override
	public String func_73148_d()
	{
		return "MetroidLevelSource";
	}

	@Override
	public int func_73152_e()
	{
		return 0;
	}

	@Override
	public void func_82695_e(int x, int z) {}

	@Override
	public void func_104112_b() {}
}
